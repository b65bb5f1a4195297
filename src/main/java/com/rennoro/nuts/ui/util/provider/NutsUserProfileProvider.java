/*
 * Fills in the nickname and avatar views for one message in the customer-service chat UI. Messages
 * sent from this device show the logged-in user's name and a small round image of their icon.
 * Received messages show a fixed customer-service string and drawable. Either view may be null,
 * and a null view is skipped.
 */
package com.rennoro.nuts.ui.util.provider;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;

/**
 * 客服会话中的昵称与头像: 自己发的用登录用户的, 客服发的用客服的
 */
public class NutsUserProfileProvider implements UIProvider.UserProfileProvider {

    @Override
    public void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView) {
        if (message.direct() == Message.Direct.SEND) {
            if (usernickView != null) {
                usernickView.setText(UserModel.getLoginName());
            }
            if (userAvatarView != null) {
                ImageLoading.getInstance().loadSmallRoundImage(context, userAvatarView, UserModel.getLoginIcon());
            }
        } else {
            if (usernickView != null) {
                usernickView.setText(R.string.online_customer);
            }
            if (userAvatarView != null) {
                userAvatarView.setImageResource(R.drawable.customer_avatar);
            }
        }
    }
}
