/*
 * Binds an audio resource row: it shows the resource text and formatted duration, and a tap on the
 * row starts or stops playback through the shared AudioPlayUtil singleton. Each bindView call
 * builds a fresh AudioPlayListener that captures this bind's data and views, and hands it to the
 * player only when this row starts playing. The play/pause icon comes from the player's isPlaying
 * state for this resource id, and tagged progress callbacks drive the progress bar.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.LiveMessageModel;
import com.rennoro.nuts.model.ResourceModel;
import com.rennoro.nuts.model.resource.ResourceResAudioModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.util.AudioPlayUtil;
import com.rennoro.nuts.util.TimeUtil;

public class ResourceResAudioHolder extends BaseMultipleTypeHolder<ResourceResAudioModel> {


    @BindView(R.id.column_audio_layout)
    RelativeLayout mAudioLayout;

    @BindView(R.id.column_audio_play)
    ImageView columnAudioPlay;

    @BindView(R.id.column_audio_title)
    TextView columnAudioTitle;

    @BindView(R.id.column_audio_duration)
    TextView columnAudioDuration;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    public ResourceResAudioHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Context context, View view, final ResourceResAudioModel data, final int position) {
        ResourceModel resource = data.getResource();
        String description = resource.getDesc();
        final String audioMsg = resource.getTxt();
        double duration=resource.getDuration();
        String title = resource.getUrlTitle();
        final String resourceId = data.getResource().getId();


        columnAudioDuration.setText(TimeUtil.formatSecond(duration));
        columnAudioTitle.setText(audioMsg);

        // The player is a process-wide singleton, so playback state survives holder recycling and
        // is shared by every caller of getInstance.
        final AudioPlayUtil instance = AudioPlayUtil.getInstance();
        // Built anew on each bind so its callbacks act on this bind's data and this holder's
        // views.
        final AudioPlayUtil.AudioPlayListener listener = new AudioPlayUtil.AudioPlayListener() {
            @Override
            public void start(LiveMessageModel message) {
                progressBar.setVisibility(View.VISIBLE);
                // A max of 100 matches the percentage that classprogress writes into the bar.
                progressBar.setMax(100);
            }

            @Override
            public void progress(LiveMessageModel message, int max, int current) {

            }

            @Override
            public void stop(LiveMessageModel message) {
                // Stopping resets the row to its idle look: play icon, zero progress, bar hidden
                // but still taking layout space.
                columnAudioPlay.setImageResource(R.drawable.ic_column_play);
                progressBar.setProgress(0);
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void stopComplete(LiveMessageModel message){

            }

            @Override
            public void complete(LiveMessageModel message) {
                columnAudioPlay.setImageResource(R.drawable.ic_column_play);
                progressBar.setProgress(0);
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void classprogress(LiveMessageModel message, int max, int current, String tag) {
                // Progress events carry a tag, and only events whose tag equals this resource's id
                // move the bar, so another resource's progress does not show here.
                if (tag.equals(data.getResource().getId())) {
                    // Casting before dividing avoids integer division: current 30 of max 120 gives
                    // 0.25 × 100 = 25.0, set as 25, where int division would give 0.
                    double result = ((double) current / max) * 100;
                    progressBar.setProgress((int) result);
                }
            }
        };
        // A recycled holder can be rebound while something is playing, so the icon comes from the
        // player's state for this id, not from an earlier bind.
        if (instance.isPlaying(resourceId)) {
            columnAudioPlay.setImageResource(R.drawable.ic_column_pause);
        } else {
            columnAudioPlay.setImageResource(R.drawable.ic_column_play);
        }


        mAudioLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (instance.isPlaying(resourceId)) {
                    columnAudioPlay.setImageResource(R.drawable.ic_column_play);
                    AudioPlayUtil.getInstance().Classclose();

                } else {
                    columnAudioPlay.setImageResource(R.drawable.ic_column_pause);
                    instance.setListener(listener);
                    // The listener is registered before playUrl so it is in place when playback of
                    // this url, tagged with the resource id, begins.
                    AudioPlayUtil.getInstance().playUrl(data.getResource().getUrl(), data.getResource().getId());
                }
            }
        });


    }
}
