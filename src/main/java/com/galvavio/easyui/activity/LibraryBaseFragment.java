package com.galvavio.easyui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base fragment: inflates getContentViewId(), binds its views and then runs initWidget,
 * setWidgetState and initData, in that order, once per fragment instance. When the fragment's view
 * is created again (e.g. detached and re-attached by a pager) the same root view is handed back, so
 * the bound views and the state built on them stay valid.
 */
public abstract class LibraryBaseFragment extends Fragment {
    /**
     * Page of a paged list that was loaded last; lists start at page 1.
     */
    protected int nowPage = 1;
    private View mBaseFgmView;
    private boolean mWidgetInited;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mBaseFgmView == null) {
            mBaseFgmView = inflater.inflate(getContentViewId(), container, false);
            ButterKnife.bind(this, mBaseFgmView);
        } else if (mBaseFgmView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mBaseFgmView.getParent()).removeView(mBaseFgmView);
        }
        return mBaseFgmView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!mWidgetInited) {
            mWidgetInited = true;
            initWidget(view);
            setWidgetState();
            initData();
        }
    }

    /**
     * The root view inflated from getContentViewId(), null before onCreateView.
     */
    public View getBaseFgmView() {
        return mBaseFgmView;
    }

    /**
     * The activity this fragment works for.
     */
    protected FragmentActivity getTopActivity() {
        return getActivity();
    }

    /** 获取 layout id */
    protected abstract int getContentViewId();

    /** 找到并初始化控件 */
    public abstract void initWidget(View root);

    /** 设置控件状态、监听 */
    public abstract void setWidgetState();

    /** 加载数据 */
    public abstract void initData();
}
