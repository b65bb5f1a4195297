/*
 * Draws a chat row on the left side, on top of the shared LiveChatHolder binding. bindView lets
 * the base class fill the row, then decides which reply buttons show and, for voice messages, how
 * the played marker looks. The background hooks pick bubble drawables and text colours from the
 * sender role and from meIsUser.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.model.LiveMessageModel;
import com.lz.easyhttp.db.EasyKvDb;

public class LiveLeftHolder extends LiveChatHolder {

    /**
     * Separator shown only when both reply buttons are visible.
     */
    @BindView(R.id.holder_live_chat_back_point)
    View point;
    @BindView(R.id.holder_live_chat_sound_icon)
    ImageView soundIcon;

    public LiveLeftHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Context context, View view, LiveMessageModel data, int position, boolean showTopMargin) {
        // Runs before the visibility changes below, so those changes win over anything the base
        // bind sets on the same views.
        super.bindView(context, view, data, position, showTopMargin);
        backBtn.setVisibility(meIsUser ? View.GONE : View.VISIBLE);
        seeBackBtn.setVisibility(meIsUser ? View.GONE : View.VISIBLE);
        // Own messages get no reply buttons; for others the reply button always shows and the
        // see-reply button only when the message has an answer id.
        if (meIsUser) {
            backBtn.setVisibility(View.GONE);
            seeBackBtn.setVisibility(View.GONE);
        } else {
            backBtn.setVisibility(View.VISIBLE);
            seeBackBtn.setVisibility(!CheckTool.isEmpty(data.getAnswerId()) ? View.VISIBLE : View.GONE);
        }
        // Example: backBtn visible and an empty answer id gives seeBackBtn GONE, so the separator
        // is GONE too.
        point.setVisibility(backBtn.getVisibility() == View.VISIBLE && seeBackBtn.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

        // voice messages (2) and voice-with-text messages (3)
        switch (data.getType()) {
            case LiveMessageModel.MSG_TP_VO:
            case LiveMessageModel.MSG_TP_REPLY:
                // While playing, the icon is shown unselected; once played, it is shown selected;
                // otherwise it stays INVISIBLE, keeping its space, until a played flag is found.
                if (data.isVoicePlay()) {
                    soundIcon.setVisibility(View.VISIBLE);
                    soundIcon.setSelected(false);
                } else {
                    if (data.isVoicePlayed()) {
                        soundIcon.setVisibility(View.VISIBLE);
                        soundIcon.setSelected(true);
                    } else {
                        // The played flag persists in the key-value store under the message id;
                        // when found it is copied onto the model, so later binds of the same model
                        // take the isVoicePlayed branch without reading the store.
                        String played = EasyKvDb.read("kv-audio-played-" + data.getId());
                        if (CheckTool.isEmpty(played)) {
                            soundIcon.setVisibility(View.INVISIBLE);
                        } else {
                            data.setVoicePlayed(true);
                            soundIcon.setVisibility(View.VISIBLE);
                            soundIcon.setSelected(true);
                        }
                    }
                }

                break;
        }

    }

    @Override
    protected void setTextBg(int role) {
        // Manager messages get their own bubble and white text whatever meIsUser is, so this check
        // must stay ahead of the meIsUser branch.
        if (role == Constants.TYPE_MANAGER) {
            text.setTextColor(0xFFFFFFFF);
            textLayout.setBackgroundResource(R.drawable.lift_manager_chat_bg);
            return;
        }
        if (meIsUser) {
            text.setTextColor(0xFFFFFFFF);
            textLayout.setBackgroundResource(R.drawable.holder_chat_bubble_orangey_left);
        } else {
            text.setTextColor(0xFF391712);
            textLayout.setBackgroundResource(R.drawable.holder_chat_bubble_white_left);
        }
    }

    @Override
    protected void setImgBg() {
        // For own messages the image container keeps its current background.
        if (meIsUser) {
            return;
        }
        imgLayout.setBackgroundResource(R.drawable.holder_chat_bubble_white_left);
    }

    @Override
    protected void setVOBg() {
        soundLayoutOut.setBackgroundColor(Color.TRANSPARENT);
        soundLayout.setBackgroundResource(R.drawable.holder_chat_bubble_pink_left);
    }

    @Override
    protected void setVOTextBg() {
        soundText.setTextColor(0xFFFFFFFF);
        soundLayoutOut.setBackgroundResource(R.drawable.holder_chat_bubble_orangey_left);
        soundLayout.setBackgroundResource(R.drawable.sssssssssss);
        soundLayout.getBackground().setAlpha(255);
    }
}
