/*
 * Shows a bottom sheet with a title, one tappable content line and a cancel line, with the texts
 * passed through the fragment arguments. newInstance builds it so getContentView finds both
 * argument keys. A tap on either line goes to the listener, and then the sheet closes.
 */
package com.rennoro.nuts.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.BottomSheetDialogFgm;

public class OptionDialogFgm extends BottomSheetDialogFgm implements View.OnClickListener {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_CONTENT = "content";

    private OptionDialogClickListener mOptionDialogClickListener;

    /**
     * Title and content go into the arguments Bundle, but the listener is held only in a field. An
     * instance recreated by the system therefore keeps the texts but has no listener.
     */
    public static OptionDialogFgm newInstance(String title, String content, OptionDialogClickListener listener) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putString(EXTRA_CONTENT, content);
        OptionDialogFgm fragment = new OptionDialogFgm();
        fragment.setArguments(args);
        fragment.mOptionDialogClickListener = listener;
        return fragment;
    }

    @NonNull
    @Override
    protected View getContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_report, null);
        TextView title = (TextView) view.findViewById(R.id.dialog_title_txt);
        TextView content = (TextView) view.findViewById(R.id.dialog_content_txt);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        // Missing keys fall back to empty text. getArguments() must be non-null, which newInstance
        // ensures by always setting a Bundle.
        String titleTxt = getArguments().getString(EXTRA_TITLE, "");
        String contentTxt = getArguments().getString(EXTRA_CONTENT, "");
        title.setText(titleTxt);
        content.setText(contentTxt);
        cancel.setText(R.string.cancel);
        // The title gets no listener, so only the content and cancel lines react to taps.
        content.setOnClickListener(this);
        cancel.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_content_txt:
                if (mOptionDialogClickListener != null) {
                    mOptionDialogClickListener.onContentClick(view);
                }
                break;
            case R.id.dialog_cancel:
                if (mOptionDialogClickListener != null) {
                    mOptionDialogClickListener.onCancel(view);
                }
                break;
            default:
                break;
        }
        // Dismissal follows the listener call for every click, including ids that match neither
        // case.
        dismiss();
    }


    public interface OptionDialogClickListener {

        void onContentClick(View view);

        void onCancel(View cancel);
    }
}
