/*
 * Shows a bottom sheet that offers to share a model object. newInstance stores the model in the
 * fragment arguments, and getContentView makes this fragment the click listener of the close and
 * confirm views. Confirming reads the model back out of the arguments and opens a ShareDialogFgm
 * with it. The model reaches the fragment only through the arguments Bundle, so newInstance is the
 * way to create one.
 */
package com.rennoro.nuts.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.dialog.share.IShareModel;
import com.rennoro.nuts.ui.dialog.share.ShareDialogFgm;
import com.rennoro.nuts.ui.widget.BottomSheetDialogFgm;

public class ActivityShareDialogFgm extends BottomSheetDialogFgm implements View.OnClickListener
{
    /**
     * Bundle key used both by newInstance to store the share model and by onClick to read it back,
     * so the two must match.
     */
    private static final String EXTRA_SHARE_OBJECT = "share_obj";

    private IShareModel mShareObj;

    public static ActivityShareDialogFgm newInstance(IShareModel shareObj)
    {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_SHARE_OBJECT, shareObj);
        ActivityShareDialogFgm fragment = new ActivityShareDialogFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected View getContentView()
    {
        // Inflating with a null parent means the layout root's own layout params are not resolved
        // against a container here.
        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_activity_share, null);
        content.findViewById(R.id.dialog_activity_share_close).setOnClickListener(this);
        content.findViewById(R.id.dialog_activity_share_ok).setOnClickListener(this);
        return content;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.dialog_activity_share_close:
                dismiss();
                break;
            case R.id.dialog_activity_share_ok:
                // Read at click time from the arguments set by newInstance rather than kept from
                // construction, so the value comes from the Bundle the fragment framework keeps.
                mShareObj = (IShareModel) getArguments().getSerializable(EXTRA_SHARE_OBJECT);
                ShareDialogFgm shareDialog = ShareDialogFgm.newInstance(mShareObj);
                // Shown through this sheet's fragment manager, and this sheet is not dismissed
                // first.
                shareDialog.show(getFragmentManager(), "share_dialog");
                break;
        }
    }

    @BindView(R.id.dialog_activity_share_close)
    ImageView dialogActivityShareClose;
    @BindView(R.id.dialog_activity_share_ok)
    TextView dialogActivityShareOk;
}
