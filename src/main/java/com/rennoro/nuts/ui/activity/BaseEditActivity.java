/*
 * Shows a list screen with a title bar that has an edit toggle, and hosts one content fragment
 * supplied by a subclass. onCreate finds the title bar, wires its callbacks, puts the subclass
 * fragment into contentContainer and shows the subclass title. The right-hand text works as a
 * switch: switchMode reads it to decide whether to enter or leave edit mode, restyles the title
 * bar and notifies the optional OnEditListener. While editing, updateChooseCount rewrites the
 * centre text with the number of chosen items.
 */
package com.rennoro.nuts.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.EditTitleBar;

/**
 * 带有右上角编辑按钮的Activity的父类
 */
public abstract class BaseEditActivity extends BaseActivity {

    /**
     * Assigned in initViews; initListeners and switchMode both dereference it, so initViews must
     * run before them.
     */
    EditTitleBar mEditTitleBar;
    /**
     * Optional: every call on it is null-checked, so without a listener a mode change only updates
     * the title bar.
     */
    OnEditListener mOnEditListener;

    public void setOnEditListener(OnEditListener onEditListener) {
        mOnEditListener = onEditListener;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_base_eidt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
        // Runs after initViews so the title bar exists; the fragment is added under
        // contentContainer before the title is set; replace drops a fragment restored there.
        getSupportFragmentManager().beginTransaction().replace(R.id.contentContainer, getContentFragment()).commit();
        mEditTitleBar.setCenterText(getCenterTitle());
    }

    private void initViews() {
        mEditTitleBar = (EditTitleBar) findViewById(R.id.tabTitleBar);
    }

    private void initListeners() {
        mEditTitleBar.setOnEditTileBarListener(new EditTitleBar.OnEditTileBarListener() {
            @Override
            public void ontUpButtonClick() {
                finishActivity(true);
            }

            @Override
            public void onLeftTextClick() {
                // Nothing here changes the count shown; the centre text changes only when
                // updateChooseCount is called.
                if (mOnEditListener != null)
                    mOnEditListener.onSelectAll();
            }

            @Override
            public void onRightTextClick() {
                switchMode();
            }

        });
    }

    public void switchMode() {
        // The current mode is read from the displayed right text. On the first tap it is not the
        // cancel string, so the else branch enters edit mode and sets it to cancel; the next tap
        // matches and restores normal mode.
        if (mEditTitleBar.getRightText().equals(getString(R.string.cancel))) {
            mEditTitleBar.showUpButton();
            mEditTitleBar.setRightText(getString(R.string.edit));
            if (mOnEditListener != null)
                mOnEditListener.onCancelEdit();
            //恢复文字大小
            mEditTitleBar.getCenterTextTv().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            mEditTitleBar.getCenterTextTv().setTextColor(Color.parseColor("#ff5722"));
            // Replaces the "chosen count" text with the subclass title again.
            mEditTitleBar.setCenterText(getCenterTitle());
        }
        else {
            mEditTitleBar.setRightText(getString(R.string.cancel));
            mEditTitleBar.setLeftText(getString(R.string.choose_all));
            // Edit mode always starts with a count of 0 in the already_choose_count format.
            mEditTitleBar.setCenterText(getString(R.string.already_choose_count, 0));
            if (mOnEditListener != null)
                mOnEditListener.onBeginEdit();
            //设置文字大小
            mEditTitleBar.getCenterTextTv().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            mEditTitleBar.getCenterTextTv().setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * The mode is not checked, so a call outside edit mode also replaces the title with the count
     * text.
     */
    public void updateChooseCount(int count) {
        mEditTitleBar.setCenterText(getString(R.string.already_choose_count, count));
    }

    public abstract String getCenterTitle();
    public abstract Fragment getContentFragment();

    /**
     * The calls come from switchMode and from the left text; none carries arguments.
     */
    public interface OnEditListener {
        void onBeginEdit();
        void onCancelEdit();
        void onSelectAll();
    }

}
