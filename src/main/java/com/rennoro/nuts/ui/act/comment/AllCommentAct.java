/*
 * Shows every comment on one resource, identified by the integer type and string id passed in the
 * launching Intent, by hosting an AllCommentFgm that loads and lists them. If either extra is
 * missing, the activity shows a toast and finishes before any layout is set. A CmtOperateEvent
 * arriving over EventBus opens a bottom dialog that confirms a report or a delete. Confirming
 * sends the request chosen by the operation and the type, and a successful delete removes the item
 * from the fragment by its position. The activity registers with EventBus only after its layout is
 * set, and it posts a CmtEvent to the bus whenever it finishes.
 */
package com.rennoro.nuts.ui.act.comment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
import com.rennoro.nuts.ui.act.login.LoginAct;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.net.HttpURLConnection;

/**
 * 查看某个 资源（供稿、活动、评测等）的所有留言；
 */

public class AllCommentAct extends BaseAct {

    /**
     * Resource type read from the extra. A value of 0 means it is absent and aborts onCreate; 1, 2
     * and 3 select which report and delete calls the dialog makes.
     */
    private int type;//留言资源类型
    /**
     * Id of the resource whose comments are shown. An empty value aborts onCreate, just like type
     * 0.
     */
    private String tId;

    /**
     * Assigned by AllCommentAct_ViewBinding; within this class only showSuccess touches it.
     */
    @BindView(R.id.report_del_success_txt)
    TextView report_del_success_txt;

    /**
     * Either reused from the fragment manager or created in initWidget. The delete callbacks call
     * removeCmt on it after the server confirms.
     */
    AllCommentFgm allCommentFgm;

