/*
 * Shows messages in a list interleaved with time-section headers, both held as MessageWithSection
 * items: type 0 is a message and type 1 a section carrying a time. addMessage appends messages one
 * at a time and inserts a section before a message whenever the day changes. It can also insert
 * one extra section, tracked by mRecentlySectionIndex, which checkTimeSection later deletes.
 * getView asks getItemViewType for the row kind, loadProperView inflates a matching layout and
 * holder only when nothing is recycled, and the holder's bind fills the row.
 */
package com.rennoro.nuts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.MessageWithSection;
import com.rennoro.nuts.entity.greendao.Message;
import com.rennoro.nuts.util.DateTimeFormater;
import com.rennoro.nuts.util.DateUtils;
import com.rennoro.nuts.util.LogUtil;

public class MessageListAdapter extends BaseListAdapter<MessageWithSection> {

    /**
     * Index of the section added for the recent-message case, or -1 when there is none; at most
     * one such section exists at a time.
     */
    private int mRecentlySectionIndex = -1;

    /**
     * Returns the ct of the first message-type item found from the front of the list, skipping
     * sections, or 0 when the list holds no message.
     */
    public long getNewestCt() {
        long ct = 0l;
        if (mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                MessageWithSection messageWithSection = mDataList.get(i);
                if (messageWithSection.getType() == 0) {
                    ct = messageWithSection.getMessage().getCt();
                    break;
                }
            }

        }
        return ct;
    }

    /**
     * Works like getNewestCt but scans from the end, so it gives the last message's ct, or 0 when
     * there is none.
     */
    public long getOldestCt() {
        long ct = 0l;
        if (mDataList.size() > 0) {
            for (int i = mDataList.size() - 1; i >= 0; i--) {
                MessageWithSection messageWithSection = mDataList.get(i);
                if (messageWithSection.getType() == 0) {
                    ct = messageWithSection.getMessage().getCt();
                    break;
                }
            }
        }
        return ct;
    }

    public void addMessage(Message message) {
        long currentCt = System.currentTimeMillis();

        // Runs first so that an expired recent section is removed before the new item's position
        // is worked out.
        checkTimeSection();

        if (mDataList.size() == 0) {
            addTimeSection(message.getCt());
        } else {
            // When the list is built only by addMessage, the last item is always a message,
            // because each call ends by appending one.
            Message recentlyMessage = mDataList.get(mDataList.size() - 1).getMessage();
            if (DateUtils.isSameDay(recentlyMessage.getCt(), message.getCt())) {
                // Index 1 holds the first message added: the first call stores a section at 0 and
                // that message at 1. The recent section is only ever recorded at index 2 or above,
                // so removing it never shifts these two.
                Message recentlyMessageWithSection = mDataList.get(1).getMessage();
                // A recent section is added only when the first message is at most 60 s old, the
                // new message is more than 60 s old, and no recent section exists yet. Example:
                // now = 1,000,000 ms, first message ct = 970,000 (30 s old), new ct = 900,000 (100
                // s old). Since 30,000 ≤ 60,000 and 100,000 > 60,000, a section stamped 900,000 is
                // added.
                if (currentCt - recentlyMessageWithSection.getCt() <= 60 * 1000 && (currentCt - message.getCt() > 60 * 1000) && mRecentlySectionIndex == -1) {
                    addTimeSection(message.getCt());
                    // The section was just appended and the message is not added yet, so the
                    // section's index is the current last one.
                    mRecentlySectionIndex = mDataList.size() - 1;
                }
            } else {
                // A message on a different day from the last one gets a section with its own time.
                addTimeSection(message.getCt());
            }
        }

        MessageWithSection messageWithSection = new MessageWithSection();
        messageWithSection.setMessage(message);
        messageWithSection.setType(0);
        mDataList.add(messageWithSection);
    }

    private void addTimeSection(long ct) {
        MessageWithSection section = new MessageWithSection();
        section.setType(1);
        section.setTime(ct);
        mDataList.add(section);
        LogUtil.i("add time section");
    }

    /**
     * Deletes the recent section once the message at index 1 is more than 60 s old. Example: at
     * now = 1,040,000 with that message at 970,000 (70 s old), the section at
     * mRecentlySectionIndex is removed and the index reset to -1. With one item or none, the index
     * is simply reset.
     */
    public void checkTimeSection() {
        long currentCt = System.currentTimeMillis();
        if (mRecentlySectionIndex != -1) {
            if (mDataList.size() <= 1) {
                mRecentlySectionIndex = -1;
            } else {
                MessageWithSection recentlyMessageWithSection = mDataList.get(1);
                if (currentCt - recentlyMessageWithSection.getMessage().getCt() > 60 * 1000) {
                    // The int argument removes by position, so the stored index must still point
                    // at the section.
                    mDataList.remove(mRecentlySectionIndex);
                    LogUtil.i("remove recently section index " + mRecentlySectionIndex);
                    mRecentlySectionIndex = -1;
                }
            }
        }
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        MessageWithSection messageWithSection = mDataList.get(position);
        // The list recycles views per view type, so any convertView passed here was built for the
        // same type and can be returned as it is.
        convertView = loadProperView(getItemViewType(position), messageWithSection, convertView, parent);
        BaseViewHolder baseViewHolder = (BaseViewHolder) convertView.getTag();
        baseViewHolder.bind(messageWithSection);
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        MessageWithSection messageWithSection = mDataList.get(position);
        return getTargetTp(messageWithSection);
    }

    @Override
    public int getViewTypeCount() {
        // Holder types run from 0 to 2, and ListView needs every getItemViewType result to be
        // below this count.
        return BaseViewHolder.TYPE_MAX;
    }

    /**
     * Maps item type 0 to TYPE_MESSAGE and 1 to TYPE_SECTION; any other item type yields
     * TYPE_INVALID.
     */
    private int getTargetTp(MessageWithSection messageWithSection) {
        int targetTp = BaseViewHolder.TYPE_INVALID;
        if (messageWithSection.getType() == 0) {
            targetTp = BaseViewHolder.TYPE_MESSAGE;
        } else if (messageWithSection.getType() == 1) {
            targetTp = BaseViewHolder.TYPE_SECTION;
        }
        return targetTp;
    }

    private View loadProperView(int targetTp, MessageWithSection messageWithSection, View convertView, ViewGroup parent) {
        if (convertView == null) {
            if (targetTp == BaseViewHolder.TYPE_MESSAGE) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_view_message_list, null);
                BaseViewHolder baseViewHolder = new MessageViewHolder(convertView);
                convertView.setTag(baseViewHolder);
            } else if (targetTp == BaseViewHolder.TYPE_SECTION) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_view_message_section, null);
                BaseViewHolder baseViewHolder = new SectionViewHolder(convertView);
                convertView.setTag(baseViewHolder);
            } else {
                // An unknown type gets an empty placeholder view with a base holder, whose bind
                // only stores the item.
                LogUtil.e("-------------------------");
                LogUtil.e("find invalid layout");
                LogUtil.e("-------------------------");
                convertView = new View(parent.getContext());
                BaseViewHolder baseViewHolder = new BaseViewHolder(convertView);
                convertView.setTag(baseViewHolder);
            }
        }
        return convertView;
    }


    private class BaseViewHolder {

        public static final int TYPE_INVALID = 0;
        public static final int TYPE_MESSAGE = 1;
        public static final int TYPE_SECTION = 2;
        public static final int TYPE_MAX = 3;
        int type;
        MessageWithSection mMessageWithSection;

        public BaseViewHolder(View rootView) {
            this.type = TYPE_INVALID;
        }

        public void bind(MessageWithSection messageWithSection) {
            mMessageWithSection = messageWithSection;
        }
    }

    private class MessageViewHolder extends BaseViewHolder {

        ImageView imageIv;
        TextView categoryTv;
        TextView descTv;
        View arrowIv;

        public MessageViewHolder(View rootView) {
            super(rootView);
            type = TYPE_MESSAGE;
            imageIv = (ImageView) rootView.findViewById(R.id.imageIv);
            categoryTv = (TextView) rootView.findViewById(R.id.categoryTv);
            descTv = (TextView) rootView.findViewById(R.id.descTv);
            arrowIv = rootView.findViewById(R.id.arrowIv);
        }

        @Override
        public void bind(MessageWithSection messageWithSection) {
            super.bind(messageWithSection);
            Message message = messageWithSection.getMessage();
            // Types 0 and 1 show the same comment-reply row, 2 order status, and 3 nearby
            // activity; 4 and 100 show a notice without the arrow. Any other type sets nothing, so
            // the row keeps what its recycled views last showed.
            switch (message.getType()) {
                case 0:
                    imageIv.setImageResource(R.drawable.massages_comment);
                    categoryTv.setText(R.string.reply_comment_title);
                    descTv.setText(message.getText());
                    arrowIv.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    imageIv.setImageResource(R.drawable.massages_comment);
                    categoryTv.setText(R.string.reply_comment_title);
                    descTv.setText(message.getText());
                    arrowIv.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    imageIv.setImageResource(R.drawable.massages_item);
                    categoryTv.setText(R.string.order_status_change_title);
                    descTv.setText(message.getText());
                    arrowIv.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    imageIv.setImageResource(R.drawable.massages_event);
                    categoryTv.setText(R.string.activity_near_title);
                    descTv.setText(message.getText());
                    arrowIv.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    imageIv.setImageResource(R.drawable.massages_notice);
                    categoryTv.setText(R.string.author_apply_status_change_title);
                    descTv.setText(message.getText());
                    arrowIv.setVisibility(View.INVISIBLE);
                    break;
                case 100:
                    imageIv.setImageResource(R.drawable.massages_notice);
                    categoryTv.setText(R.string.system_message_category_title);
                    descTv.setText(message.getText());
                    arrowIv.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    private class SectionViewHolder extends BaseViewHolder {

        TextView dateTv;

        public SectionViewHolder(View rootView) {
            super(rootView);
            type = TYPE_SECTION;
            dateTv = (TextView) rootView.findViewById(R.id.dateTv);
        }

        @Override
        public void bind(MessageWithSection messageWithSection) {
            super.bind(messageWithSection);
            // Reads the time through the field that super.bind just set, so the super call must
            // come first.
            dateTv.setText(DateTimeFormater.timeForMsg(mMessageWithSection.getTime()));
        }
    }
}
