/*
 * Final screen of the author application, shown after step 2 submits successfully. Its OK view
 * closes it, and the completed form is not reopened, because step 2 finished itself.
 */
package com.rennoro.nuts.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.rennoro.nuts.R;

public class ApplyAuthorStep3Activity extends BaseActivity {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_apply_author_step3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View okTv = findViewById(R.id.okTv);
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithAnimation();
            }
        });
    }
}
