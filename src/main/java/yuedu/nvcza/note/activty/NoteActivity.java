/*
 * Edits one note. With type extra 0 it saves a new DataModel stamped with the current date and
 * weekday; otherwise it overwrites the content of the row named by the id extra. initViews reads
 * the extras and wires the done button. onSaveClick rejects blank text, writes through LitePal,
 * posts an AddNoteEvent and closes.
 */
package yuedu.nvcza.note.activty;

import android.content.ContentValues;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import yuedu.nvcza.note.R;
import yuedu.nvcza.note.ad.AdBaseActivity;
import yuedu.nvcza.note.entity.AddNoteEvent;
import yuedu.nvcza.note.entity.DataModel;

public class NoteActivity extends AdBaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.content)
    EditText et_content;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private int type;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_note;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("写笔记");

        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        // Missing extras default to type 0 and id 1, so an edit launched without an id updates row
        // 1. The passed content is shown only when type is 1.
        type = getIntent().getIntExtra("type", 0);
        int id = getIntent().getIntExtra("id", 1);
        String content = getIntent().getStringExtra("content");
        if (type == 1) et_content.setText(content);

        topbar.addRightTextButton("完成", R.id.topbar_right_btn).setOnClickListener(v -> {
            onSaveClick(id, v);
        });
        showBannerAd(bannerView);
    }

    public static String getWeekDay(Date date) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives an index
        // of 0 to 6 into weekDays. A Wednesday gives 4 - 1 = 3, the fourth entry.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;

        return weekDays[w];
    }

    private void onSaveClick(int id, View v) {
        String content = et_content.getText().toString();
        // Trimming first means text made only of spaces or newlines counts as empty and is not
        // saved.
        if (TextUtils.isEmpty(content.trim())) {
            showFailTip(topbar, "请输入内容！");
            return;
        }

        if (type == 0) {
            // The pattern gives two lines: the four-digit year followed by 年, then month/day with
            // both parts zero-padded.
            String datetime = new SimpleDateFormat("yyyy年\nMM/dd").format(System.currentTimeMillis());

            DataModel note = new DataModel();
            note.setDate(datetime);
            note.setWeek(getWeekDay(new Date()));
            note.setContent(content);
            note.save();
        } else {
            ContentValues values = new ContentValues();
            values.put("content", content);
            LitePal.update(DataModel.class, values, id);
        }

        // The event is posted on both the insert path and the update path, before finish().
        EventBus.getDefault().post(new AddNoteEvent(true));
        finish();
    }

    private void onBackClick(View v) {
        finish();
    }

}
