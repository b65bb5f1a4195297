/*
 * Lists the comments for the "uid" resource through an AllForumCmtFgm and handles report and
 * delete requests that arrive as CmtOperateEvent over EventBus. Each event opens a bottom dialog.
 * Confirming it sends a report or delete call when type is 1, and a successful delete tells the
 * fragment to drop the comment at the event's position. Finishing always posts a CmtEvent carrying
 * type.
 */
package com.rennoro.nuts.ui.act.forum;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.CmtEvent;
import com.rennoro.nuts.event.CmtOperateEvent;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.act.comment.NewCmtAct;
import com.rennoro.nuts.ui.act.login.LoginAct;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AllForumCmtAct extends BaseAct {

    AllForumCmtFgm allCommentFgm;
    @BindView(R.id.report_del_success_txt)
    TextView report_del_success_txt;
    private String tId;
    private int type;
    /**
     * Handler created with the activity, so its runnables run on the main thread; showSuccess uses
     * it to hide the message.
     */
    private Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is absent. Only the value 1 makes a confirmed dialog send a
        // request.
        type = getExtra("intent_cmt_resource_type", 0);
        tId = getExtra("uid", "");
        if (CheckTool.isEmpty(tId)) {
            NutsToastUtil.toast(getTopActivity(), "暂无数据");
            finish();
        } else {
            setContentView(R.layout.all_comment_activity);
            // The activity registers only when the layout is set, which is why onDestroy checks
            // isRegistered before unregistering.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void setHeader() {
        setTitle(R.string.all_cmt);
        setLeftDefaultBack();
        showTitleLine(true);
        // When logged out, the button opens LoginAct. Otherwise it opens NewCmtAct with resource
        // type 5 and this screen's id, whatever the incoming type.
        setRightText(R.string.write_cmt, R.color.write_cmt_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserModel.isLogin()) {
                    startActivity(LoginAct.class);
                } else {
                    Intent intent = new Intent(getApplicationContext(), NewCmtAct.class);
                    intent.putExtra("intent_cmt_resource_type", 5);
                    intent.putExtra("intent_cmt_resource_id", tId);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initWidget() {
        // The fragment is always created with resource type 5, not with the type read from the
        // extra.
        allCommentFgm = AllForumCmtFgm.newInstance(5, tId);
        getSupportFragmentManager().beginTransaction().add(R.id.common_activity_content, allCommentFgm).commit();

    }

    @Override
    protected void setWidgetState() {

    }

    @Subscribe
    public void onEvent(final CmtOperateEvent event) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_report, null);
        TextView title = (TextView) view.findViewById(R.id.dialog_title_txt);
        TextView content = (TextView) view.findViewById(R.id.dialog_content_txt);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        final Dialog dialog = DialogUtil.getInstance().buildDialog(this, view, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // CMT_REPORT picks the report texts; any other operate value is treated as a delete.
        title.setText(event.getOperate() == CmtOperateEvent.CMT_REPORT ? R.string.report_title : R.string.del_title);
        content.setText(event.getOperate() == CmtOperateEvent.CMT_REPORT ? R.string.report_content : R.string.del_content);
        cancel.setText(R.string.cancel);
        // The content text acts as the confirm button; cancel only toasts and closes the dialog.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar opens only when type is 1, the same condition under which a
                // request is sent, and each request callback closes it.
                if (type == 1) {
                    DialogUtil.getInstance().startProgressBar(AllForumCmtAct.this);
                }
                if (event.getOperate() == CmtOperateEvent.CMT_REPORT) {//举报
                    if (type == 1) {
                        NutsLoading.getInstance().articleCmtReport(getApplicationContext(), event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData, int resultCode, Object data, String msg) {
                                DialogUtil.getInstance().closeProgressBar();
                                // A failure other than NET_ERROR toasts a failure message;
                                // NET_ERROR shows nothing here.
                                if (NutsRequest.REQUEST_OK != resultCode) {
                                    if (resultCode != NutsRequest.NET_ERROR) {
                                        NutsToastUtil.toast(getTopActivity(), "举报失败");
                                    }
                                } else {
                                    NutsToastUtil.toast(AllForumCmtAct.this, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                }
                            }
                        });
                    }
                } else {//删除
                    if (type == 1) {
                        NutsLoading.getInstance().articleCmtDel(getApplicationContext(), event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData, int resultCode, Object data, String msg) {
                                DialogUtil.getInstance().closeProgressBar();
                                if (NutsRequest.REQUEST_OK != resultCode) {
                                    if (resultCode != NutsRequest.NET_ERROR) {
                                        NutsToastUtil.toast(getTopActivity(), "删除失败");
                                    }
                                } else {
                                    // The comment is removed from the fragment only after the
                                    // server confirms the delete, at the position carried by the
                                    // event.
                                    allCommentFgm.removeCmt(event.getPosition());
                                    NutsToastUtil.toast(AllForumCmtAct.this, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                }
                            }
                        });
                    }
                }
                // The dialog closes right after the request starts, without waiting for its
                // result.
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NutsToastUtil.toast(getTopActivity(), "取消");
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Shows the text, then hides it 2000 ms later. Each call schedules its own hide, so an earlier
     * timer can hide a newer message early.
     */
    private void showSuccess(String txt) {
        report_del_success_txt.setVisibility(View.VISIBLE);
        report_del_success_txt.setText(txt);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                report_del_success_txt.setVisibility(View.GONE);
            }
        }, 2000);
    }


    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Runs on every finish, including the early finish in onCreate when the id is empty.
        CmtEvent cmtEvent = new CmtEvent(type, CmtEvent.PRAISE_DEL, false);
        EventBus.getDefault().post(cmtEvent);
        super.finish();
    }
}