    /**
     * Created while the activity is constructed on the main thread, so the delayed hide posted by
     * showSuccess also runs on the main thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getExtra("intent_cmt_resource_type", 0);
        tId = getExtra("intent_cmt_resource_id", "");
        // Type defaults to 0 and the id to an empty string, so a missing extra lands here. The
        // activity then closes without setting a layout, and this finish still runs the override
        // below, which posts a CmtEvent.
        if (type == 0 || CheckTool.isEmpty(tId)) {
            NutsToastUtil.toast(getTopActivity(), "暂无数据");
            finish();
        } else {
            setContentView(R.layout.all_comment_activity);
            // Registration happens only on this path, which is why onDestroy checks isRegistered
            // before unregistering.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void setHeader() {
        setTitle(R.string.all_cmt);
        setLeftDefaultBack();
        showTitleLine(true);
        // Writing a comment needs a logged-in user; otherwise the login screen opens instead. The
        // same type and id extras are passed on so NewCmtAct targets this resource.
        setRightText(R.string.write_cmt, R.color.write_cmt_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserModel.isLogin()) {
                    startActivity(LoginAct.class);
                } else {
                    Intent i = new Intent(getApplicationContext(), NewCmtAct.class);
                    i.putExtra("intent_cmt_resource_type", type);
                    i.putExtra("intent_cmt_resource_id", tId);
                    startActivity(i);
                }
            }
        });
    }

    @Override
    protected void initWidget() {
        // After the activity is recreated, the fragment manager restores the earlier fragment in
        // the container. Looking it up first keeps a second copy from being added on top of it.
        allCommentFgm = (AllCommentFgm) getSupportFragmentManager().findFragmentById(R.id.common_activity_content);
        if (allCommentFgm == null) {
            allCommentFgm = AllCommentFgm.newInstance(type, tId);
            getSupportFragmentManager().beginTransaction().add(R.id.common_activity_content, allCommentFgm).commit();
        }
    }

    @Override
    protected void setWidgetState() {

    }

    /**
     * Builds a new bottom dialog for each event, and its content text doubles as the confirm
     * button. The title and content strings depend only on whether the operation equals
     * CMT_REPORT, so any other operation value is shown and handled as a delete.
     */
    @Subscribe
    public void onEvent(final CmtOperateEvent event) {
        final Dialog dialog;
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_report, null);
        TextView title = (TextView) v.findViewById(R.id.dialog_title_txt);
        TextView content = (TextView) v.findViewById(R.id.dialog_content_txt);
        TextView cancel = (TextView) v.findViewById(R.id.dialog_cancel);
        dialog = DialogUtil.getInstance().buildDialog(this, v, Gravity.BOTTOM, LayoutParams.MATCH_PARENT, true);
        title.setText(event.getOperate() == CmtOperateEvent.CMT_REPORT ? R.string.report_title : R.string.del_title);
        content.setText(event.getOperate() == CmtOperateEvent.CMT_REPORT ? R.string.report_content : R.string.del_content);
        cancel.setText(R.string.cancel);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started before the request is sent. Every callback below closes it first,
                // whatever the response code.
                DialogUtil.getInstance().startProgressBar(AllCommentAct.this);
                // Reports send only the comment id, and the activity's type picks the call: 1 uses
                // articleCmtReport, 2 uses activityCmtReport, 3 uses artCmtReport.
                if (event.getOperate() == CmtOperateEvent.CMT_REPORT) {
                    if (type == 1) {
                        NutsLoading.getInstance().articleCmtReport(getApplicationContext(), event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean isLocal, int code, Object object, String errorMsg) {
                                DialogUtil.getInstance().closeProgressBar();
                                // Any code other than HTTP 200 counts as failure.
                                // NutsRequest.NET_ERROR is excluded from the failure toast, so a
                                // network error shows no toast here.
                                if (HttpURLConnection.HTTP_OK != code) {
                                    if (code != NutsRequest.NET_ERROR) {
                                        NutsToastUtil.toast(getTopActivity(), "举报失败");
                                    }

                                } else {
                                    NutsToastUtil.toast(AllCommentAct.this, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                }
                            }
                        });
                    } else if (type == 2) {
                        NutsLoading.getInstance().activityCmtReport(getApplicationContext(), event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean isLocal, int code, Object object, String errorMsg) {
                                DialogUtil.getInstance().closeProgressBar();
                                if (HttpURLConnection.HTTP_OK != code) {
                                    if (code != NutsRequest.NET_ERROR) {
                                        NutsToastUtil.toast(getTopActivity(), "举报失败");
                                    }

                                } else {
                                    NutsToastUtil.toast(AllCommentAct.this, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                }
                            }
                        });
                    } else if (type == 3) {
                        NutsLoading.getInstance().artCmtReport(getApplicationContext(), event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean isLocal, int code, Object object, String errorMsg) {
                                DialogUtil.getInstance().closeProgressBar();
                                if (HttpURLConnection.HTTP_OK != code) {
                                    if (code != NutsRequest.NET_ERROR) {
                                        NutsToastUtil.toast(getTopActivity(), "举报失败");
                                    }

                                } else {
                                    NutsToastUtil.toast(AllCommentAct.this, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                }

                            }
                        });
                    }
                } else {
                    // For deletes, type 1 sends only the comment id, while types 2 and 3 also send
                    // the resource id carried by the event.
                    if (type == 1) {
                        NutsLoading.getInstance().articleCmtDel(getApplicationContext(), event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean isLocal, int code, Object object, String errorMsg) {
                                DialogUtil.getInstance().closeProgressBar();

                                if (HttpURLConnection.HTTP_OK != code) {
                                    if (code != NutsRequest.NET_ERROR) {
                                        NutsToastUtil.toast(getTopActivity(), "删除失败");
                                    }
                                } else {
                                    // Removal waits for a 200 from the server. It uses the adapter
                                    // position captured in the event when the dialog was opened,
                                    // not a fresh lookup.
                                    allCommentFgm.removeCmt(event.getPosition());
                                    NutsToastUtil.toast(AllCommentAct.this, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                }
                            }
                        });
                    } else if (type == 2) {
                        NutsLoading.getInstance().activityCmtDel(getApplicationContext(), event.gettId(), event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean isLocal, int code, Object object, String errorMsg) {
                                DialogUtil.getInstance().closeProgressBar();
                                if (HttpURLConnection.HTTP_OK != code) {
                                    if (code != NutsRequest.NET_ERROR) {
                                        NutsToastUtil.toast(getTopActivity(), "删除失败");
                                    }

                                } else {
                                    allCommentFgm.removeCmt(event.getPosition());
                                    NutsToastUtil.toast(AllCommentAct.this, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                }
                            }
                        });
                    } else if (type == 3) {
                        NutsLoading.getInstance().artCmtDel(getApplicationContext(), event.gettId(), event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean isLocal, int code, Object object, String errorMsg) {
                                DialogUtil.getInstance().closeProgressBar();
                                if (HttpURLConnection.HTTP_OK != code) {
                                    if (code != NutsRequest.NET_ERROR) {
                                        NutsToastUtil.toast(getTopActivity(), "删除失败");
                                    }

                                } else {
                                    allCommentFgm.removeCmt(event.getPosition());
                                    NutsToastUtil.toast(AllCommentAct.this, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                }
                            }
                        });
                    }
                }
                // Runs right after the request is issued, without waiting for the response. The
                // callbacks still close the progress bar, show toasts and update the fragment
                // after the dialog is gone.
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
     * Shows the text in the banner and hides it again 2000 ms later through the main-thread
     * handler. A second call within those 2 seconds does not cancel the first hide: a call at 0 ms
     * and another at 1500 ms hides the banner at 2000 ms, only 500 ms after the second text
     * appeared.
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
    public void finish() {
        // Posted on every finish, including the early finish in onCreate, carrying the resource
        // type, PRAISE_DEL and false before the activity is torn down.
        CmtEvent cmtEvent = new CmtEvent(type, CmtEvent.PRAISE_DEL, false);
        EventBus.getDefault().post(cmtEvent);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The early-finish path in onCreate never registered, so the check avoids unregistering an
        // object the bus does not hold.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
