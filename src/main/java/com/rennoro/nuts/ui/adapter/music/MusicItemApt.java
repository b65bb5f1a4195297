/*
 * Shows a list of songs, one row per song, with its title and an icon that tells whether a local
 * file path is recorded. Rows are built from a fixed layout, and the three views are found through
 * the matching binding class. A click on a row is passed to the listener held by the base adapter,
 * along with the row position and its song.
 */
package com.rennoro.nuts.ui.adapter.music;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.Song;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;

import java.util.HashMap;

public class MusicItemApt extends BaseRecyclerViewAdapter<Song, MusicItemApt.MusicItemHolder> {
    static class MusicItemHolder extends BaseHolder {
        @BindView(R.id.music_file_title)
        TextView musicFileTitle;
        @BindView(R.id.music_file_tag)
        ImageView musicFileTag;
        @BindView(R.id.music_file_progress)
        TextView musicFileProgress;

        public MusicItemHolder(View itemView) {
            super(itemView);
        }
    }

    public boolean isEditState = false;
    private HashMap<Integer, Boolean> isSelectedMap = new HashMap<>();
    private MusicItemHolder holder;

    public MusicItemApt(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adpter_column_audio_list;
    }

    @Override
    protected MusicItemHolder onCreateViewHolder(View view) {
        holder = new MusicItemHolder(view);
        return holder;
    }

    @Override
    protected void onBindViewHolder(MusicItemHolder viewHolder, final Song data, final int position) {
        // The progress text is hidden on every bind, so a recycled row never shows a value left
        // from an earlier song.
        viewHolder.musicFileProgress.setVisibility(View.GONE);
        viewHolder.musicFileTitle.setText(data.getTitle());
        String localPath = data.getLocalPath();
        // TextUtils.isEmpty is true for both null and "", so a song with either path gets the
        // not-downloaded icon.
        if (TextUtils.isEmpty(localPath)) {
            viewHolder.musicFileTag.setImageResource(R.drawable.ic_column_list_undownload);
        } else {
            viewHolder.musicFileTag.setImageResource(R.drawable.ic_column_list_download);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is looked up when the click happens, not when the row is bound. A
                // listener set after binding still gets the click, and no listener means the click
                // is ignored.
                if (getListener() != null) {
                    getListener().onItemClick(view, position, data);
                }
            }
        });
    }
}
