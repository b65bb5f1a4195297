/*
 * Base activity that sets up the shared title bar, status-bar spacing, analytics, keyboard
 * dismissal, runtime permissions and sharing for its subclasses. On a restore, onCreate first
 * removes every fragment the framework brought back, then makes the system bars full-screen;
 * setContentView then colors the status bar and sizes the placeholder view. initHeader looks up
 * all title-bar views into the protected fields and only then calls the subclass's setHeader, so
 * the header setters below depend on initHeader having run and on the layout containing those ids.
 * requestPermission stores a callback that onRequestPermissionsResult later fires for the request
 * code CODE.
 */
package com.rennoro.nuts.ui.act.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.ui.act.base.iface.LibBaseAct;
import com.rennoro.nuts.ui.act.music.BottomMusicFgm;
import com.rennoro.nuts.ui.dialog.share.IShareModel;
import com.rennoro.nuts.ui.dialog.share.ShareDialogFgm;
import com.rennoro.nuts.ui.util.ResourceUtil;
import com.rennoro.nuts.ui.util.ViewUtil;
import com.rennoro.nuts.ui.widget.StatusBarUtil;
import com.rennoro.nuts.util.UMUtil;
import com.lz.easyhttp.tools.CheckTool;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 所有 Activity 基类
 */
