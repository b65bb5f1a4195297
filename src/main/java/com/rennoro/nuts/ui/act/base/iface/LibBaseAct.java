/*
 * Wraps each page layout in lib_base_act, which holds a shared header above a content frame.
 * setContentView inflates the page into that frame and drops the shared header when the page
 * brings its own easy_toolbar. It then installs that toolbar as the action bar and binds
 * ButterKnife views. Last, it runs the hooks initHeader, initWidget, initFooter and setWidgetState
 * in that order, so every hook sees bound views. getExtra reads typed launch-intent values and
 * falls back to a default.
 */
package com.rennoro.nuts.ui.act.base.iface;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.rennoro.nuts.R;

/**
 * Activity 基类: 给页面布局加上公共标题栏 (common_header), 绑定视图后依次调用
 * initHeader / initWidget / initFooter / setWidgetState.
 */
public abstract class LibBaseAct extends AppCompatActivity {

    /**
     * setContentView 之后的根视图 (含标题栏)
     */
    private View mBaseActView;

    /**
     * 页面布局放在公共标题栏之下; 布局自带 easy_toolbar 时用它自己的标题栏, 不再加公共标题栏.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent; it becomes the window content only at the
        // super.setContentView call below.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.lib_base_act, null);
        FrameLayout content = root.findViewById(R.id.lib_base_act_content);
        // Attaching to content lets the page's layout params resolve against the FrameLayout.
        inflater.inflate(layoutResID, content, true);
        View header = root.findViewById(R.id.lib_base_act_header);
        // Only the page's own views are searched here, not the shared header.
        if (content.findViewById(R.id.easy_toolbar) != null) {
            root.removeView(header);
        }
        mBaseActView = root;
        super.setContentView(root);
        Toolbar toolbar = root.findViewById(R.id.easy_toolbar);
        // An existing action bar is kept, and setSupportActionBar is only tried when there is
        // none.
        if (toolbar != null && getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }
        // Binding must follow super.setContentView so the views are in the window. The hooks come
        // after it so they can use the bound fields.
        ButterKnife.bind(this);
        initHeader();
        initWidget();
        initFooter();
        setWidgetState();
    }

    /**
     * 根视图 (含标题栏); 未设置布局时为 null
     */
    public View getBaseActView() {
        return mBaseActView;
    }

    public Activity getTopActivity() {
        return this;
    }

    /**
     * 标题栏
     */
    protected abstract void initHeader();

    /**
     * 控件初始化
     */
    protected abstract void initWidget();

    /**
     * 底部
     */
    protected abstract void initFooter();

    /**
     * 控件状态
     */
    protected abstract void setWidgetState();

    /**
     * 读取启动 Intent 的参数, 没有时返回 defValue
     */
    @SuppressWarnings("unchecked")
    public <T> T getExtra(String key, T defValue) {
        Intent intent = getIntent();
        if (intent == null || intent.getExtras() == null) {
            return defValue;
        }
        Object value = intent.getExtras().get(key);
        if (value == null) {
            return defValue;
        }
        // The value is checked against the default's class. For example, getExtra("id", "") with
        // an Integer 5 stored returns "" instead of the number. With a null default no check is
        // made, so a wrong type shows up as a ClassCastException where the caller assigns the
        // result.
        if (defValue != null && !defValue.getClass().isInstance(value)) {
            return defValue;
        }
        return (T) value;
    }
}
