/*
 * Shows a static screen built only from the privacy and rules layout.
 */
package com.rennoro.nuts.ui.activity;

import com.rennoro.nuts.R;

public class PrivacyAndRuleActivity extends BaseActivity {
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_privacy_and_rule;
    }
}
