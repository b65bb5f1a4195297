/*
 * Shows the app version in nuts_version, built by putting v in front of the name returned by
 * DeviceUtil.getVersionName. The page has only a title line and the default back button besides.
 */
package com.rennoro.nuts.ui.act.me.about;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.util.DeviceUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseAct;

/**
 * 关于: 显示当前版本
 */
public class AboutAct extends BaseAct {

    @BindView(R.id.nuts_version)
    TextView nutsVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_about);
    }

    @Override
    protected void setHeader() {
        setTitle(R.string.about);
        setLeftDefaultBack();
        showTitleLine(true);
    }

    @Override
    protected void initWidget() {
        // Set once during widget setup; the label is not refreshed later on this page.
        nutsVersion.setText("v" + DeviceUtil.getVersionName());
    }

    @Override
    protected void setWidgetState() {

    }
}
