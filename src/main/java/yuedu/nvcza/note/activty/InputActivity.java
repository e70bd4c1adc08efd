/*
 * Collects a new book entry and saves it as a BookModel. The entry has a title, a text file chosen
 * in CheckFileActivity, an optional cover image from the media picker and one of four category
 * labels. initViews selects the first category and registers the picker launcher. onClick, wired
 * by the binding class, starts either picker after a storage permission request and moves the
 * category selection. Results arrive in onActivityResult for the file path and in onImagePicked
 * for the cover, and saveBook checks both, stores the book and posts an AddBookSuccessEvent.
 */
package yuedu.nvcza.note.activty;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaPickerContract;
import com.quexin.pickmedialib.MediaPickerParameter;
import com.quexin.pickmedialib.MediaPickerResult;

import org.greenrobot.eventbus.EventBus;

import yuedu.nvcza.note.R;
import yuedu.nvcza.note.ad.AdBaseActivity;
import yuedu.nvcza.note.entity.AddBookSuccessEvent;
import yuedu.nvcza.note.entity.BookModel;
import yuedu.nvcza.note.util.PermissionHelper;

public class InputActivity extends AdBaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.iv_fenmian)
    ImageView iv_fenmian;
    @BindView(R.id.tv_name)
    EditText tv_name;
    @BindView(R.id.btn_book)
    Button btn_book;
    @BindView(R.id.menu1)
    TextView menu1;
    @BindView(R.id.menu2)
    TextView menu2;
    @BindView(R.id.menu3)
    TextView menu3;
    @BindView(R.id.menu4)
    TextView menu4;
    @BindView(R.id.tv2)
    TextView name;


    /**
     * Category saved with the book. It is copied from the selected label's displayed text, so the
     * stored value is whatever that label shows.
     */
    private String menuType;
    /**
     * The one menu label currently marked selected. Each menu click unselects it before selecting
     * the new label, which keeps exactly one label selected.
     */
    private TextView selectedMenu;

    /**
     * Path of the chosen text file. It stays null until a result returns with request code 100,
     * and saveBook refuses to save while it is empty.
     */
    private String bookPath = null;
    /**
     * Cover image path. It may still be null at save time, and saveBook stores it as it is.
     */
    private String imagePath;

    private String bookTitle = null;

    private ActivityResultLauncher<MediaPickerParameter> pickLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("添加书籍");

        menuType = menu1.getText().toString();
        menu1.setSelected(true);
        selectedMenu = menu1;


        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        topbar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(v -> onSaveClick(v));

        showBannerAd(bannerView);

        // The launcher is registered here, during creation, because the activity result API needs
        // it registered before the activity starts. A click on iv_fenmian launches it later.
        pickLauncher = registerForActivityResult(new MediaPickerContract(), result -> onImagePicked(result));

    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSaveClick(View v) {
        saveBook();
    }

    private void onImagePicked(MediaPickerResult result) {
        if (result.isPicked()) {
            // Only the first picked item is used, which matches the maximum count of 1 set when
            // the picker is launched.
            imagePath = result.getResultData().get(0).getPath();
            Glide.with(activity).load(imagePath).into(iv_fenmian);
        }
    }

    private void saveBook() {
        bookTitle = tv_name.getText().toString();

        // The blank check uses the trimmed title, but the untrimmed text is saved. For example, "
        // abc " passes and is stored with its spaces.
        if (TextUtils.isEmpty(bookTitle.trim())) {
            Toast.makeText(activity, "请输入书名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(bookPath)) {
            Toast.makeText(activity, "请添加书籍", Toast.LENGTH_SHORT).show();
            return;

        }

        //保存数据库
        BookModel bookModel = new BookModel();
        bookModel.setTitle(bookTitle);
        bookModel.setImg(imagePath);
        bookModel.setPath(bookPath);
        bookModel.setType(menuType);
        bookModel.save();

        // Posted only when both checks pass and the model has been saved. Each early return above
        // skips the event, the toast and finish.
        EventBus.getDefault().post(new AddBookSuccessEvent(true));
        Toast.makeText(activity, "添加" + bookTitle + "成功", Toast.LENGTH_SHORT).show();
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used when the file picker is started.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String path = data.getStringExtra("path");
            bookPath = path;

            // Keeps only the part after the last slash for display. For example,
            // "/storage/books/a.txt" shows "a.txt", and a path with no slash is shown whole.
            String fileName = path;
            if (fileName.contains("/")) {
                fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
            }

            name.setText(fileName);
        }
    }


    @OnClick({R.id.btn_book, R.id.iv_fenmian, R.id.menu1, R.id.menu2, R.id.menu3, R.id.menu4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_book:
                // Opens CheckFileActivity for text files once the storage permission is granted.
                // Request code 100 here must match the check in onActivityResult, or the chosen
                // path is ignored.
                PermissionHelper.requestPermissions(activity, new PermissionHelper.GrantedCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(activity, CheckFileActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "文本");
                        bundle.putString("kind", "txt");
                        bundle.putInt("type", 3);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 100);

                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                break;

            case R.id.iv_fenmian:
                PermissionHelper.requestPermissions(activity, new PermissionHelper.GrantedCallback() {
                    @Override
                    public void onGranted() {
                        // Asks the picker for pictures only and at most one of them, so
                        // onImagePicked can take the first entry.
                        MediaPickerParameter parameter = new MediaPickerParameter();
                        parameter.pickPicture();
                        parameter.setMaxCount(1);
                        pickLauncher.launch(parameter);
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                break;
            // Each menu case repeats the same steps: unselect the previous label, select this one,
            // remember it and copy its text into menuType.
            case R.id.menu1:
                selectedMenu.setSelected(false);
                menu1.setSelected(true);
                selectedMenu = menu1;
                menuType = menu1.getText().toString();
                break;

            case R.id.menu2:
                selectedMenu.setSelected(false);
                menu2.setSelected(true);
                selectedMenu = menu2;
                menuType = menu2.getText().toString();
                break;

            case R.id.menu3:
                selectedMenu.setSelected(false);
                menu3.setSelected(true);
                selectedMenu = menu3;
                menuType = menu3.getText().toString();
                break;

            case R.id.menu4:
                selectedMenu.setSelected(false);
                menu4.setSelected(true);
                selectedMenu = menu4;
                menuType = menu4.getText().toString();
                break;


        }
    }

}
