/*
 * Notes tab: lists every saved note from LitePal in a single column, newest id first. A row tap, a
 * tap on a row's copy view and a tap on the add view only record state and call
 * triggerPendingAction. A row tap sets selectedNote with pendingAction 1, a copy tap sets it with
 * 2, and the add view sets clickedView. dispatchPendingAction then opens NoteActivity for that
 * note, copies its text to the clipboard, or opens NoteActivity for a new note. A long press
 * deletes a note after confirmation, and an AddNoteEvent from EventBus reloads the list.
 */
package yuedu.nvcza.note.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import yuedu.nvcza.note.R;
import yuedu.nvcza.note.activty.NoteActivity;
import yuedu.nvcza.note.ad.AdFragment;
import yuedu.nvcza.note.adapter.DiaryAdapter;
import yuedu.nvcza.note.decoration.GridSpacingItemDecoration;
import yuedu.nvcza.note.entity.AddNoteEvent;
import yuedu.nvcza.note.entity.DataModel;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Created empty in initList; loadNotes replaces its whole list after each change.
     */
    private DiaryAdapter noteAdapter;
    private DataModel selectedNote;
    /**
     * Says what to do with selectedNote: 1 opens it, 2 copies its content, -1 means nothing is
     * pending. It is set together with selectedNote and reset to -1 after each dispatch.
     */
    private int pendingAction = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    private void initList() {
        noteAdapter = new DiaryAdapter(null);
        // A span count of 1 turns the grid into a plain vertical list.
        list.setLayoutManager(new GridLayoutManager(this.getContext(), 1));
        list.addItemDecoration(
            new GridSpacingItemDecoration(1, QMUIDisplayHelper.dp2px(getContext(), 43), QMUIDisplayHelper.dp2px(getContext(), 0)));
        list.setAdapter(noteAdapter);
        loadNotes();
        noteAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        noteAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                QMUIDialogBuilder<QMUIDialog.MessageDialogBuilder> dialog =
                    new QMUIDialog.MessageDialogBuilder(getActivity()).setTitle("提示信息：").setMessage("确定要删除这条笔记吗？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // The position comes from the long press. The note is deleted by
                                // its LitePal id, and loadNotes queries again so the row
                                // disappears.
                                LitePal.delete(DataModel.class,
                                    noteAdapter.getItem(position).getId());
                                loadNotes();
                                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        });
                dialog.show();
                // Consumes the long press so a normal row tap does not also fire.
                return true;
            }
        });
        // The child listener below is called only for views registered here, so without this the
        // copy view would do nothing.
        noteAdapter.addChildClickViewIds(R.id.copy);
        noteAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both fields must be set, because dispatchPendingAction acts on a note only when
                // selectedNote is non-null and pendingAction is not -1.
                pendingAction = 2;
                selectedNote = noteAdapter.getItem(position);
                triggerPendingAction();
            }
        });
    }

    /**
     * A plain row tap selects the note with action 1.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        pendingAction = 1;
        selectedNote = noteAdapter.getItem(position);
        triggerPendingAction();
    }

    /**
     * Reads all DataModel rows, highest id first. An empty result shows the empty layout instead
     * of rows.
     */
    private void loadNotes() {
        List<DataModel> notes = LitePal.order("id desc").find(DataModel.class);
        noteAdapter.setList(notes);
        noteAdapter.setEmptyView(R.layout.empty);
    }

    @Override
    protected void initViews() {
        topbar.setTitle("心得体会");
        // Registered here so a note saved in NoteActivity reloads the list through
        // upDate. The pager sets this view up again when it comes back to the page, and the
        // registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initList();
    }

    /**
     * Only the add view is wired to onClick, so a non-null value here means a new note was asked
     * for.
     */
    private View clickedView;

    /**
     * Posted to topbar, so it runs later on the UI thread and reads the fields as they are then. A
     * selected note with an action wins over clickedView. Every branch ends by resetting all three
     * fields, so each tap is acted on once.
     */
    @Override
    protected void dispatchPendingAction() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedNote != null && pendingAction != -1) {
                    switch (pendingAction) {
                        case 1:
                            Intent intent = new Intent(getContext(), NoteActivity.class);
                            // Extras for this path are type 1 plus the note's id and content; the
                            // new-note branch below sends only type 0.
                            intent.putExtra("type", 1);
                            intent.putExtra("id", selectedNote.getId());
                            intent.putExtra("content", selectedNote.getContent());
                            startActivity(intent);
                            break;
                        case 2:
                            // The content goes onto the system clipboard as a plain-text clip.
                            // "Label" is only the clip's description, not part of the copied text.
                            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(
                                Context.CLIPBOARD_SERVICE);
                            ClipData clipData = ClipData.newPlainText("Label",
                                selectedNote.getContent());
                            clipboard.setPrimaryClip(clipData);
                            Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } else if (clickedView != null) {
                    Intent intent = new Intent(getContext(), NoteActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }
                selectedNote = null;
                clickedView = null;
                pendingAction = -1;
            }
        });
    }

    @OnClick
    public void onClick(View view) {
        clickedView = view;
        triggerPendingAction();
    }

    /**
     * Delivered on the main thread by EventBus. A reload happens only for a non-null event whose
     * isSuccess is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDate(AddNoteEvent event) {
        if (event != null) {
            if (event.isSuccess()) {
                loadNotes();
            }
        }
    }
}
