/*
 * Shows one author's detail page. It reads the author and a list position from the intent extras,
 * loads the full record through UserModel.getAuthor and feeds it to AuthorDetailApt. On finish it
 * posts an AuthorAttentionEvent carrying that position and the author's follow state, so a
 * listener can update the matching row. While open it listens on EventBus: a LoginEvent reloads
 * the author, and a ShowUserEvent opens a contact dialog whose button copies the weixin text. It
 * registers with EventBus only when the extras hold an author, and onDestroy unregisters.
 */
package com.rennoro.nuts.ui.act.author;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.ToastUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.AuthorAttentionEvent;
import com.rennoro.nuts.event.LoginEvent;
import com.rennoro.nuts.event.ShowUserEvent;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.adapter.author.AuthorDetailApt;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.util.UMengEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AuthorDetailAct extends BaseAct implements View.OnClickListener {


    @BindView(R.id.author_detail_content_list)
    RecyclerView mAuthorDetailContentList;
    @BindView(R.id.common_loading_layout)
    LinearLayout mCommonLoadingLayout;

    /**
     * Starts as the extra's author and is replaced by the server copy once getAuthor succeeds, so
     * share and finish use the newest value.
     */
    private UserModel userModel;
    private AuthorDetailApt mAuthorDetailApt;
    /**
     * -1 when the extra is missing.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // A missing extra falls back to a new UserModel, which the CheckTool.isEmpty check below
        // then judges.
        userModel = getExtra("author", new UserModel());
        position = getExtra("position", -1);


        // The empty path finishes without a layout or EventBus registration. The overridden finish
        // still posts an event from this fallback model.
        if (CheckTool.isEmpty(userModel)) {
            NutsToastUtil.toast(getTopActivity(), "暂无数据");
            finish();
        } else {
            EventBus.getDefault().register(this);
            setContentView(R.layout.act_author_detail);
            UMengEvent.onEvent(getApplicationContext(), "Author_Detail_Click");
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void setHeader() {
        setLeftDefaultBack();
        setTitleBackground(R.color.live_fgm_header_bg);
        setRightIcon(R.drawable.ic_share_gray, this);
        // The title comes from the extra's name and is not updated after the reload.
        setTitle(userModel.getName());
    }

    @Override
    protected void initWidget() {
        mAuthorDetailContentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAuthorDetailApt = new AuthorDetailApt(this);
        mAuthorDetailContentList.setAdapter(mAuthorDetailApt);
    }

    @Override
    protected void setWidgetState() {
        // mCommonLoadingLayout serves as the progress view for this request. Failures are ignored,
        // leaving the adapter empty and userModel as the extra.
        UserModel.getAuthor(this, userModel.getId(), mCommonLoadingLayout, new UserModel.UserCallback() {

            @Override
            public void onSuccess(boolean isLocalData, UserModel author, List<UserModel> authors) {
                userModel = author;
                // The adapter first gets the converted resource list, then the image URLs, then
                // the other info and where it sits.
                mAuthorDetailApt.resetData(userModel.convertResource());
                mAuthorDetailApt.setImgUrls(userModel.getImgUrls());
                mAuthorDetailApt.setOtherInfo(userModel.getOtherInfo(), userModel.getOtherInfoPosition());
            }

            @Override
            public void onFailed(String errorMsg) {
            }
        });
    }


    @Override
    public void onClick(View view) {

        // Only the toolbar's right icon, registered in setHeader, is handled, and it shares the
        // current userModel.
        switch (view.getId()) {
            case R.id.toolbar_right_btn:
                share(userModel);
                break;
        }

    }

    @Override
    public void finish() {
        // The event is posted before super.finish, with position -1 when none was passed and the
        // follow state of the latest loaded author.
        EventBus.getDefault().post(new AuthorAttentionEvent(position, userModel.isFollow()));
        super.finish();
    }

    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        // Reloads the author by rerunning the same request.
        setWidgetState();
    }

    @Subscribe
    public void onEventMainThread(ShowUserEvent event) {
        final UserModel user = event.getUser();
        // An event without a user is ignored.
        if (user != null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_author, null);
            // The dialog is centred and spans the full width.
            final Dialog dialog = DialogUtil.getInstance().buildDialog(this, view, Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT, true);
            ImageView user_icon = (ImageView) view.findViewById(R.id.user_icon);
            TextView user_name = (TextView) view.findViewById(R.id.user_name);
            TextView user_desc = (TextView) view.findViewById(R.id.user_desc);
            TextView user_weixin = (TextView) view.findViewById(R.id.user_weixin);
            TextView copy_btn = (TextView) view.findViewById(R.id.copy_btn);
            ImageView user_cancel = (ImageView) view.findViewById(R.id.user_cancel);

            // The icon is loaded with the application context rather than the activity.
            ImageLoading.getInstance().loadSmallRoundImage(getApplicationContext(), user_icon, user.getIcon());

            user_name.setText(user.getName());
            user_desc.setText(user.getSignature());
            user_weixin.setText(user.getWeixin());

            copy_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes first, then the weixin text goes to the clipboard and a
                    // success toast appears.
                    dialog.cancel();

                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboardManager.setText(user.getWeixin());
                    ToastUtil.toast("复制成功");

                }
            });


            user_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            dialog.show();
        }

    }
}
