/*
 * Binds the five child views of a download-list music row to the holder's fields when the binding
 * is constructed, and unbind sets the same fields back to null. A field added to the holder
 * therefore needs a line in both places.
 */
package com.rennoro.nuts.ui.act.me.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.ButtonCircleProgressBar;

public class DownLoadList$MusicItemApt$MusicItemHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind detects the cleared state from this.
     */
    private DownLoadList.MusicItemApt.MusicItemHolder target;

    @UiThread
    public DownLoadList$MusicItemApt$MusicItemHolder_ViewBinding(DownLoadList.MusicItemApt.MusicItemHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row layout or the view is
        // not of the given class, and it quotes the field name in that error.
        target.musicCkb = Utils.findRequiredViewAsType(source, R.id.music_ckb, "field 'musicCkb'", CheckBox.class);
        target.progressButton = Utils.findRequiredViewAsType(source, R.id.progress_button, "field 'progressButton'", ButtonCircleProgressBar.class);
        target.musicFileTitle = Utils.findRequiredViewAsType(source, R.id.music_file_title, "field 'musicFileTitle'", TextView.class);
        target.musicFileTag = Utils.findRequiredViewAsType(source, R.id.music_file_tag, "field 'musicFileTag'", ImageView.class);
        target.musicFileProgress = Utils.findRequiredViewAsType(source, R.id.music_file_progress, "field 'musicFileProgress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownLoadList.MusicItemApt.MusicItemHolder target = this.target;
        // A second unbind is treated as a programming error and fails instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.musicCkb = null;
        target.progressButton = null;
        target.musicFileTitle = null;
        target.musicFileTag = null;
        target.musicFileProgress = null;
    }
}
