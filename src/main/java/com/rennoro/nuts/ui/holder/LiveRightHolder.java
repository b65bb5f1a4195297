/*
 * Draws a chat row on the right side and adds send-progress and resend controls to the shared
 * LiveChatHolder. bindView resets both progress rows, delegates to the base bind, then sets the
 * see-reply button. showProgress maps a send state to the visibility of a spinner or an error
 * button, in either the text/image row or the sound row. Tapping either error button posts the
 * bound message on EventBus for a subscriber to resend.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.event.ReSendChatMsgEvent;
import com.rennoro.nuts.model.LiveMessageModel;

import org.greenrobot.eventbus.EventBus;

public class LiveRightHolder extends LiveChatHolder {

    @BindView(R.id.holder_live_chat_progress_layout)
    LinearLayout sendTextImgProgressLayout;
    @BindView(R.id.holder_live_chat_error_btn)
    ImageView sendTextImgErrorBtn;
    @BindView(R.id.holder_live_chat_progress)
    ProgressBar sendTextImgProgress;
    @BindView(R.id.holder_live_chat_sound_progress_layout)
    LinearLayout sendSoundProgressLayout;
    @BindView(R.id.holder_live_chat_sound_error_btn)
    ImageView sendSoundErrorBtn;
    @BindView(R.id.holder_live_chat_sound_send_progress)
    ProgressBar sendSoundProgress;

    public LiveRightHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Context context, View view, LiveMessageModel data, int position, boolean showTopMargin) {
        // Both progress rows start INVISIBLE on each bind, so a recycled row does not keep the
        // spinner or error state of its previous message; the reset comes before the base bind, so
        // a showProgress call made during that bind is not undone.
        sendTextImgProgressLayout.setVisibility(View.INVISIBLE);
        sendSoundProgressLayout.setVisibility(View.INVISIBLE);
        super.bindView(context, view, data, position, showTopMargin);
        // The see-reply button is hidden here for messages that are not one's own, the reverse of
        // the left row.
        if (!meIsUser) {
            seeBackBtn.setVisibility(View.GONE);
        } else {
            seeBackBtn.setVisibility(!CheckTool.isEmpty(data.getAnswerId()) ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({R.id.holder_live_chat_error_btn, R.id.holder_live_chat_sound_error_btn})
    public void resend() {
        // Posts the currently bound model on the default EventBus; this holder does no resending
        // itself, so nothing happens unless a ReSendChatMsgEvent subscriber is registered.
        EventBus.getDefault().post(new ReSendChatMsgEvent(data));
    }

    @Override
    protected void showProgress(boolean isSound, int sendType) {
        // Sending shows the spinner and error shows the error button; an unlisted sendType changes
        // nothing. Example: isSound true with SEND_ERROR makes the text/image row GONE, shows the
        // sound row with its error button, and hides its spinner.
        switch (sendType) {
            case LiveMessageModel.SEND_SUCCESS:
                // On success a sound message makes the text/image row GONE, while a text message
                // leaves it INVISIBLE, still taking space.
                if (isSound) {
                    sendTextImgProgressLayout.setVisibility(View.GONE);
                    sendSoundProgressLayout.setVisibility(View.INVISIBLE);
                } else {
                    sendTextImgProgressLayout.setVisibility(View.INVISIBLE);
                }
                break;
            case LiveMessageModel.SEND_ING:
                if (isSound) {
                    sendTextImgProgressLayout.setVisibility(View.GONE);
                    sendSoundProgressLayout.setVisibility(View.VISIBLE);
                    sendSoundErrorBtn.setVisibility(View.GONE);
                    sendSoundProgress.setVisibility(View.VISIBLE);
                } else {
                    sendTextImgProgressLayout.setVisibility(View.VISIBLE);
                    sendTextImgErrorBtn.setVisibility(View.GONE);
                    sendTextImgProgress.setVisibility(View.VISIBLE);
                }
                break;
            case LiveMessageModel.SEND_ERROR:
                if (isSound) {
                    sendTextImgProgressLayout.setVisibility(View.GONE);
                    sendSoundProgressLayout.setVisibility(View.VISIBLE);
                    sendSoundErrorBtn.setVisibility(View.VISIBLE);
                    sendSoundProgress.setVisibility(View.GONE);
                } else {
                    sendTextImgProgressLayout.setVisibility(View.VISIBLE);
                    sendTextImgErrorBtn.setVisibility(View.VISIBLE);
                    sendTextImgProgress.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void setTextBg(int role) {
        // The manager role wins over meIsUser; otherwise own messages use the white bubble with
        // dark text, the mirror image of the left row's colours.
        if (role == Constants.TYPE_MANAGER) {
            text.setTextColor(0xFFFFFFFF);
            textLayout.setBackgroundResource(R.drawable.right_manager_chat_bg);
            return;
        }
        if (meIsUser) {
            text.setTextColor(0xFF391712);
            textLayout.setBackgroundResource(R.drawable.holder_chat_bubble_white_right);
        } else {
            text.setTextColor(0xFFFFFFFF);
            textLayout.setBackgroundResource(R.drawable.holder_chat_bubble_orangey_right);
        }
    }

    @Override
    protected void setImgBg() {
    }

    @Override
    protected void setVOBg() {
        soundLayoutOut.setBackgroundColor(Color.TRANSPARENT);
        soundLayout.setBackgroundResource(R.drawable.holder_chat_bubble_pink_right);
    }

    @Override
    protected void setVOTextBg() {
        soundLayoutOut.setBackgroundResource(R.drawable.holder_chat_bubble_orangey_right);
        soundLayout.setBackgroundResource(R.drawable.holder_chat_bubble_half);
        // Alpha 26 out of 255 leaves the inner background at about 10% opacity over the outer
        // bubble.
        soundLayout.getBackground().setAlpha(26);
    }
}
