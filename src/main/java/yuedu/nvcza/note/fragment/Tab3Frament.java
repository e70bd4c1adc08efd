/*
 * Dictionary tab: shows two words picked at random from DictionaryDbHelper in a single-column
 * list, plus an input view that asks for one character. A row tap stores the WordModel and the
 * input tap stores the view; both then call triggerPendingAction. dispatchPendingAction opens
 * ArticleDetailActivity for the word or shows the input dialog. A valid entry starts
 * DictionaryActivity with the character as its word extra.
 */
package yuedu.nvcza.note.fragment;

import android.content.Intent;
import android.text.InputType;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.Collections;
import java.util.List;

import yuedu.nvcza.note.R;
import yuedu.nvcza.note.activty.ArticleDetailActivity;
import yuedu.nvcza.note.activty.DictionaryActivity;
import yuedu.nvcza.note.ad.AdFragment;
import yuedu.nvcza.note.adapter.WordAdapter;
import yuedu.nvcza.note.decoration.GridSpacingItemDecoration;
import yuedu.nvcza.note.entity.WordModel;
import yuedu.nvcza.note.util.DictionaryDbHelper;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    private WordAdapter wordAdapter;
    /**
     * The word tapped last; dispatchPendingAction clears it after use.
     */
    private WordModel selectedWord;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("新华字典");
        initList();
    }

    /**
     * Shuffles the whole result in place and keeps the first two, so each setup shows a random
     * pair. subList needs at least two entries or it throws IndexOutOfBoundsException. The adapter
     * gets a view backed by the shuffled list, not a copy.
     */
    private void initList() {
        List<WordModel> words = DictionaryDbHelper.getAllWords();
        Collections.shuffle(words);
        wordAdapter = new WordAdapter(words.subList(0, 2));
        list.setLayoutManager(new GridLayoutManager(getContext(), 1));
        list.addItemDecoration(
            new GridSpacingItemDecoration(1, QMUIDisplayHelper.dp2px(getContext(), 20), QMUIDisplayHelper.dp2px(getContext(), 0)));
        list.setAdapter(wordAdapter);
        wordAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedWord = wordAdapter.getItem(position);
        triggerPendingAction();
    }

    private View clickedView;

    /**
     * Posted to topbar so it runs later on the UI thread. The input view takes priority over a
     * selected word, and both fields are reset afterwards so one tap acts once.
     */
    @Override
    protected void dispatchPendingAction() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null) {
                    showInputDialog();
                } else if (selectedWord != null) {
                    ArticleDetailActivity.startWithWord(getContext(), selectedWord);

                }
                clickedView = null;
                selectedWord = null;
            }
        });

    }

    /**
     * Confirm accepts only a text of length 1 in UTF-16 units. One common character passes. An
     * empty box or two characters keeps the dialog open and shows a tip. A character outside the
     * Basic Multilingual Plane has length 2 and is rejected too.
     */
    private void showInputDialog() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getContext());
        builder.setTitle("提示：").setPlaceholder("请输入一个汉字")
            .setInputType(InputType.TYPE_CLASS_TEXT)
            .addAction("取消", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                }
            })
            .addAction("确定", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    // Read at the moment confirm is pressed, from the builder's own edit text.
                    CharSequence text = builder.getEditText().getText();
                    if (text.length() == 1) {
                        Intent intent = new Intent(getContext(), DictionaryActivity.class);
                        intent.putExtra("word", text.toString());
                        startActivity(intent);
                        dialog.dismiss();
                    } else {
                        // The tip is posted to list so it runs after this click callback returns.
                        // The dialog stays open so the user can correct the text.
                        list.post(new Runnable() {
                            @Override
                            public void run() {
                                showInfoTip(list, "请输入一个汉字");
                            }
                        });
                    }
                }
            });
        builder.show();
    }

    /**
     * Only tv_input is wired here through Tab3Frament_ViewBinding; it records the view and defers
     * the dialog.
     */
    @OnClick
    public void onClick(View view) {
        clickedView = view;
        triggerPendingAction();
    }
}
