package com.rennoro.nuts.ui.act.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvavio.easyui.activity.LibraryBaseFragment;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.ui.util.ViewUtil;

/**
 * 所有 Fragment 基类
 *
 */
public abstract class BaseFgm extends LibraryBaseFragment implements Constants {
    /**
     * Base fragment that finds views under the fragment's root view from getBaseFgmView, or under
     * a given view or dialog, through ViewUtil. Its class-based startActivity helpers build
     * intents from the top activity's application context, which is only used to name the target
     * component. onCreate and onViewCreated only pass through to the parent, so subclasses that
     * override them can still call super as usual.
     */
    private RelativeLayout mTitleLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /************************
     *
     * findViewById
     *
     *************************/
    protected <T extends View> T findById(@IdRes int id) {
        return ViewUtil.findById(getBaseFgmView(), id);
    }

    protected <T extends View> T findById(@NonNull View view, @IdRes int id) {
        return ViewUtil.findById(view, id);
    }

    protected <T extends View> T findById(@NonNull Dialog dialog, @IdRes int id) {
        return ViewUtil.findById(dialog, id);
    }

    /**
     * 跳转到另一页面
     *
     * @param clazz
     */
    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(getTopActivity().getApplicationContext(), clazz));
    }

    /**
     * 跳转到另一页面
     *
     * @param clazz
     */
    public void startActivityForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(getTopActivity().getApplicationContext(), clazz), requestCode);
    }
}
