/*
 * Shows a pick-one list of ListItem objects, stored as a serializable ArrayList in the fragment
 * arguments so the items survive recreation of the fragment. onBuildDialog turns the items into
 * the builder's text array. A click looks the item up again by position, tells the listener if one
 * is set, and closes the dialog.
 */
package com.rennoro.nuts.ui.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Dialog with a list of items to pick one from. The items travel in the arguments bundle; a click
 * is reported to the listener and closes the dialog.
 */
public class ListDialog extends AlertDialogFragment implements DialogInterface.OnClickListener {

    private static final String KEY_ITEMS = "key.items";
    /**
     * Not kept in the arguments; after the fragment is recreated it stays null until set again,
     * and clicks then only dismiss.
     */
    private OnListDialogClickedListener mListener;

    public static class ListItem implements Serializable {
        /**
         * ListItem is Serializable so the list can go into a Bundle; the text must itself be
         * serializable, such as a String, for that to work.
         */
        private final int id;
        private final CharSequence text;

        public ListItem(int id, CharSequence text) {
            this.id = id;
            this.text = text;
        }

        public int getId() {
            return id;
        }

        public CharSequence getText() {
            return text;
        }
    }

    public interface OnListDialogClickedListener {
        void onListDialogClicked(int position, ListItem item);
    }

    public static ListDialog newInstance(List<ListItem> items) {
        Bundle arguments = new Bundle();
        // Copying into an ArrayList gives a Serializable list whatever List was passed in, and
        // later changes to the caller's list do not reach the dialog.
        arguments.putSerializable(KEY_ITEMS, new ArrayList<>(items));
        ListDialog dialog = new ListDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    public void setOnListDialogClickedListener(OnListDialogClickedListener listener) {
        mListener = listener;
    }

    @SuppressWarnings("unchecked")
    private List<ListItem> getItems() {
        return (List<ListItem>) getArguments().getSerializable(KEY_ITEMS);
    }

    @Override
    protected void onBuildDialog(AlertDialog.Builder builder) {
        List<ListItem> items = getItems();
        // The texts keep the order of the items, so the position the builder reports indexes
        // getItems directly.
        CharSequence[] texts = new CharSequence[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = items.get(i).getText();
        }
        builder.setItems(texts, this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (mListener != null) {
            mListener.onListDialogClicked(which, getItems().get(which));
        }
        // The dialog is dismissed whether or not a listener is set.
        dismiss();
    }
}
