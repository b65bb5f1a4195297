/*
 * Turns a list of Pinyinizable items into a display list ordered by pinyin, with optional letter
 * section headers. buildSortedList wraps each item with its tokenized text and sorts the wrappers
 * with PinyinComparator. It then moves every wrapper whose target does not start with a lowercase
 * a to z to the end. When a section map is given, it also inserts a header wrapper at each change
 * of first character and records the header positions in that map. Headers and items share the
 * PinyinItemWrapper type, and isLetterItem tells them apart.
 */
package com.rennoro.nuts.util.pinyin;

import android.support.annotation.NonNull;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PinyinSortUtil {

    private static final String DEFAULT_CHAR = "#";

    public PinyinSortUtil() {
    }

    /**
     * Null input yields an empty list and null elements are skipped. Sorting, regrouping and
     * headers apply only when at least two wrappers remain, so a single item comes back with no
     * header and the section map untouched. The map is filled in place, mapping upper-cased first
     * characters to header positions in the returned list.
     */
    public static List<PinyinItemWrapper> buildSortedList(List<? extends Pinyinizable> items, Map<Character, Integer> sectionMap) {
        List<PinyinItemWrapper> result;
        if (items == null) {
            result = new ArrayList<>(0);
        } else {
            result = new ArrayList<>(items.size());
            for (Pinyinizable item : items) {
                if (item != null) {
                    PinyinItemWrapper piw = new PinyinItemWrapper();
                    piw.setPinyin(HanziToPinyin.buildTokenizeString(item.getPinyinizableText()), item);
                    result.add(piw);
                }
            }

            sortByPinyin(result, sectionMap);
        }
        return result;
    }

    private static void sortByPinyin(List<PinyinItemWrapper> items, Map<Character, Integer> sectionMap) {

        if (items != null && items.size() > 1) {
            // Sorting comes before regrouping so the moved items keep their sorted order at the
            // end.
            Collections.sort(items, PinyinComparator.getInstance());

            postProcessGroups(items, sectionMap);
        }
    }

    /*
     * Single alphabet first, then other characters
     */
    private static void postProcessGroups(List<PinyinItemWrapper> items, Map<Character, Integer> sectionMap) {
        if (items != null && items.size() > 0) {
            List<PinyinItemWrapper> specialItems = new ArrayList<>();

            for (PinyinItemWrapper item : items) {
                // A null or empty target is treated as "#", which lands in the moved group, as do
                // uppercase letters, digits and any char outside 'a' to 'z'.
                String pinyin = item.getPinyin().target;
                if (pinyin == null || pinyin.length() == 0) {
                    pinyin = DEFAULT_CHAR;
                }
                char firstChar = pinyin.charAt(0);
                if (!(firstChar >= 'a' && firstChar <= 'z')) {
                    specialItems.add(item);
                }
            }

            // The wrapper does not override equals, so removeAll removes exactly the collected
            // instances; they are then appended in the order they were collected.
            items.removeAll(specialItems);

            int conSize = items.size();
            if (specialItems.size() > 0) {
                items.addAll(conSize, specialItems);
            }

            if (sectionMap != null) {
                // 0 means no section has been opened yet, so the first item always gets a header.
                char lastChar = 0;
                for (int i = 0; i < items.size(); i++) {
                    PinyinItemWrapper item = items.get(i);
                    String pinyin = item.getPinyin().target;
                    if (pinyin == null || pinyin.length() == 0) {
                        pinyin = DEFAULT_CHAR;
                    }
                    char curChar = pinyin.charAt(0);
                    // Example with targets an, ba, bo: at i=0 a header goes in at 0 and A→0 is
                    // recorded, and i then moves to ba at index 2. A header goes in at 2 and B→2
                    // is recorded. bo shares 'b' and gets none, giving [a, an, b, ba, bo].
                    if (lastChar == 0 || lastChar != curChar) {
                        lastChar = curChar;
                        PinyinItemWrapper sectionHeaderItem = new PinyinItemWrapper();
                        // The header also stores its own position under its letter, which
                        // getLetterPosition reads back.
                        sectionHeaderItem.setLetter(String.valueOf(curChar), i);
                        items.add(i, sectionHeaderItem);
                        // Each inserted header shifts the following items by one
                        sectionMap.put(Character.toUpperCase(curChar), i);
                        // Together with the loop increment this steps past the item now at i+1, so
                        // the same item is not checked twice.
                        i++;
                    }
                }
            }
        }
    }

    public static class PinyinComparator implements Comparator<PinyinItemWrapper> {

        /**
         * Created lazily on first use; getInstance takes no lock.
         */
        private static PinyinComparator mInstance;
        private Collator mCollator;

        public static PinyinComparator getInstance() {
            if (mInstance == null) {
                mInstance = new PinyinComparator();
            }
            return mInstance;
        }

        public PinyinComparator() {
            // At IDENTICAL strength the English collator counts every difference, including case.
            // Canonical decomposition lets composed and decomposed accented forms compare alike.
            mCollator = Collator.getInstance(Locale.ENGLISH);
            mCollator.setStrength(Collator.IDENTICAL);
            mCollator.setDecomposition(Collator.CANONICAL_DECOMPOSITION);
        }

        @NonNull
        private HanziToPinyin.TokenizeString getTokenizeString(PinyinItemWrapper item) {
            HanziToPinyin.TokenizeString result;

            // Wrappers with no pinyin, such as section headers, compare as the Latin token "#".
            if (item == null) {
                result = new HanziToPinyin.TokenizeString(HanziToPinyin.TYPE_LATIN, DEFAULT_CHAR);
            } else {
                result = item.getPinyin();
                if (result == null) {
                    result = new HanziToPinyin.TokenizeString(HanziToPinyin.TYPE_LATIN, DEFAULT_CHAR);
                }
            }
            return result;
        }

        /**
         * Returns a negative, zero or positive value as lhs sorts before, equal to or after rhs.
         * A null item compares as equal.
         */
        @Override
        public int compare(PinyinItemWrapper lhs, PinyinItemWrapper rhs) {
            int result;
            if (lhs == null || rhs == null) {
                result = 0;
            } else {
                HanziToPinyin.TokenizeString tokenLeft = getTokenizeString(lhs);
                HanziToPinyin.TokenizeString tokenRight = getTokenizeString(rhs);
                String targetLeft = tokenLeft.target;
                String targetRight = tokenRight.target;

                result = mCollator.compare(targetLeft, targetRight);
                // With the same first letter, type 1 tokens sort before type 2 tokens
                if ((tokenLeft.type == HanziToPinyin.TYPE_PINYIN && tokenRight.type == HanziToPinyin.TYPE_LATIN && result < 0)
                        || (tokenLeft.type == HanziToPinyin.TYPE_LATIN && tokenRight.type == HanziToPinyin.TYPE_PINYIN && result > 0)) {
                    // The sign is flipped only when the types differ, the first characters match
                    // and the collator put the TYPE_PINYIN token first. In effect a TYPE_LATIN
                    // token sorts ahead of a TYPE_PINYIN token with the same first character, and
                    // a zero result stays zero.
                    if (targetLeft.length() > 0 && targetRight.length() > 0 && targetLeft.charAt(0) == targetRight.charAt(0)) {
                        result = -result;
                    }

                }
            }

            return result;
        }
    }

    /**
     * Holds either an item with its pinyin token or a section-header letter, in one map keyed by
     * the constants below. The isSet flag makes whichever setter runs first the only one that
     * succeeds.
     */
    public static class PinyinItemWrapper {

        private static final String KEY_ITEM = "item";
        private static final String KEY_LETTER = "letter";
        private static final String KEY_PINYIN = "pinyin";

        private Map<String, Object> mMap;
        private boolean isSet;

        public PinyinItemWrapper() {
            isSet = false;
            mMap = new HashMap<>();
        }

        public boolean isLetterItem() {
            return mMap.containsKey(PinyinItemWrapper.KEY_LETTER);
        }

        /**
         * Set the pinyin and the item. It can be set ONLY ONCE, or an exception will be thrown.
         *
         * @param pinyin
         * @param item
         */
        public void setPinyin(HanziToPinyin.TokenizeString pinyin, Object item) {
            if (isSet) {
                throw new IllegalStateException("PinyinItemWrapper can be set ONLY ONCE.");
            } else {
                mMap.put(PinyinItemWrapper.KEY_PINYIN, pinyin);
                mMap.put(PinyinItemWrapper.KEY_ITEM, item);
                isSet = true;
            }
        }

        /**
         * Make this a section header for the letter at the given position in the list.
         * It can be set ONLY ONCE, or an exception will be thrown.
         *
         * @param letter
         * @param position
         */
        public void setLetter(String letter, int position) {
            if (isSet) {
                throw new IllegalStateException("PinyinItemWrapper can be set ONLY ONCE.");
            } else {
                mMap.put(PinyinItemWrapper.KEY_LETTER, letter);
                // The letter string itself becomes the key for the position, so getLetterPosition
                // returns it only for that letter and -1 for any other.
                mMap.put(letter, position);
                isSet = true;
            }
        }

        public HanziToPinyin.TokenizeString getPinyin() {
            return (HanziToPinyin.TokenizeString) mMap.get(PinyinItemWrapper.KEY_PINYIN);
        }

        public Object getObject() {
            return mMap.get(PinyinItemWrapper.KEY_ITEM);
        }

        public String getLetter() {
            return (String) mMap.get(PinyinItemWrapper.KEY_LETTER);
        }

        public int getLetterPosition(String letter) {
            Integer result = (Integer) mMap.get(letter);
            return result == null ? -1 : result;
        }
    }
}
