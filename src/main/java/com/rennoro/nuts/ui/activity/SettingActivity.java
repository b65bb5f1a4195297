/*
 * Wires three rows of the settings screen to one click handler. Two rows open further screens with
 * a slide animation, and the third signs out and closes with RESULT_OK. The sign-out row is
 * visible only when ConfigManager reports auto-login as on, so the caller gets RESULT_OK only when
 * a session was active.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.util.ActivityAnimator;

/**
 * Settings of the older "me" tab: feedback, privacy and rules, and sign out. Signing out turns
 * auto-login off and returns RESULT_OK, so the caller shows its signed-out views.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private View mLogoutView;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.suggestionView).setOnClickListener(this);
        findViewById(R.id.privacyView).setOnClickListener(this);
        mLogoutView = findViewById(R.id.logoutView);
        mLogoutView.setOnClickListener(this);
        // Visibility is set once in onCreate and is not refreshed while the screen stays open.
        mLogoutView.setVisibility(ConfigManager.getInstance().checkIsAutoLogin() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.suggestionView:
                startActivity(new Intent(this, SuggestionActivity.class));
                // The slide animation runs right after startActivity, so it applies to this
                // transition.
                ActivityAnimator.startSlideAnimation(this);
                break;
            case R.id.privacyView:
                startActivity(new Intent(this, PrivacyAndRuleActivity.class));
                ActivityAnimator.startSlideAnimation(this);
                break;
            case R.id.logoutView:
                ConfigManager.getInstance().logout();
                // The result is set before finishing, so the caller receives it in
                // onActivityResult.
                setResult(RESULT_OK);
                finishWithAnimation();
                break;
        }
    }
}
