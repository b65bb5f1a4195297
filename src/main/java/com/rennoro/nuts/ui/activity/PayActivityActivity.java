/*
 * Declares an activity whose only member returns 0 as its layout resource id.
 */
package com.rennoro.nuts.ui.activity;

public class PayActivityActivity extends BaseActivity {
    @Override
    protected int getLayoutResourceId() {
        return 0;
    }
}
