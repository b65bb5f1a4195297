/*
 * Base screen for the app's activities: it sets up content, title bars, soft-keyboard detection,
 * dialogs, toasts, analytics page tracking, broadcast handling and Umeng social sharing. onCreate
 * calls onPreCreate before super.onCreate, then registers the internal broadcast receiver, then
 * sets the layout when the subclass gives a nonzero id. Each setContentView overload then captures
 * rootView, wires the title bar and attaches a layout listener that keeps isKeyboardVisible
 * current. That flag decides whether back presses and finishActivity close only the keyboard or
 * also finish the screen, and onDestroy unregisters the receiver.
 */
package com.rennoro.nuts.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.AttrRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.exception.HException;
import com.rennoro.nuts.ui.IHzbUiComponent;
import com.rennoro.nuts.ui.dialog.CommonProgressDialog;
import com.rennoro.nuts.ui.dialog.InfoDialogFragment;
import com.rennoro.nuts.ui.dialog.ListDialog;
import com.rennoro.nuts.ui.dialog.ProgressDialogFragment;
import com.rennoro.nuts.ui.view.TitleBar;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.LogUtil;
import com.rennoro.nuts.util.SoftKeyboardUtil;
import com.rennoro.nuts.util.StringUtil;
import com.rennoro.nuts.util.ThemeManager;
import com.rennoro.nuts.util.umeng.AnalyticUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.lang.reflect.Field;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements IHzbUiComponent {

    /**
     * Notified by the layout listener from registerKeyboardDetector only when the computed
     * visibility flips, not on every layout pass.
     */
    public static interface OnKeyboardVisibleChangedListener {
        public void onKeyboardVisibleChanged(boolean isShown);
    }

    /**
     * Forwards only broadcasts that are non-null and carry an action to handleReceiver, so
     * subclasses overriding that method never see an actionless intent from here.
     */
    private class InternalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && null != intent.getAction()) {
                handleReceiver(context, intent);
            }
        }
    }

    /**
     * Tags under which the dialog fragments are added, so an instance restored by the
     * FragmentManager can be found and removed before a new one is shown.
     */
    private static final String LIST_DIALOG_TAG = "hzb.dialog.list";
    private static final String ALERT_DIALOG_TAG = "hzb.dialog.alert";
    private static final String PROGRESS_DIALOG_TAG = "hzb.dialog.progress";
    private static final String DATE_TIME_PICKER_TAG = "hzb.dialog.date_time_picker";

    /**
     * A single receiver instance, created on first registration and reused by later
     * registerReceiver calls.
     */
    private InternalReceiver mInternalReceiver;
    private ListDialog mListDialog;
    private InfoDialogFragment mInfoDialog;
    private ProgressDialogFragment mProgressDialog;
    private OnKeyboardVisibleChangedListener mOnKeyboardVisibleChangedListener;
    private Toast mToast;

    /**
     * Written by the global layout listener and read by finishActivity; it stays false until
     * content has been set and a layout pass has run.
     */
    public boolean isKeyboardVisible;

    /**
     * Replaced by a new dialog on each startProgressBar call that does not find one already
     * showing.
     */
    protected CommonProgressDialog progressDialog;

    /**
     * 框架层，不可使用，返回要显示的布局ID
     */
    protected abstract int getLayoutResourceId();

    /**
     * 建议在onPreCreate里面初始化子类对象，不要在onCreate里初始化
     * 
     * @param savedInstanceState
     */
    protected void onPreCreate(Bundle savedInstanceState) {
    }

    /**
     * 隐藏指定窗口的软键盘
     * 
     * @param view
     */
    public void hideInputMethod(View view) {
        // Hides the keyboard for the window the view is attached to, via its window token; flag 0
        // asks for no special hide behaviour.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 为指定控件显示软键盘并获取焦点
     * 
     * @param view
     */
    public void showInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
        view.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so anything a subclass sets up here is already in place
        // while the support library restores state from savedInstanceState.
        onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Registers the receiver before any layout, so kick-off and login broadcasts are handled
        // from creation on.
        abstractRegister();
        LogUtil.d("Activity Created -- " + getClass().getSimpleName());
        int layoutResourceId = getLayoutResourceId();
        // A zero id lets the subclass call setContentView itself; whichever overload it uses still
        // runs initBaseView and the keyboard detector.
        if (layoutResourceId != 0) {
            setContentView(layoutResourceId);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // All three overloads run the same two steps after the framework has installed the
        // content, because both need the new view tree; each call adds another layout listener on
        // the new rootView.
        super.setContentView(view, params);
        initBaseView();
        registerKeyboardDetector();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initBaseView();
        registerKeyboardDetector();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initBaseView();
        registerKeyboardDetector();
    }

    /**
     * First child of android.R.id.content, i.e. the root of the layout set by setContentView; null
     * until content exists.
     */
    protected View rootView;

    @Override
    protected void onResume() {
        super.onResume();
        // HomeActivity is left out of Umeng page tracking here; onPause uses the same check, so
        // page start and end stay paired.
        if (!(this instanceof HomeActivity)) {
            MobclickAgent.onPageStart(this.getClass().getSimpleName());
        }
        AnalyticUtil.onResume(this);
        // True only between onResume and onPause; handleException returns at once while it is
        // false.
        isShowing = true;
        LogUtil.d("Activity Resumed -- " + getClass().getSimpleName());
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.d("Activity Started -- " + getClass().getSimpleName());
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.d("Activity Stopped -- " + getClass().getSimpleName());
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        if (!(this instanceof HomeActivity)) {
            MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        }
        AnalyticUtil.onPause(this);
        isShowing = false;
        LogUtil.d("Activity Paused -- " + getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.d("Activity Destroyed -- " + getClass().getSimpleName());
        // unregisterReceiver throws when the receiver was never registered, so the call is wrapped
        // and any exception ignored.
        try {
            if (mInternalReceiver != null) {
                unregisterReceiver(mInternalReceiver);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // A back press while the keyboard is visible only closes the keyboard; a second press then
        // finishes with the slide animation.
        finishActivity(false);
    }

    private boolean isShowing = false;

    @Override
    public boolean isShowing() {
        return isShowing;
    }

    public void handleUnauthorized() {
        // The intent is built from the application context but started from this activity, which
        // stays open beneath the sign-in screen.
        Intent nextIntent = new Intent(MyApp.getContext(), SignInActivity.class);
        startActivity(nextIntent);
        ActivityAnimator.startSlideAnimation(this);
    }

    @Override
    public void handleException(int callTag, HException e) {
        if (!isShowing()) {
            return;
        }
    }

    public void setOnKeyboardVisibleChangedListener(OnKeyboardVisibleChangedListener l) {
        this.mOnKeyboardVisibleChangedListener = l;
    }

    /**
     * 结束Activity
     * 
     * @param ignoreKeyboard true:关闭键盘后结束Activity；false:键盘显示时只关闭键盘。
     * @return 是否结束了Activity
     */
    public boolean finishActivity(boolean ignoreKeyboard) {
        // Example: keyboard shown with ignoreKeyboard false closes the keyboard and returns false;
        // with true it closes the keyboard and also finishes. With no keyboard it finishes and
        // returns true.
        if (isKeyboardVisible) {
            SoftKeyboardUtil.closeSoftKeyboard(this);
            if (!ignoreKeyboard) {
                return false;
            }
        }
        finishWithAnimation();
        return true;
    }

    private void initBaseView() {
        // Must run after super.setContentView, since only then does the content container hold the
        // new layout as its first child.
        ViewGroup parent = (ViewGroup) (getWindow().getDecorView().findViewById(android.R.id.content));
        if (parent != null && parent.getChildCount() > 0) {
            rootView = parent.getChildAt(0);
        }
        // The title bar is looked up again on every setContentView, so a new layout gets its click
        // handling.
        initToolBar();
    }

    private void registerKeyboardDetector() {
        if (rootView != null) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The keyboard counts as shown when the visible window frame is more than a
                    // fifth shorter than the root view. Example: root height 1920 and visible
                    // frame 1000 gives a difference of 920, above 384, so shown; a 72-pixel status
                    // bar alone stays below 384.
                    Rect r = new Rect();
                    rootView.getWindowVisibleDisplayFrame(r);

                    int screenHeight = rootView.getRootView().getHeight();
                    int heightDiff = screenHeight - (r.bottom - r.top);
                    boolean orginValue = isKeyboardVisible;
                    isKeyboardVisible = heightDiff > screenHeight / 5;
                    if ((orginValue != isKeyboardVisible) && mOnKeyboardVisibleChangedListener != null) {
                        mOnKeyboardVisibleChangedListener.onKeyboardVisibleChanged(isKeyboardVisible);
                    }
                }
            });
        }
    }

    public void startProgressBar() {
        // A dialog already on screen is kept and no second one is stacked; a dismissed one is
        // replaced.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                return;
            }
        }
        progressDialog = new CommonProgressDialog(this);
        progressDialog.show();
        // Set after show, so from then on the back key cannot dismiss the dialog and only
        // closeProgressBar does.
        progressDialog.setCancelable(false);
    }

    public void startProgressBar(int backLevelCallTag) {
        startProgressBar();
    }

    public void startProgressBar(String message) {
        startProgressBar();
    }

    /**
     * Dismisses without clearing the reference; isProgressDialogShowing then reports false through
     * isShowing.
     */
    public synchronized void closeProgressBar() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public synchronized boolean isProgressDialogShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    @Override
    public void updateProgress(long max, long progress) {
        // Totals above 1000 are scaled onto 0..1000 so they fit an int. Example: max 5,000,000 and
        // progress 1,250,000 give imax 1000 and iprogress 1000*1,250,000/5,000,000 = 250; the
        // product is computed in long because progress is long.
        int imax, iprogress;
        if (max > 1000L) {
            imax = 1000;
            iprogress = (int) (imax * progress / max);
        } else {
            imax = (int) max;
            iprogress = (int) progress;
        }
        updateProgress(imax, iprogress);
    }

    @Override
    public synchronized void updateProgress(int max, int progress) {
        // Has no effect while mProgressDialog is null.
        if (mProgressDialog != null) {
            mProgressDialog.setMax(max);
            mProgressDialog.setProgress(progress);
        }
    }

    @Override
    public synchronized void closeProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public synchronized void showToast(CharSequence msg, int duration) {
        // One Toast is reused, so a new message replaces the text on screen instead of queueing
        // behind the previous toast; the initial empty text and LENGTH_LONG are overwritten before
        // each show.
        if (mToast == null) {
            mToast = Toast.makeText(this, "", Toast.LENGTH_LONG);
        }
        mToast.setText(msg);
        mToast.setDuration(duration);
        mToast.show();
    }

    public synchronized void showListDialog(List<ListDialog.ListItem> items,
            ListDialog.OnListDialogClickedListener listener) {
        FragmentManager fm = getSupportFragmentManager();
        // After the activity is recreated the field is null, so the dialog restored under the tag
        // is looked up to be removed as well.
        if (mListDialog == null) {
            mListDialog = (ListDialog) fm.findFragmentByTag(LIST_DIALOG_TAG);
        }

        if (mListDialog != null) {
            // The old dialog is removed in its own transaction before the new one is shown under
            // the same tag, so only one list dialog stays attached.
            fm.beginTransaction().remove(mListDialog).commit();
        }
        mListDialog = ListDialog.newInstance(items);
        if (listener != null) {
            mListDialog.setOnListDialogClickedListener(listener);
        }
        mListDialog.show(fm, LIST_DIALOG_TAG);
    }

    public synchronized void showListDialog(List<ListDialog.ListItem> items) {
        showListDialog(items, null);
    }

    /**
     * Every overload funnels into the six-argument form, passing null for the button texts and
     * listener it does not take.
     */
    public void showInfoDialog(CharSequence title, CharSequence message, CharSequence btnText,
            InfoDialogFragment.OnDialogButtonClickListener btnListener) {
        showInfoDialog(title, message, btnText, null, null, btnListener);
    }

    @Override
    public void showInfoDialog(CharSequence title, CharSequence message, CharSequence btnText) {
        showInfoDialog(title, message, btnText, null, null, null);
    }

    public void showInfoDialog(CharSequence title, CharSequence message, CharSequence btnText,
            CharSequence btnText2, InfoDialogFragment.OnDialogButtonClickListener btnListener) {
        showInfoDialog(title, message, btnText, btnText2, null, btnListener);
    }

    public synchronized void showInfoDialog(CharSequence title, CharSequence message, CharSequence btnText,
            CharSequence btnText2, CharSequence btnText3, InfoDialogFragment.OnDialogButtonClickListener btnListener) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (mInfoDialog == null) {
            mInfoDialog = (InfoDialogFragment) fragmentManager.findFragmentByTag(ALERT_DIALOG_TAG);
        }

        if (mInfoDialog != null) {
            fragmentManager.beginTransaction().remove(mInfoDialog).commit();
        }

        // Unlike the list dialog, the listener is set even when it is null.
        mInfoDialog = InfoDialogFragment.newInstance(title, message, btnText, btnText2,
                btnText3);
        mInfoDialog.setOnButtonClickListener(btnListener);
        mInfoDialog.show(fragmentManager, ALERT_DIALOG_TAG);
    }

    @Override
    public int resolveAttribute(@AttrRes int attr) {
        return ThemeManager.resolveAttribute(attr);
    }

    /**
     * Starts an explicit intent for the class and applies the same slide transition as
     * startActivityWithAnimation.
     */
    public void startActivity(Class<? extends Activity> activity) {
        Intent i = new Intent(this, activity);
        startActivity(i);
        ActivityAnimator.startSlideAnimation(this);
    }

    protected void setRootBackgroundColor(int color) {
        // Colours the content container itself, which shows behind rootView wherever the layout is
        // transparent.
        ViewGroup parent = (ViewGroup) (getWindow().getDecorView().findViewById(android.R.id.content));
        if (parent != null) {
            parent.setBackgroundColor(color);
        }
    }

    protected Toolbar mToolbar;

    /**
     * Values for setTitle's titlePos; any value other than TITLE_POS_CENTER takes the left-aligned
     * branch.
     */
    public static final int TITLE_POS_LEFT = 0;
    public static final int TITLE_POS_CENTER = 1;
    
    /**
     * Only acts after setTitle has found mToolbar. When the custom container is visible
     * (center-title mode) the text goes into subtitleTv, which is hidden when blank and ignores
     * color; otherwise the toolbar's own subtitle is used, cleared with null when blank. The
     * toolbar must contain customRootContainer or a NullPointerException is thrown.
     */
    protected void setSubTitle(String subTitle, int color) {
        if (mToolbar != null) {
            View customView = mToolbar.findViewById(R.id.customRootContainer);
            if (customView == null) {
                throw new NullPointerException("can not find custom layout");
            }
            if (customView.getVisibility() == View.VISIBLE) {
                TextView titleTv = (TextView) mToolbar.findViewById(R.id.subtitleTv);
                if (titleTv == null) {
                    throw new NullPointerException("can't find subtitleTv");
                }
                titleTv.setText(subTitle);
                if (StringUtil.isBlank(subTitle)) {
                    titleTv.setVisibility(View.GONE);
                } else {
                    titleTv.setVisibility(View.VISIBLE);
                }
            } else {
                mToolbar.setSubtitle(StringUtil.isBlank(subTitle) ? null : subTitle);
                mToolbar.setSubtitleTextColor(color);
            }
        }
    }
    
    protected void setSubTitle(String subTitle) {
        // White is the default subtitle colour.
        setSubTitle(subTitle, getResources().getColor(android.R.color.white));
    }

    protected void setSubTitle(int substrRes) {
        String subTitle = getResources().getString(substrRes);
        setSubTitle(subTitle);
    }
    
    protected void setSubTtile(int substrRes, int color) {
        setSubTitle(getString(substrRes), color);
    }

    public void setTitle(String title, int titleColor, int titlePos, boolean isShowIcon,
            boolean isShowUpButton) {
        // The toolbar is looked up once and reused by later title calls and by setSubTitle,
        // updateTitleColor and toggleActionBar.
        if (mToolbar == null) {
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
        }
        if (mToolbar != null) {
            // Runs before setSupportActionBar so the button gravity is already changed when the
            // toolbar is installed.
            fixToolbarPos();
            if (isShowUpButton) {
                mToolbar.setNavigationIcon(R.drawable.nav_left_arrow);
            } else {
                mToolbar.setNavigationIcon(null);
            }

            if (isShowIcon) {
                mToolbar.setLogo(R.drawable.ic_launcher);
            } else {
                mToolbar.setLogo(null);
            }
            // Installing the toolbar here makes getSupportActionBar non-null for the branches
            // below.
            setSupportActionBar(mToolbar);
            // Center mode turns off the built-in title and writes into titleTv inside the custom
            // container; the layout must provide both views or a NullPointerException is thrown.
            // Left mode hides the container, which also sends later setSubTitle calls to the
            // toolbar's own subtitle.
            if (titlePos == TITLE_POS_CENTER) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                View customView = mToolbar.findViewById(R.id.customRootContainer);
                if (customView == null) {
                    throw new NullPointerException("can not find custom layout");
                }
                TextView titleTv = (TextView) mToolbar.findViewById(R.id.titleTv);
                if (titleTv == null) {
                    throw new NullPointerException("can not find titleTv");
                }
                titleTv.setText(title);
                titleTv.setTextColor(titleColor);
            } else {
                View customView = mToolbar.findViewById(R.id.customRootContainer);
                if (customView != null) {
                    customView.setVisibility(View.GONE);
                }
                getSupportActionBar().setDisplayShowTitleEnabled(true);
                getSupportActionBar().setTitle(title);
                mToolbar.setTitleTextColor(titleColor);
            }
            // The navigation button passes true, so it closes any open keyboard and finishes in
            // one tap, unlike a back press.
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishActivity(true);
                }
            });
        }
    }
    
    public void setTitle(int resId, int titleColor, int titlePos, boolean isShowIcon,
            boolean isShowUpButton) {
        setTitle(getString(resId), titleColor, titlePos, isShowIcon, isShowUpButton);
    }

    public void setLeftTitle(String title, int titleColor, boolean isShowUpButton) {
        setTitle(title, titleColor, TITLE_POS_LEFT, false, isShowUpButton);
    }

    public void setLeftTitle(int resId, int color, boolean isShowUpButton) {
        setLeftTitle(getString(resId), color, isShowUpButton);
    }

    public void setLeftTitle(String title, boolean isShowUpButton) {
        setTitle(title, ContextCompat.getColor(this, R.color.default_title_color), TITLE_POS_LEFT, false,
                isShowUpButton);
    }

    public void setLeftTitle(int resId, boolean isShowUpButton) {
        setLeftTitle(getString(resId), isShowUpButton);
    }

    public void setLeftTitleWithLogo(String title, int titleColor) {
        setTitle(title, titleColor, TITLE_POS_LEFT, true,
                false);
    }

    public void setLeftTitleWithLogo(int resId, int color) {
        setLeftTitleWithLogo(getString(resId), color);
    }

    public void setCenterTitle(int titleResId, boolean isShowUpButton) {
        setCenterTitle(getString(titleResId), isShowUpButton);
    }

    public void setCenterTitle(String title, boolean isShowUpButton) {
        // 0xFFFFFFFF is opaque white in ARGB.
        setCenterTitle(title, 0xFFFFFFFF, isShowUpButton);
    }

    public void setCenterTitle(String title, int titleColor, boolean isShowUpButton) {
        setTitle(title, titleColor, TITLE_POS_CENTER, false,
                isShowUpButton);
    }

    public void setCenterTitle(int titleRes, int titleColor, boolean isShowUpButton) {
        setCenterTitle(getString(titleRes), titleColor, isShowUpButton);
    }
    
    protected void updateTitleColor(int titleColor) {
        if (mToolbar != null) {
            TextView tv = (TextView) mToolbar.findViewById(R.id.titleTv);
            // Assumes the toolbar layout contains titleTv, as the center-title mode requires.
            tv.setTextColor(titleColor);
        }
    }

    public void toggleActionBar() {
        // Does nothing until setTitle has found the toolbar.
        if (mToolbar != null) {
            if (mToolbar.getVisibility() == View.VISIBLE) {
                mToolbar.setVisibility(View.GONE);
            } else {
                mToolbar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 通过反射将Toolbar按钮设为垂直居中
     * 
     * @return 是否设置成功
     */
    protected boolean fixToolbarPos() {
        // Sets Toolbar's private mButtonGravity by reflection so the navigation and action buttons
        // are vertically centred; returns false and logs when the field is missing or cannot be
        // set, leaving the toolbar unchanged.
        if (mToolbar != null) {
            try {
                Field field = Toolbar.class.getDeclaredField("mButtonGravity");
                field.setAccessible(true);
                field.set(mToolbar, Gravity.CENTER_VERTICAL);
                return true;
            } catch (NoSuchFieldException e) {
                LogUtil.e("can not find 'mButtonGravity'");
            } catch (IllegalAccessException e) {
                LogUtil.e("set 'mButtonGravity' fail");
            }
        }
        return false;
    }

    private void initToolBar() {
        // Clicking LEFT requests finish, closing any keyboard first, and only then calls
        // onLeftPressed, so that hook runs while the screen is already finishing.
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        if (mTitleBar != null) {
            mTitleBar.setTitleBarOnClickListener(new TitleBar.TitleBarOnClickListener() {

                @Override
                public boolean onClick(TitleBar.TitleButton btnClicked) {
                    switch (btnClicked) {
                        case LEFT:
                            BaseActivity.this.finishActivity(true);
                            BaseActivity.this.onLeftPressed();
                            break;
                        case RIGHT1:
                            BaseActivity.this.onRight1Pressed();
                            break;
                        case RIGHT2:
                            BaseActivity.this.onRight2Pressed();
                            break;
                    }
                    return false;
                }
            });
        }
    }
    
    /**
     * Empty hooks for the title bar buttons; subclasses override the ones they need.
     */
    protected void onLeftPressed() {}
    protected void onRight1Pressed() {}
    protected void onRight2Pressed() {}

    protected TitleBar mTitleBar;
    
    public void startActivityWithAnimation(Intent intent) {
        startActivity(intent);
        ActivityAnimator.startSlideAnimation(this);
    }

    public void finishWithAnimation() {
        // The transition override comes right after finish, where Android applies it to this exit.
        finish();
        ActivityAnimator.endSlideAnimation(this);
    }

    public void startSlideAnimation() {
        ActivityAnimator.PullRightPushLeft(this);
    }

    public void endSlideAnimation() {
        ActivityAnimator.PullLeftPushRight(this);
    }

    /**
     * Entry and exit fades use the same fade-in/fade-out pair.
     */
    public void startFadeAnimation() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void endFadeAnimation() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    // -------开始注册广播-------

    public static final String ACTION_KICK_OFF = "com.rennoro.nuts.Intent_KICK_OFF";
    /**
     * registerReceiver adds both actions to every filter, whatever actions the caller passes; a
     * login broadcast rebuilds the screen and a kick-off broadcast finishes it.
     */
    public static final String ACTION_ACTION_LOGIN = "com.rennoro.nuts.Intent_ACTION_LOGIN";

    /**
     * register the receiver.
     */
    public void abstractRegister() {
        // Called from onCreate; subclasses can override it to pass more actions, which are added
        // next to the two built-in ones.
        registerReceiver(new String[] { ACTION_KICK_OFF });
    }

    protected final void registerReceiver(String[] actionArray) {
        // A null array registers nothing at all, not even the two built-in actions.
        if (actionArray != null) {
            IntentFilter intentfilter = new IntentFilter();
            intentfilter.addAction(ACTION_KICK_OFF);
            intentfilter.addAction(ACTION_ACTION_LOGIN);
            for (String action : actionArray) {
                intentfilter.addAction(action);
            }
            if (mInternalReceiver == null) {
                mInternalReceiver = new InternalReceiver();
            }
            registerReceiver(mInternalReceiver, intentfilter);
        }
    }

    protected void handleReceiver(Context context, Intent intent) {
        if (intent != null) {
            // Separate checks, not else-if; since the two constants differ, one intent triggers at
            // most one handler.
            if (ACTION_KICK_OFF.equals(intent.getAction())) {
                handleKickOffReceiver();
            }
            if (ACTION_ACTION_LOGIN.equals(intent.getAction())) {
                handleLoginReceiver();
            }
        }
    }

    protected void handleKickOffReceiver() {
        // Finishes without the slide animation that finishWithAnimation adds.
        finish();
    }

    protected void handleLoginReceiver() {
        // recreate rebuilds the activity, so onCreate, the receiver registration and the title
        // setup all run again.
        recreate();
    }

    // -------结束注册广播-------

    // -------开始第三方登录验证分享-------

    /**
     * 分享输入参数可以选择性为空
     * 
     * @param title 分享主标题，若有详情，则为标题，否则即为内容
     * @param content 分享详情，若有详情，则为内容，否则主标题为内容
     * @param url 分享网址或者跳转页面地址
     * @param imgUrl 分享图片地址
     */
    public void directShareToWeixin(String title, String content, String url, String imgUrl) {
        // With no content, the title becomes the shared text and no title is sent. Example: title
        // "A" with an empty content shares text "A" and no title.
        if (StringUtil.isBlank(content)) {
            content = title;
            title = null;
        }
        // A null imgUrl shares no image; each other part is added only when not blank.
        UMImage image = imgUrl == null ? null : new UMImage(this, imgUrl);
        ShareAction share = new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN);
        if (!StringUtil.isBlank(content)) {
            share.withText(content);
        }
        if (!StringUtil.isBlank(title)) {
            share.withTitle(title);
        }
        if (!StringUtil.isBlank(url)) {
            share.withTargetUrl(url);
        }
        if (image != null) {
            share.withMedia(image);
        }
        share.share();
    }
    
    /**
     * 分享输入参数可以选择性为空
     * 
     * @param title 分享主标题，同时作为分享内容
     * @param content 分享详情（朋友圈不使用）
     * @param url 分享网址或者跳转页面地址
     * @param imgUrl 分享图片地址
     */
    public void directShareToWeixinCircle(String title, String content, String url, String imgUrl) {
        // The title supplies both the text and the title of a WeChat Moments share.
        UMImage image = imgUrl == null ? null : new UMImage(this, imgUrl);
        ShareAction share = new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        if (!StringUtil.isBlank(title)) {
            share.withText(title);
        }
        if (!StringUtil.isBlank(title)) {
            share.withTitle(title);
        }
        if (!StringUtil.isBlank(url)) {
            share.withTargetUrl(url);
        }
        if (image != null) {
            share.withMedia(image);
        }
        share.share();
    }

    public void directShareToWeibo(String content, String url, String imgUrl) {
        // A Weibo share carries only text, link and image, each added when present.
        UMImage image = imgUrl == null ? null : new UMImage(this, imgUrl);
        ShareAction share = new ShareAction(this).setPlatform(SHARE_MEDIA.SINA);
        if (!StringUtil.isBlank(content)) {
            share.withText(content);
        }
        if (!StringUtil.isBlank(url)) {
            share.withTargetUrl(url);
        }
        if (image != null) {
            share.withMedia(image);
        }
        share.share();
    }

    private UMShareAPI mShareAPI;

    /**
     * Fetched once per activity on first use and then reused; synchronized so concurrent first
     * calls get the same instance.
     */
    public synchronized UMShareAPI getShareAPI() {
        if (mShareAPI == null) {
            mShareAPI = UMShareAPI.get(this);
        }
        return mShareAPI;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to the Umeng share API, so results from screens it
        // launched for sharing or authorization reach it.
        getShareAPI().onActivityResult(requestCode, resultCode, data);
    }

}
