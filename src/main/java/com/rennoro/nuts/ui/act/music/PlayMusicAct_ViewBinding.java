/*
 * Looks up each view of PlayMusicAct in a given root and stores it in the activity's matching
 * field. For the clickable ones it also installs a listener that forwards to onViewClicked, and
 * unbind reverses all of it. The constructor must run after the activity's content is set, because
 * findRequiredView throws when an id is missing and castView throws when the view has another
 * class. Four views (the progress bar, comment count, download progress and seek bar) are bound
 * without listeners. Each clickable view is also kept in a field of this class, so unbind can
 * detach its listener after the activity's fields are nulled.
 */
package com.rennoro.nuts.ui.act.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.ProgressButton;

/**
 * Binds PlayMusicAct's view fields and routes its 16 @OnClick ids to onViewClicked. The literal
 * ids of the annotation are the R.id values pinned in res/values/public.xml.
 */
public class PlayMusicAct_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind sees null and throws.
   */
  private PlayMusicAct target;

  /**
   * These View fields hold the same views that got click listeners; they are kept only so unbind
   * can remove those listeners.
   */
  private View view2131297409;

  private View view2131297416;

  private View view2131297443;

  private View view2131297415;

  private View view2131297418;

  private View view2131297435;

  private View view2131297417;

  private View view2131297444;

  private View view2131297413;

  private View view2131297434;

  private View view2131297430;

  private View view2131297433;

  private View view2131297441;

  private View view2131297442;

  private View view2131297411;

  private View view2131297410;

  @UiThread
  public PlayMusicAct_ViewBinding(PlayMusicAct target) {
    // The decor view is the window's root, so every id in the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayMusicAct_ViewBinding(final PlayMusicAct target, View source) {
    this.target = target;

    // One local is reused for each lookup, since every clickable view is found, cast, stored and
    // wired in turn.
    View view;
    // The description names the field and the method; Utils puts it into the exception raised when
    // the id is absent from source.
    view = Utils.findRequiredView(source, R.id.music_already, "field 'musicAlready' and method 'onViewClicked'");
    target.musicAlready = Utils.castView(view, R.id.music_already, "field 'musicAlready'", ImageView.class);
    view2131297409 = view;
    // DebouncingOnClickListener ignores a click that follows too closely on one already handled,
    // so a quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click goes to the same method with the clicked view, so onViewClicked must tell
        // the 16 views apart by their id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_cover, "field 'musicCover' and method 'onViewClicked'");
    // castView checks the view against the field's type, here ImageView; if the layout switches to
    // another widget class, this line fails.
    target.musicCover = Utils.castView(view, R.id.music_cover, "field 'musicCover'", ImageView.class);
    view2131297416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_title, "field 'musicTitle' and method 'onViewClicked'");
    // Text views are bound the same way as images; only the class passed to castView differs.
    target.musicTitle = Utils.castView(view, R.id.music_title, "field 'musicTitle'", TextView.class);
    view2131297443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_count, "field 'musicCount' and method 'onViewClicked'");
    target.musicCount = Utils.castView(view, R.id.music_count, "field 'musicCount'", TextView.class);
    view2131297415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener use findRequiredViewAsType, which finds and casts in one step and
    // keeps no reference in this class.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.music_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.musicCommentNum = Utils.findRequiredViewAsType(source, R.id.music_comment_num, "field 'musicCommentNum'", TextView.class);
    target.musicDownloadProgress = Utils.findRequiredViewAsType(source, R.id.music_download_progress, "field 'musicDownloadProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.music_download, "field 'musicDownload' and method 'onViewClicked'");
    // The field is typed RelativeLayout, so the layout must declare music_download as that class
    // or a subclass of it.
    target.musicDownload = Utils.castView(view, R.id.music_download, "field 'musicDownload'", RelativeLayout.class);
    view2131297418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_play, "field 'musicPlay' and method 'onViewClicked'");
    // music_play must be the app's ProgressButton widget in the layout, or the cast fails.
    target.musicPlay = Utils.castView(view, R.id.music_play, "field 'musicPlay'", ProgressButton.class);
    view2131297435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_current_time, "field 'musicCurrentTime' and method 'onViewClicked'");
    // The time labels are clickable as well, so taps on them also reach onViewClicked.
    target.musicCurrentTime = Utils.castView(view, R.id.music_current_time, "field 'musicCurrentTime'", TextView.class);
    view2131297417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seek bar gets no click listener here, only its field.
    target.musicSeekBar = Utils.findRequiredViewAsType(source, R.id.music_seekBar, "field 'musicSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.music_total_time, "field 'musicTotalTime' and method 'onViewClicked'");
    target.musicTotalTime = Utils.castView(view, R.id.music_total_time, "field 'musicTotalTime'", TextView.class);
    view2131297444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_comment, "field 'musicComment' and method 'onViewClicked'");
    // Like the download control, the comment area is a RelativeLayout and is clicked as a whole
    // container.
    target.musicComment = Utils.castView(view, R.id.music_comment, "field 'musicComment'", RelativeLayout.class);
    view2131297413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_next, "field 'musicNext' and method 'onViewClicked'");
    target.musicNext = Utils.castView(view, R.id.music_next, "field 'musicNext'", ImageView.class);
    view2131297434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_list, "field 'musicList' and method 'onViewClicked'");
    target.musicList = Utils.castView(view, R.id.music_list, "field 'musicList'", ImageView.class);
    view2131297430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_mix, "field 'musicMix' and method 'onViewClicked'");
    target.musicMix = Utils.castView(view, R.id.music_mix, "field 'musicMix'", ImageView.class);
    view2131297433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_share, "field 'musicShare' and method 'onViewClicked'");
    target.musicShare = Utils.castView(view, R.id.music_share, "field 'musicShare'", TextView.class);
    view2131297441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_timer, "field 'musicTimer' and method 'onViewClicked'");
    target.musicTimer = Utils.castView(view, R.id.music_timer, "field 'musicTimer'", TextView.class);
    view2131297442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_before, "field 'musicBefore' and method 'onViewClicked'");
    // The order of lookups does not change the result; each step depends only on its own id.
    target.musicBefore = Utils.castView(view, R.id.music_before, "field 'musicBefore'", ImageView.class);
    view2131297411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_article_detail, "field 'musicArticleDetail' and method 'onViewClicked'");
    target.musicArticleDetail = Utils.castView(view, R.id.music_article_detail, "field 'musicArticleDetail'", ImageView.class);
    view2131297410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayMusicAct target = this.target;
    // Unbinding twice fails fast instead of touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above trips on any later call even if
    // a step below throws.
    this.target = null;

    // Nulling the activity's fields drops its references to the views; any use of them after
    // unbind sees null.
    target.musicAlready = null;
    target.musicCover = null;
    target.musicTitle = null;
    target.musicCount = null;
    // Listener-less views are only nulled on the activity, since this class holds nothing for
    // them.
    target.progressBar = null;
    target.musicCommentNum = null;
    target.musicDownloadProgress = null;
    target.musicDownload = null;
    target.musicPlay = null;
    target.musicCurrentTime = null;
    target.musicSeekBar = null;
    target.musicTotalTime = null;
    target.musicComment = null;
    target.musicNext = null;
    target.musicList = null;
    target.musicMix = null;
    target.musicShare = null;
    target.musicTimer = null;
    target.musicBefore = null;
    target.musicArticleDetail = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // target; the field is then nulled.
    view2131297409.setOnClickListener(null);
    view2131297409 = null;
    view2131297416.setOnClickListener(null);
    view2131297416 = null;
    view2131297443.setOnClickListener(null);
    view2131297443 = null;
    view2131297415.setOnClickListener(null);
    view2131297415 = null;
    view2131297418.setOnClickListener(null);
    view2131297418 = null;
    view2131297435.setOnClickListener(null);
    view2131297435 = null;
    view2131297417.setOnClickListener(null);
    view2131297417 = null;
    view2131297444.setOnClickListener(null);
    view2131297444 = null;
    view2131297413.setOnClickListener(null);
    view2131297413 = null;
    view2131297434.setOnClickListener(null);
    view2131297434 = null;
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
    view2131297433.setOnClickListener(null);
    view2131297433 = null;
    view2131297441.setOnClickListener(null);
    view2131297441 = null;
    view2131297442.setOnClickListener(null);
    view2131297442 = null;
    view2131297411.setOnClickListener(null);
    view2131297411 = null;
    view2131297410.setOnClickListener(null);
    view2131297410 = null;
  }
}