public abstract class BaseAct extends LibBaseAct implements Constants {
    /**
     * Request code passed to ActivityCompat.requestPermissions; onRequestPermissionsResult only
     * handles results carrying this value.
     */
    public static final int CODE = 1206;
    /**
     * 左边
     */
    protected RelativeLayout mToolbarLeftBtn;
    protected TextView mToolbarLeftText;
    protected ImageView mToolbarLeftTextRightDrawable;
    protected ImageView mToolbarLeftImg;
    /**
     * 右边
     */
    protected RelativeLayout mToolbarRightBtn;
    protected ImageView mToolbarRightImg;
    protected TextView mToolbarRightText;
    /**
     * 标题
     */
    protected TextView mToolbarTitleText;
    protected ImageView mToolbarTitleImage;
    /**
     * toolbar
     */
    protected Toolbar mToolbar;
    protected LinearLayout mTitleBar;
    /**
     * 状态栏占位
     */
    protected View mCommonStatusView;
    protected View mTitleLine;
    /**
     * Holds the callback from the latest requestPermission call; an earlier pending callback is
     * replaced and never receives its result.
     */
    public PermissionCallback permissionCallback;
    BottomMusicFgm mControlsFragment;
    /**
     * Called by the back button set up through setLeftBack; assigned through setBackListener.
     */
    private onBackClickListener listener;

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The framework restores fragments inside super.onCreate, so they can only be removed
        // after it returns.
        super.onCreate(savedInstanceState);
        //恢复时移除系统重建的 fragment
        if (savedInstanceState != null) {
            // Removes each restored fragment so subclasses that add their fragments again in
            // onCreate do not end up with a duplicate stacked over the restored one; null entries
            // in the list are skipped, and nothing is committed when the list is empty.
            FragmentManager fm = getSupportFragmentManager();
            List<Fragment> fragments = fm.getFragments();
            if (!CheckTool.isEmpty(fragments)) {
                FragmentTransaction ft = fm.beginTransaction();
                for (Fragment fgm : fragments) {
                    if (null != fgm) {
                        ft.remove(fgm);
                    }
                }
                ft.commit();
            }
        }
        StatusBarUtil.systemBarFull(this);
    }

    /**
     * 隐藏虚拟按键
     */
    public void setHideVirtualKey(Window window) {
        // Lays content out under hidden navigation and status bars; LAYOUT_STABLE keeps the insets
        // from changing as the bars show and hide.
        int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN;
        //api 19 及以上增加沉浸式效果
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Sticky immersive mode lets a swipe show the bars only for a short time, after which
            // they hide again without this flag being set a second time.
            flag |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            flag |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        window.getDecorView().setSystemUiVisibility(flag);
    }

    /**
     * 覆盖 setContentView
     */
    @Override
    public void setContentView(int layoutResID) {
        // The layout must be inflated first so the status-bar color and the placeholder sizing
        // below act on the new content.
        super.setContentView(layoutResID);
        StatusBarUtil.setStatusBarColorApi21(this);
        if (mToolbar != null && getSupportActionBar() != null) {
            //代码设置隐藏标题，以确保在所有模式下标题不可见
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        if (mCommonStatusView != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                mCommonStatusView.setVisibility(View.GONE);
            } else {
                mCommonStatusView.setVisibility(View.VISIBLE);
                // Gives the placeholder exactly the status bar's height so the title bar sits just
                // below the status bar that content is drawn under; on older APIs the placeholder
                // is removed, as the content does not go under the bar there.
                mCommonStatusView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(getApplicationContext())));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports page resume to the Umeng analytics agent; it is paired with the onPause call
        // below to measure the session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected final void initHeader() {
        mCommonStatusView = findById(R.id.common_status_view);
        mTitleBar = findById(R.id.common_title_layout);
        mToolbar = findById(R.id.easy_toolbar);
        mToolbarLeftBtn = findById(R.id.toolbar_left_btn);
        mToolbarLeftText = findById(R.id.toolbar_left_text);
        mToolbarLeftTextRightDrawable = findById(R.id.toolbar_left_text_right_drawable);
        mToolbarLeftImg = findById(R.id.toolbar_left_img);
        mToolbarRightBtn = findById(R.id.toolbar_right_btn);
        mToolbarRightImg = findById(R.id.toolbar_right_img);
        mToolbarRightText = findById(R.id.toolbar_right_text);
        mToolbarTitleText = findById(R.id.toolbar_title_text);
        mToolbarTitleImage = findById(R.id.toolbar_title_img);
        mTitleLine = findById(R.id.title_line);

        setHeader();


    }

    protected abstract void setHeader();

    @Override
    protected void initFooter() {

    }


    /************************
     *
     * findViewById
     *
     *************************/

    protected <T extends View> T findById(@IdRes int id) {
        // Searches the root view returned by getBaseActView rather than the window, so only views
        // inside that root are found.
        return ViewUtil.findById(getBaseActView(), id);
    }

    protected <T extends View> T findById(@NonNull View view, @IdRes int id) {
        return ViewUtil.findById(view, id);
    }

    protected <T extends View> T findById(@NonNull Dialog dialog, @IdRes int id) {
        return ViewUtil.findById(dialog, id);
    }


    /************************
     *
     * 设置头
     *
     *************************/


    public Toolbar getNutsToolbar() {
        return mToolbar;
    }

    /**
     * 获取 NutsToolbarLayout
     *
     *
     */
    public LinearLayout getNutsToolbarLayout() {
        return mTitleBar;
    }

    /**
     * 是否显示 Toolbar
     *
     */
    public void showToolbar(boolean show) {
        mToolbar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 标题栏背景色
     *
     * @param bgRes 资源
     */
    public void setTitleBackground(@ColorRes int bgRes) {
        mToolbar.setBackgroundResource(bgRes);
    }


    /**
     * 设置 TitleLayout Background
     *
     * @param bgRes
     */
    public void setTitleLayoutBackground(@ColorRes int bgRes) {
        mTitleBar.setBackgroundResource(bgRes);
    }

    /**
     * 设置左边的文字,默认不显示箭头
     *
     * @param txt
     */
    public void setLeftText(String txt, View.OnClickListener listener) {
        // Uses the three-argument form with showArrow false, so the arrow image is hidden.
        setLeftText(txt, false, listener);
    }

    /**
     * 设置左边的文字
     */
    public void setLeftText(String txt, boolean showArrow, View.OnClickListener listener) {
        this.mToolbarLeftText.setVisibility(View.VISIBLE);
        this.mToolbarLeftImg.setVisibility(View.GONE);

        this.mToolbarLeftText.setText(txt);
        this.mToolbarLeftTextRightDrawable.setVisibility(showArrow ? View.VISIBLE : View.GONE);

        this.mToolbarLeftBtn.setOnClickListener(listener);
    }

    /**
     * 设置左边的文字
     *
     * @param txt
     */
    public void setLeftText(String txt) {
        // Unlike the other left-text forms, this one shows the arrow and does not set a click
        // listener, so the left button keeps whatever listener it already had.
        this.mToolbarLeftText.setVisibility(View.VISIBLE);
        this.mToolbarLeftImg.setVisibility(View.GONE);

        this.mToolbarLeftText.setText(txt);
        this.mToolbarLeftTextRightDrawable.setVisibility(View.VISIBLE);

    }

    public void setLeftText(@StringRes int txtRes, View.OnClickListener listener) {
        // Each left setter shows one of text or image and hides the other, since both share the
        // single left button slot.
        this.mToolbarLeftText.setVisibility(View.VISIBLE);
        this.mToolbarLeftTextRightDrawable.setVisibility(View.GONE);
        this.mToolbarLeftImg.setVisibility(View.GONE);

        this.mToolbarLeftText.setText(txtRes);

        this.mToolbarLeftBtn.setOnClickListener(listener);
    }

    public void setLeftIcon(@DrawableRes int iconRes, View.OnClickListener listener) {
        this.mToolbarLeftText.setVisibility(View.GONE);
        this.mToolbarLeftTextRightDrawable.setVisibility(View.GONE);
        this.mToolbarLeftImg.setVisibility(View.VISIBLE);

        this.mToolbarLeftImg.setImageResource(iconRes);

        this.mToolbarLeftBtn.setOnClickListener(listener);
    }

    /**
     * txtColor is a color resource id, resolved to a color value through ResourceUtil before being
     * applied.
     */
    public void setRightText(String txt, @ColorRes int txtColor, View.OnClickListener listener) {
        this.mToolbarRightText.setVisibility(View.VISIBLE);
        this.mToolbarRightImg.setVisibility(View.GONE);
        this.mToolbarRightText.setText(txt);
        this.mToolbarRightText.setTextColor(ResourceUtil.getColor(txtColor));
        this.mToolbarRightBtn.setOnClickListener(listener);
    }

    public void setRightText(String txt, boolean showArrow, View.OnClickListener listener) {
        // The title bar has no right arrow view, so showArrow changes nothing shown.
        this.mToolbarRightText.setVisibility(View.VISIBLE);

        this.mToolbarRightText.setText(txt);
        this.mToolbarRightImg.setVisibility(View.GONE);
        this.mToolbarRightBtn.setOnClickListener(listener);
    }

    public void setRightText(CharSequence txt, @ColorRes int txtColor, View.OnClickListener listener) {
        this.mToolbarRightText.setVisibility(View.VISIBLE);
        this.mToolbarRightImg.setVisibility(View.GONE);
        this.mToolbarRightText.setText(txt);
        // Only this form also sets the text size, to 16 in the default scaled-pixel unit.
        this.mToolbarRightText.setTextSize(16);
        this.mToolbarRightText.setTextColor(ResourceUtil.getColor(txtColor));
        this.mToolbarRightBtn.setOnClickListener(listener);
    }

    public void setRightText(@StringRes int txtRes, @ColorRes int txtColor, View.OnClickListener listener) {
        this.mToolbarRightText.setVisibility(View.VISIBLE);
        this.mToolbarRightImg.setVisibility(View.GONE);
        this.mToolbarRightText.setText(txtRes);
        this.mToolbarRightText.setTextColor(ResourceUtil.getColor(txtColor));
        this.mToolbarRightBtn.setOnClickListener(listener);
    }

    public void setRightText(String txt, View.OnClickListener listener) {
        this.mToolbarRightText.setVisibility(View.VISIBLE);
        this.mToolbarRightImg.setVisibility(View.GONE);
        this.mToolbarRightText.setText(txt);
        this.mToolbarRightBtn.setOnClickListener(listener);
    }

    public void setRightText(@StringRes int txtRes, View.OnClickListener listener) {
        this.mToolbarRightText.setVisibility(View.VISIBLE);
        this.mToolbarRightImg.setVisibility(View.GONE);
        this.mToolbarRightText.setText(txtRes);
        this.mToolbarRightBtn.setOnClickListener(listener);
    }

    public void setRightIcon(@DrawableRes int iconId, View.OnClickListener listener) {
        // Unlike the right-text setters, this also makes the whole right button visible, undoing
        // an earlier setRightVisibility(false).
        this.mToolbarRightImg.setVisibility(View.VISIBLE);
        this.mToolbarRightBtn.setVisibility(View.VISIBLE);
        this.mToolbarRightText.setVisibility(View.GONE);
        this.mToolbarRightImg.setImageResource(iconId);
        this.mToolbarRightBtn.setOnClickListener(listener);
    }

    public void setRightColor(@ColorInt int color) {
        // Tints only the right image, and only when it already has a drawable; the right text
        // color is not changed here.
        if (this.mToolbarRightImg.getDrawable() != null) {
            this.mToolbarRightImg.setColorFilter(color);
        }
    }

    /**
     * 返回上一页
     */
    public void setLeftDefaultBack() {
        this.mToolbarLeftText.setVisibility(View.GONE);
        this.mToolbarLeftImg.setVisibility(View.VISIBLE);

        // Both back setters show the same gray back icon; this one closes the activity, while
        // setLeftBack hands the tap to the registered listener.
        this.mToolbarLeftImg.setImageResource(
                R.drawable.ic_back_gray
        );
        this.mToolbarLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 左边返回按钮，点击时回调 listener
     */
    public void setLeftBack() {
        this.mToolbarLeftText.setVisibility(View.GONE);
        this.mToolbarLeftImg.setVisibility(View.VISIBLE);
        this.mToolbarLeftImg.setImageResource(
                R.drawable.ic_back_gray
        );

        // The click calls the listener registered through setBackListener directly, so that
        // listener needs to be set before the button is tapped.
        this.mToolbarLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();

            }
        });
    }


    /**
     * 设置标题
     *
     * @param txt
     */
    public void setTitle(String txt) {
        this.mToolbarTitleText.setVisibility(View.VISIBLE);
        this.mToolbarTitleImage.setVisibility(View.GONE);
        this.mToolbarTitleText.setText(txt);
    }

    /**
     * 设置标题
     */
    @Override
    public void setTitle(@StringRes int txtRes) {
        // Overrides the Activity form so the title goes to the custom title text view instead of
        // the action bar title.
        this.mToolbarTitleText.setVisibility(View.VISIBLE);
        this.mToolbarTitleImage.setVisibility(View.GONE);
        this.mToolbarTitleText.setText(txtRes);
    }

    /**
     * 设置标题及颜色
     */
    public void setTitle(String txt, @ColorInt int color) {
        this.mToolbarTitleText.setVisibility(View.VISIBLE);
        this.mToolbarTitleImage.setVisibility(View.GONE);
        this.mToolbarTitleText.setText(txt);
        this.mToolbarTitleText.setTextColor(color);
    }

    /**
     * 设置标题img
     *
     * @param imgRes
     */
    public void setTitleImg(@DrawableRes int imgRes) {
        // Title text and title image are shown one at a time; choosing the image hides any text
        // title.
        this.mToolbarTitleText.setVisibility(View.GONE);
        this.mToolbarTitleImage.setVisibility(View.VISIBLE);
        this.mToolbarTitleImage.setImageResource(imgRes);
    }

    /**
     * 设置标题颜色
     *
     * @param color
     */
    public void setToolbarTitleColor(@ColorInt int color) {
        this.mToolbarTitleText.setTextColor(color);
    }

    /**
     * 设置标题图片颜色
     *
     * @param color
     */
    public void setToolbarTitleImageColor(@ColorInt int color) {
        this.mToolbarTitleImage.setColorFilter(color);
    }

    /**
     * 设置左边颜色
     *
     * @param color
     */
    public void setLeftColor(@ColorInt int color) {
        this.mToolbarLeftText.setTextColor(color);
        // The arrow and left image are tinted only when they hold a drawable, while the left text
        // color is always set.
        if (mToolbarLeftTextRightDrawable.getDrawable() != null) {
            mToolbarLeftTextRightDrawable.setColorFilter(color);
        }
        if (mToolbarLeftImg.getDrawable() != null) {
            mToolbarLeftImg.setColorFilter(color);
        }

    }

    /**
     * 右边按钮是否显示
     *
     * @param flag
     */
    public void setRightVisibility(boolean flag) {
        this.mToolbarRightBtn.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * 左边按钮是否显示
     *
     * @param flag
     */
    public void setLeftVisibility(boolean flag) {
        this.mToolbarLeftBtn.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    protected void setToolbarColor(@ColorInt int color) {
        // Applies one color to title text, title image, left slot and right image in a single
        // call.
        this.setToolbarTitleColor(color);
        this.setToolbarTitleImageColor(color);
        this.setLeftColor(color);
        this.setRightColor(color);
    }


    /**
     * 设置toolbar背景
     *
     * @param color
     */
    protected void setToolbarBgColor(@ColorInt int color) {
        // Paints the title bar and the status-bar placeholder the same color so they read as one
        // band.
        this.setTitleBarBgColor(color);
        this.setStatusBgColor(color);
    }


    /**
     * toolbar透明度
     *
     * @param alpha
     */
    protected void setToolbarAlpha(float alpha) {
        // Fades only the title bar; setToolBarAlpha below fades the status-bar placeholder as
        // well.
        mTitleBar.setAlpha(alpha);
    }

    /**
     * 标题栏背景色
     *
     * @param color
     */
    protected void setTitleBarBgColor(@ColorInt int color) {
        mTitleBar.setBackgroundColor(color);
    }

    /**
     * 状态栏背景色
     *
     * @param color
     */
    protected void setStatusBgColor(@ColorInt int color) {
        mCommonStatusView.setBackgroundColor(color);
    }

    /**
     * toolbar透明度
     *
     * @param alpha
     */
    protected void setToolBarAlpha(@FloatRange(from = 0, to = 1) float alpha) {
        mTitleBar.setAlpha(alpha);
        mCommonStatusView.setAlpha(alpha);
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // The returned wrapped drawable carries the tint, so callers have to use it in place of
        // the one they passed in.
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    /**
     * 显示标题线
     *
     * @param show
     */
    public void showTitleLine(boolean show) {
        this.mTitleLine.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 跳转到另一页面
     *
     * @param clazz
     */
    public void startActivity(Class<?> clazz) {
        // The intent takes the application context only to name the target component; no request
        // code is used.
        startActivity(new Intent(getApplicationContext(), clazz));
    }

    /**
     * 跳转到另一页面
     *
     * @param clazz
     */
    public void startActivityForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(getApplicationContext(), clazz), requestCode);
    }

    /*按空白处关闭键盘*/
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked, and the event is always passed on to super
        // afterwards, so the tap still reaches its target while the keyboard closes.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v == null) {
                return super.dispatchTouchEvent(ev);
            }
            if (isShouldHideInput(v, ev)) {
                // Focus stays on the field unless a subclass makes clearFocusOut return true; the
                // keyboard is hidden either way.
                if (clearFocusOut()) {
                    v.clearFocus();
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 是否点击非输入框区域让输入框失去焦点
     */
    public boolean clearFocusOut() {
        // Returns false here; subclasses return true to have a tap outside the focused field also
        // clear its focus.
        return false;
    }

    /**
     * 点击edittext以外的地方需要收起软件盘
     *
     * @return
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText can ask for the keyboard to be hidden; any other view returns
        // false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The field's window bounds are compared with the touch point using strict
            // inequalities. Example: a field at left 100, top 200, width 300, height 50 gives
            // right 400, bottom 250; a touch at (150, 220) is inside and returns false, while (50,
            // 220), or a touch exactly on an edge such as x 100, returns true.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    /**
     * 是否有权限
     *
     * @param permission
     * @return
     */
    public boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(getApplicationContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 获取权限
     *
     * @param permission
     */
    public void requestPermission(PermissionCallback callback, String... permission) {
        // Only permissions not yet granted are asked for; if none are left, including when no
        // permissions are passed, the callback gets true at once without any system dialog.
        permissionCallback = callback;
        List<String> needPermissions = new ArrayList<>();
        for (String p : permission) {
            if (!checkPermission(p)) {
                needPermissions.add(p);
            }
        }
        if (needPermissions.size() == 0) {
            permissionCallback.requestP(true);
        } else {
            ActivityCompat.requestPermissions(this, needPermissions.toArray(new String[0]), CODE);
        }
    }

    /**
     * 获取权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CODE:
                // Only the first entry of grantResults decides the value passed to the callback;
                // the other entries are not looked at.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (permissionCallback != null) {
                        permissionCallback.requestP(true);
                    }
                } else {
                    if (permissionCallback != null) {
                        permissionCallback.requestP(false);
                    }
                }
                // Results with any other request code fall through the switch and reach no
                // callback.
                return;
        }
    }


    //授权回调
    public interface PermissionCallback {
        void requestP(boolean flag);
    }

    /**
     * 分享
     */
    public void share(IShareModel obj) {
        if (obj != null) {

            // A null model is ignored; the dialog is shown under the tag share_dialog in this
            // activity's fragment manager.
            ShareDialogFgm shareDialog = ShareDialogFgm.newInstance(obj);
            shareDialog.show(getSupportFragmentManager(), "share_dialog");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is also passed to the share API from UMUtil, so
        // share flows that return through this activity can complete.
        UMUtil.getShareAPI().onActivityResult(requestCode, resultCode, data);
    }

    public void setTitleBar(boolean flag) {
        // Does the same as showToolbar, but does nothing when the toolbar has not been looked up.
        if (mToolbar != null) {
            if (flag) {
                mToolbar.setVisibility(View.VISIBLE);
            } else {
                mToolbar.setVisibility(View.GONE);
            }
        }
    }

    // 判断宿主手机是否有导航栏
    public boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // Starts from the framework boolean resource config_showNavigationBar; if that resource is
        // missing the value stays false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // The system property qemu.hw.mainkeys, read by reflection, replaces the resource
            // value: 1 gives false, 0 gives true, and any other value keeps it.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    public void setBackListener(onBackClickListener listener) {
        this.listener = listener;
    }

    public interface onBackClickListener {
        void onClick();
    }
}
