// Stand-in for QMUI arch's QMUIActivity, written for this app: an AppCompatActivity whose back
// press goes through an overridable hook.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    /** Handles a back press; by default the activity's usual back behaviour. */
    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
