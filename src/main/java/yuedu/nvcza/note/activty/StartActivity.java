package yuedu.nvcza.note.activty;

import android.content.Intent;

import yuedu.nvcza.note.R;
import yuedu.nvcza.note.base.BaseActivity;
import yuedu.nvcza.note.view.PrivacyDialog;

/**
 * 引导页
 */
public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        // When this call returns true, navigation is left to the listener. Agreeing opens
        // LauncherActivity and closes this screen, while disagreeing only closes it.
        boolean showPrivacy = PrivacyDialog.showIfFirstLaunch(this, new PrivacyDialog.PrivacyListener() {
            @Override
            public void onAgree() {
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });

        // A false return skips the dialog and moves straight on to LauncherActivity.
        if (!showPrivacy) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
