/*
 * Bottom-anchored action sheet for a comment, offering zan, comment, report and cancel rows. The
 * constructor stores isLove before initViews, because initViews reads it to label the zan row;
 * initListeners then wires the views that initViews found. Each action row forwards to an optional
 * OnCommentActionListener and then dismisses, while cancel dismisses with no callback.
 */
package com.rennoro.nuts.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.util.ViewUtil;

public class SendCommentDialog extends Dialog {
    TextView mCancelTv;
    View mReportContainer;
    View mCmtContainer;
    View mZanContainer;
    TextView mZanTv;
    /**
     * Set through the setter; while it is null, the zan, comment and report rows do nothing when
     * tapped and the dialog stays open.
     */
    OnCommentActionListener mOnCommentActionListener;
    public void setOnCommentActionListener(OnCommentActionListener onCommentActionListener) {
        mOnCommentActionListener = onCommentActionListener;
    }

    /**
     * One callback per action row; the dialog calls it before dismissing itself.
     */
    public interface OnCommentActionListener{
        void onZan();
        void onComment();
        void onReport();
    }
    /**
     * Chooses the zan row's label: true shows the cancel string, false the zan_cmt string.
     */
    boolean mIsLove;

    public SendCommentDialog(Context context,boolean isLove) {
        super(context, R.style.Theme_Page_DataSheet);
        // Must be assigned before initViews, which reads it.
        mIsLove = isLove;
        initViews();
        initListeners();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_send_comment, null);
        final LinearLayout contentContainer = (LinearLayout) layout.findViewById(R.id.contentContainer);

        ViewGroup.LayoutParams params = contentContainer.getLayoutParams();
        // The content width is taken from the display width reported by ViewUtil.
        params.width = ViewUtil.getDisplayWidth(getContext());

        contentContainer.setLayoutParams(params);
        layout.setMinimumWidth(10000);
        mCancelTv = (TextView) contentContainer.findViewById(R.id.cancelTv);
        mReportContainer = contentContainer.findViewById(R.id.reportContainer);
        mZanContainer = contentContainer.findViewById(R.id.zanContainer);
        mCmtContainer = contentContainer.findViewById(R.id.cmtContainer);
        mZanTv = (TextView) contentContainer.findViewById(R.id.zanTv);
        if (mIsLove)
        {
            mZanTv.setText(R.string.cancel);
        }else{
            mZanTv.setText(R.string.zan_cmt);
        }
        Window window = this.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.x=0;
        wlp.y=-1000;
        wlp.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(wlp);
        // Touching outside closes the sheet without any listener callback.
        setCanceledOnTouchOutside(true);
        setContentView(layout);
    }

    private void initListeners() {
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendCommentDialog.this.dismiss();
            }
        });
        mZanContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the callback and the dismissal sit inside this check, so without a listener
                // the tap has no effect.
                if (null != mOnCommentActionListener)
                {
                    mOnCommentActionListener.onZan();
                    SendCommentDialog.this.dismiss();
                }
            }
        });
        mCmtContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnCommentActionListener)
                {
                    mOnCommentActionListener.onComment();
                    SendCommentDialog.this.dismiss();
                }
            }
        });
        mReportContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnCommentActionListener)
                {
                    mOnCommentActionListener.onReport();
                    SendCommentDialog.this.dismiss();
                }
            }
        });

    }
}
