/*
 * Settings tab: sets its top bar title and sends taps on three rows straight to other screens. The
 * feedback row starts FeedbackActivity. The privacy and policy rows both open PrivacyActivity,
 * passing 0 and 1 respectively. It acts at once instead of going through triggerPendingAction as
 * the other tabs do.
 */
package yuedu.nvcza.note.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yuedu.nvcza.note.R;
import yuedu.nvcza.note.activty.FeedbackActivity;
import yuedu.nvcza.note.activty.PrivacyActivity;
import yuedu.nvcza.note.ad.AdFragment;

public class SettingFragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的");
    }

    @OnClick
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
        }
    }
}
