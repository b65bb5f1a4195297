/*
 * Looks up views inside a source layout, assigns them to fields of a HomeMeFgm and routes their
 * clicks to its methods, then undoes all of it in unbind. The constructor resolves each id with a
 * required lookup, casts it where the target field needs a narrower type, and keeps each clickable
 * view in its own private field. unbind uses those kept views to detach the listeners and nulls
 * every bound field on the target. One binding serves one view hierarchy and must be unbound
 * exactly once, since a second unbind throws.
 */
package com.rennoro.nuts.ui.act.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class HomeMeFgm_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private HomeMeFgm target;

  /**
   * Each clickable view is kept here so unbind can remove its listener without searching the
   * layout again.
   */
  private View view2131297913;

  private View view2131297914;

  private View view2131297912;

  private View view2131297729;

  private View view2131297447;

  private View view2131296899;

  private View view2131296853;

  private View view2131296323;

  private View view2131297445;

  private View view2131297406;

  private View view2131296692;

  private View view2131296650;

  private View view2131296496;

  private View view2131297692;

  private View view2131297709;

  private View view2131297000;

  private View view2131296942;

  @UiThread
  public HomeMeFgm_ViewBinding(final HomeMeFgm target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method involved and is used in the exception
    // message when the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.user_icon, "field 'user_icon' and method 'clickUserIcon'");
    // The cast throws if the view is not an ImageView, so the layout and the field type must
    // agree.
    target.user_icon = Utils.castView(view, R.id.user_icon, "field 'user_icon'", ImageView.class);
    view2131297913 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on
    // the icon reaches clickUserIcon once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name, "field 'user_name' and method 'onViewClicked'");
    // user_name is typed as EditText, so the layout element with this id must be an EditText or a
    // subclass for the cast to succeed.
    target.user_name = Utils.castView(view, R.id.user_name, "field 'user_name'", EditText.class);
    view2131297914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // user_name, user_desc and download_layout all call onViewClicked(View), so that method
        // must branch on the id of p0 to know which view was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_desc, "field 'user_desc' and method 'onViewClicked'");
    target.user_desc = Utils.castView(view, R.id.user_desc, "field 'user_desc'", TextView.class);
    view2131297912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound to fields without listeners, so no view reference is kept for
    // them and unbind only nulls the field.
    target.unread_msg_num = Utils.findRequiredViewAsType(source, R.id.unread_msg_num, "field 'unread_msg_num'", TextView.class);
    target.unread_customer_num = Utils.findRequiredViewAsType(source, R.id.unread_customer_num, "field 'unread_customer_num'", TextView.class);
    // my_pub_live_line is stored as a plain View, so any view type in the layout is accepted here.
    target.my_pub_live_line = Utils.findRequiredView(source, R.id.my_pub_live_line, "field 'my_pub_live_line'");
    view = Utils.findRequiredView(source, R.id.songguo_layout, "field 'my_songguo_layout' and method 'clickSongguo'");
    target.my_songguo_layout = Utils.castView(view, R.id.songguo_layout, "field 'my_songguo_layout'", LinearLayout.class);
    view2131297729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSongguo();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_pub_live_layout, "field 'my_pub_live_layout' and method 'clickMyPubLine'");
    target.my_pub_live_layout = Utils.castView(view, R.id.my_pub_live_layout, "field 'my_pub_live_layout'", LinearLayout.class);
    view2131297447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyPubLine();
      }
    });
    // The content and login containers are plain Views, so no cast happens and any view type under
    // these ids is accepted.
    target.mContentLayout = Utils.findRequiredView(source, R.id.fgm_me_content, "field 'mContentLayout'");
    target.mLoginLayout = Utils.findRequiredView(source, R.id.fgm_me_login_fragment, "field 'mLoginLayout'");
    view = Utils.findRequiredView(source, R.id.download_layout, "field 'downloadLayout' and method 'onViewClicked'");
    target.downloadLayout = Utils.castView(view, R.id.download_layout, "field 'downloadLayout'", LinearLayout.class);
    view2131296899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.colectNUm = Utils.findRequiredViewAsType(source, R.id.collect_num, "field 'colectNUm'", TextView.class);
    target.authorNUm = Utils.findRequiredViewAsType(source, R.id.attention_author_num, "field 'authorNUm'", TextView.class);
    // From here on the views have no field on target; they exist only to carry a listener, so the
    // private view field is the sole reference to them.
    view = Utils.findRequiredView(source, R.id.custom_layout, "method 'clickCustom'");
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCustom();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_order_layout, "method 'clickActOrder'");
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickActOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_line_layout, "method 'clickMyLine'");
    view2131297445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_layout, "method 'clickMsg'");
    view2131297406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.column_order_layout, "method 'clickColumnOrder'");
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickColumnOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_layout, "method 'clickCollect'");
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_author_layout, "method 'clickAttentionAuthor'");
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAttentionAuthor();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout, "method 'clickSetting'");
    view2131297692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_layout, "method 'clickShare'");
    view2131297709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.forum_layout, "method 'clickForumIcon'");
    view2131297000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForumIcon();
      }
    });
    // Feedback calls the no-argument onViewClicked overload, unlike the earlier views, which pass
    // the clicked view to onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.feedback_layout, "method 'onViewClicked'");
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing this.target first makes any later unbind call fail the null
    // check.
    HomeMeFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the fragment object itself lives on.
    target.user_icon = null;
    target.user_name = null;
    target.user_desc = null;
    target.unread_msg_num = null;
    target.unread_customer_num = null;
    target.my_pub_live_line = null;
    target.my_songguo_layout = null;
    target.my_pub_live_layout = null;
    target.mContentLayout = null;
    target.mLoginLayout = null;
    target.downloadLayout = null;
    target.colectNUm = null;
    target.authorNUm = null;

    // Each anonymous listener captures target, so clearing the listener drops the view's reference
    // back to the fragment.
    view2131297913.setOnClickListener(null);
    view2131297913 = null;
    view2131297914.setOnClickListener(null);
    view2131297914 = null;
    view2131297912.setOnClickListener(null);
    view2131297912 = null;
    view2131297729.setOnClickListener(null);
    view2131297729 = null;
    view2131297447.setOnClickListener(null);
    view2131297447 = null;
    view2131296899.setOnClickListener(null);
    view2131296899 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131297445.setOnClickListener(null);
    view2131297445 = null;
    view2131297406.setOnClickListener(null);
    view2131297406 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131297692.setOnClickListener(null);
    view2131297692 = null;
    view2131297709.setOnClickListener(null);
    view2131297709 = null;
    view2131297000.setOnClickListener(null);
    view2131297000 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
  }
}
