/*
 * Hosts the full comment list for one resource and handles report and delete requests on its
 * items. The resource id comes from the "intent_cmt_resource_id" extra. An empty id shows a
 * no-data toast and closes the screen. Otherwise the layout is set, the screen subscribes to the
 * event bus, and an AllColumnCmtFgm is added with the type and id. Each CmtOperateEvent opens a
 * bottom dialog whose confirm line calls the report or delete endpoint, chosen by operation and
 * type. A successful delete drops the row from the fragment by position. Closing the screen posts
 * a CmtEvent for other listeners.
 */
package com.rennoro.nuts.ui.act.comment;

import android.app.Dialog;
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
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AllColumnCmtAct extends BaseAct {
    // Column comments use the article comment endpoints, like the list's CommentApt (type 1).
    private int type = 1;
    /**
     * Id of the commented resource. It is set only in onCreate and passed to the fragment.
     */
    private String tId;
    /**
     * Kept so that a successful delete can remove the row from the list on screen.
     */
    AllColumnCmtFgm allCommentFgm;
    @BindView(R.id.report_del_success_txt)
    TextView report_del_success_txt;

    /**
     * Created along with the activity, so it posts to the thread that built it; used to hide the
     * success banner after a delay.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tId = getExtra("intent_cmt_resource_id", "");
        if (CheckTool.isEmpty(tId)) {
            NutsToastUtil.toast(getTopActivity(), "暂无数据");
            finish();
        } else {
            setContentView(R.layout.all_comment_activity);
            // Registration happens only on this branch, after the layout is set, so a screen
            // closed early never receives comment events.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, so no event reaches a screen that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void setHeader() {
        setTitle("精选留言", getResources().getColor(R.color.recommend_column_title_color));
        setLeftDefaultBack();
        showTitleLine(true);
    }

    @Override
    protected void initWidget() {
        // The reference is kept so the delete callbacks call removeCmt on this same fragment
        // instance.
        allCommentFgm = AllColumnCmtFgm.newInstance(type, tId);
        getSupportFragmentManager().beginTransaction().add(R.id.common_activity_content, allCommentFgm).commit();
    }

    @Override
    protected void setWidgetState() {

    }

    @Subscribe
    public void onEvent(final CmtOperateEvent event) {
        // The view is inflated without a parent because DialogUtil supplies the window. A new
        // dialog is built for every event and given bottom gravity and full width.
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_report, null);
        TextView title = (TextView) view.findViewById(R.id.dialog_title_txt);
        TextView content = (TextView) view.findViewById(R.id.dialog_content_txt);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        final  Dialog dialog = DialogUtil.getInstance().buildDialog(this,view,Gravity.BOTTOM,ViewGroup.LayoutParams.MATCH_PARENT,true);
        // Only CMT_REPORT counts as a report. Every other operate value gets the delete wording
        // here and the delete endpoints below.
        title.setText(event.getOperate() == CmtOperateEvent.CMT_REPORT ? R.string.report_title : R.string.del_title);
        content.setText(event.getOperate() == CmtOperateEvent.CMT_REPORT ? R.string.report_content : R.string.del_content);
        cancel.setText(R.string.cancel);
        // The content line serves as the confirm button.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar opens before the request, and every callback closes it first,
                // whatever the result.
                DialogUtil.getInstance().startProgressBar(AllColumnCmtAct.this);
                if (event.getOperate() == CmtOperateEvent.CMT_REPORT) {
                    if (1 == type) {
                        NutsLoading.getInstance().articleCmtReport(getApplicationContext(), event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData, int code, Object result, String err) {
                                DialogUtil.getInstance().closeProgressBar();
                                if (NutsRequest.REQUEST_OK == code) {
                                    NutsToastUtil.toast(AllColumnCmtAct.this, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                } else if(code != NutsRequest.NET_ERROR){
                                    NutsToastUtil.toast(getTopActivity(), "举报失败");
                                }
                            }
                        });
                    } else if (2 == type) {
                        NutsLoading.getInstance().activityCmtReport(getApplicationContext(), event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData, int code, Object result, String err) {
                                DialogUtil.getInstance().closeProgressBar();
                                if (NutsRequest.REQUEST_OK == code) {
                                    NutsToastUtil.toast(AllColumnCmtAct.this, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                } else if(code != NutsRequest.NET_ERROR){
                                    NutsToastUtil.toast(getTopActivity(), "举报失败");
                                }
                            }
                        });
                    }
                } else {
                    if (1 == type) {
                        NutsLoading.getInstance().articleCmtDel(getApplicationContext(), event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData, int code, Object result, String err) {
                                DialogUtil.getInstance().closeProgressBar();
                                if (NutsRequest.REQUEST_OK == code) {
                                    // Removal goes by the position carried in the event, so it
                                    // assumes the list has not changed since then; removeCmt
                                    // ignores positions past the end.
                                    allCommentFgm.removeCmt(event.getPosition());
                                    NutsToastUtil.toast(AllColumnCmtAct.this, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                } else if(code != NutsRequest.NET_ERROR){
                                    NutsToastUtil.toast(getTopActivity(), "删除失败");
                                }
                            }
                        });
                    } else if (2 == type) {
                        // Deleting an activity comment also sends the event's resource id along
                        // with the comment id.
                        NutsLoading.getInstance().activityCmtDel(getApplicationContext(), event.gettId(), event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData, int code, Object result, String err) {
                                DialogUtil.getInstance().closeProgressBar();
                                if (NutsRequest.REQUEST_OK == code) {
                                    allCommentFgm.removeCmt(event.getPosition());
                                    NutsToastUtil.toast(AllColumnCmtAct.this, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                } else if(code != NutsRequest.NET_ERROR){
                                    NutsToastUtil.toast(getTopActivity(), "删除失败");
                                }
                            }
                        });
                    }
                }

                // The dialog closes right away while the request is still running. The outcome
                // shows only through the toasts and the row removal.
                dialog.cancel();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel shows a toast and closes the dialog without sending any request.
                NutsToastUtil.toast(getTopActivity(), "取消");
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Shows the given text on the banner, then hides it 2000 ms later through the handler.
     */
    private void showSuccess(String txt){
        report_del_success_txt.setVisibility(View.VISIBLE);
        report_del_success_txt.setText(txt);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                report_del_success_txt.setVisibility(View.GONE);
            }
        },2000);
    }

    @Override
    public void finish() {
        // Posted on every finish, including the early one in onCreate when the id is empty.
        // AllColumnCmtFgm acts only on NEW, so it ignores this PRAISE_DEL event.
        CmtEvent cmtEvent = new CmtEvent(type, CmtEvent.PRAISE_DEL, false);
        EventBus.getDefault().post(cmtEvent);
        super.finish();
    }
}
