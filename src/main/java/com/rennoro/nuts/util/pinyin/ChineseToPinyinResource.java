/*
 * Loads a properties table that maps a character's upper-case hex code to a bracketed record, and
 * answers per-character lookups from it. The private constructor reads the table once per
 * instance. Instances come only from a holder that keeps one behind a soft reference, so the
 * collector may drop the table under memory pressure and the next getInstance call reads the
 * resource again. recyleChineseToPinyin drops the holder's reference, so the next getInstance also
 * reloads. A lookup goes from char to hex key to record, then through a validity check, then to
 * the text between the outer brackets.
 */
package com.rennoro.nuts.util.pinyin;

import com.rennoro.nuts.MyApp;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.Properties;

/**
 * Extract <code>pinyinDB</code> to memory database, for fast information access.
 *
 */
public class ChineseToPinyinResource {

    class Field {
        static final String LEFT_BRACKET = "(";
        static final String RIGHT_BRACKET = ")";
    }

    /**
     * Maps the upper-case hex code point of a character to its hanyu pinyin record.
     */
    private Properties unicodeToHanyuPinyinTable = null;

    private ChineseToPinyinResource() {
        initializeResource();
    }

    private void setUnicodeToHanyuPinyinTable(Properties unicodeToHanyuPinyinTable) {
        this.unicodeToHanyuPinyinTable = unicodeToHanyuPinyinTable;
    }

    private Properties getUnicodeToHanyuPinyinTable() {
        return unicodeToHanyuPinyinTable;
    }

    /**
     * The stream is first looked up on the class path and then replaced by the application asset
     * of the same name; if opening the asset throws, the class-path stream is kept.
     */
    private BufferedInputStream getResourceInputStream(String resourceName) {
        InputStream is = ChineseToPinyinResource.class.getResourceAsStream(resourceName);
        try {
            is = MyApp.getContext().getAssets().open(resourceName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new BufferedInputStream(is);
    }

    private void initializeResource() {
        try {
            BufferedInputStream bIS = null;

            // The table is installed before loading, so if the read throws, the instance keeps an
            // empty or partly filled table and lookups of absent keys yield null.
            setUnicodeToHanyuPinyinTable(new Properties());
            bIS = getResourceInputStream("pinyindb/unicode_to_hanyu_pinyin.txt");
            try {
                getUnicodeToHanyuPinyinTable().load(bIS);
            } finally {
                // Closing in finally releases the stream even when load throws.
                bIS.close();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the text between the first left bracket and the last right bracket of the record,
     * e.g. "(abc)" gives "abc"; returns null when the character has no valid record.
     */
    public String getHanyuPinyinString(char ch) {
        String s = null;

        final String pinyinRecord = getHanyuPinyinRecordFromChar(ch);

        if (pinyinRecord != null) {
            final int indexOfLeftBracket = pinyinRecord.indexOf(Field.LEFT_BRACKET);
            final int indexOfRightBracket = pinyinRecord.lastIndexOf(Field.RIGHT_BRACKET);
            s = pinyinRecord.substring(indexOfLeftBracket + Field.LEFT_BRACKET.length(), indexOfRightBracket);
        }

        return s;
    }

    private boolean isValidRecord(String record) {
        // The check constraints:
        // not null
        // not "(none0)" (not found)
        // enclosed in brackets
        return (record != null && !record.equals("(none0)") && record.startsWith(Field.LEFT_BRACKET) && record.endsWith(Field.RIGHT_BRACKET));
    }

    public String getHanyuPinyinRecordFromChar(char ch) {
        // The char widens to its UTF-16 value, so 0x4E2D becomes "4e2d" and then "4E2D" after
        // upper-casing, which is the form of the table keys.
        int codePointOfChar = ch;
        String codepointHexStr = Integer.toHexString(codePointOfChar).toUpperCase();

        String foundRecord = this.getUnicodeToHanyuPinyinTable().getProperty(codepointHexStr);
        // Missing keys, the not-found marker and unbracketed records all become null, so
        // getHanyuPinyinString only cuts records that start and end with brackets.
        if (!isValidRecord(foundRecord)) {
            foundRecord = null;
        }

        return foundRecord;
    }

    public static ChineseToPinyinResource getInstance() {
        return ChineseToPinyinResource.ChineseToPinyinResourceHolder.getInstance();
    }

    public static void recyleChineseToPinyin() {
        ChineseToPinyinResourceHolder.recyleChineseToPinyin();
    }

    /**
     * This static nested class is to take advantage of JVM in demand loading all static resources.
     */
    private static class ChineseToPinyinResourceHolder {
        static SoftReference<ChineseToPinyinResource> theInstance = new SoftReference<>(new ChineseToPinyinResource());

        static ChineseToPinyinResource getInstance() {
            // Rebuilds both after a recycle (null holder) and after the collector has cleared the
            // soft reference.
            if (theInstance == null || theInstance.get() == null) {
                theInstance = new SoftReference<>(new ChineseToPinyinResource());
            }
            return theInstance.get();
        }

        static void recyleChineseToPinyin() {
            if (theInstance != null) {
                theInstance = null;
            }
        }
    }
}
