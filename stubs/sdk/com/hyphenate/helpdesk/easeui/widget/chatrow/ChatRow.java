package com.hyphenate.helpdesk.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.util.CommonUtils;

/**
 * Stand-in for the customer-service chat SDK (not served): one row of the chat list: time, avatar, nick and a bubble (sent ones on the right). The bubble
 * shows the message's digest; subclasses fill the hooks (onInflatView, onFindViewById, onSetUpView,
 * onUpdateView, onBubbleClick) to show more. The user-profile provider sets nick and avatar.
 */
public abstract class ChatRow extends LinearLayout {

    protected final Context context;
    protected final LayoutInflater inflater;
    protected final Activity activity;
    protected Message message;
    protected int position;
    protected BaseAdapter adapter;

    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected TextView usernickView;
    protected LinearLayout bubbleLayout;
    protected TextView contentView;

    public ChatRow(Context context, Message message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        buildBaseView();
        onInflatView();
        onFindViewById();
    }

    private void buildBaseView() {
        setOrientation(VERTICAL);
        int pad = dp(8);
        setPadding(pad, pad / 2, pad, pad / 2);
        boolean sent = message.direct() == Message.Direct.SEND;

        timeStampView = new TextView(context);
        timeStampView.setTextSize(11);
        timeStampView.setTextColor(Color.GRAY);
        timeStampView.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(timeStampView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout line = new LinearLayout(context);
        line.setGravity(sent ? Gravity.END : Gravity.START);
        userAvatarView = new ImageView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        usernickView = new TextView(context);
        usernickView.setTextSize(11);
        bubbleLayout = new LinearLayout(context);
        bubbleLayout.setPadding(pad, pad, pad, pad);
        bubbleLayout.setBackgroundColor(sent ? Color.rgb(0xa0, 0xe7, 0x5a) : Color.WHITE);
        contentView = new TextView(context);
        contentView.setTextColor(Color.BLACK);
        bubbleLayout.addView(contentView);
        column.addView(usernickView);
        column.addView(bubbleLayout);
        LayoutParams avatarLp = new LayoutParams(dp(40), dp(40));
        if (sent) {
            line.addView(column);
            line.addView(userAvatarView, avatarLp);
        } else {
            line.addView(userAvatarView, avatarLp);
            line.addView(column);
        }
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bubbleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBubbleClick();
            }
        });
    }

    /** Binds the row to a message: time, nick, avatar and bubble, then the subclass's onSetUpView. */
    public void setUpView(Message message, int position) {
        this.message = message;
        this.position = position;
        // Every row shows its time here, while the library's row hides the time when the message
        // is close in time to the previous one.
        timeStampView.setText(DateFormat.format("MM-dd HH:mm", message.getMsgTime()));
        UIProvider.UserProfileProvider profile = UIProvider.getInstance().getUserProfileProvider();
        if (profile != null) {
            profile.setNickAndAvatar(context, message, userAvatarView, usernickView);
        } else {
            usernickView.setText(message.getFrom());
        }
        contentView.setText(CommonUtils.getMessageDigest(message, context));
        onSetUpView();
    }

    protected void onInflatView() {
    }

    protected void onFindViewById() {
    }

    protected void onSetUpView() {
    }

    protected void onUpdateView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    protected void onBubbleClick() {
    }

    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
