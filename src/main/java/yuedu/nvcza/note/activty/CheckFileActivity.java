/*
 * Lets the user pick a document from shared storage and returns its path to the caller. initViews
 * reads title, kind and type from the extras and scans the storage root on a worker thread for
 * files ending in "." plus kind. It then fills the list on the main thread. A tap stores the
 * position and shows an ad, and onAdClosed returns the chosen path with RESULT_OK and finishes.
 */
package yuedu.nvcza.note.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import yuedu.nvcza.note.R;
import yuedu.nvcza.note.ad.AdBaseActivity;
import yuedu.nvcza.note.adapter.DocumentAdapter;
import yuedu.nvcza.note.entity.DocumentModel;

public class CheckFileActivity extends AdBaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    private DocumentAdapter adapter;
    /**
     * Filled only by scanFiles on the worker thread, then handed to the adapter once the scan has
     * finished.
     */
    private List<DocumentModel> documents;
    private int fileType;
    /**
     * Holds the position tapped before the ad; -1 means no choice is pending.
     */
    private int selectedIndex = -1;
    private File rootDir;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    /**
     * Walks depth-first and adds every file whose name ends in "." plus ext, case-sensitively.
     * With ext "pdf", "b.pdf" is added but "c.PDF" and "d.pdfx" are not. listFiles returns null
     * for unreadable folders, which are skipped.
     */
    private void scanFiles(File directory, String ext, int type) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    scanFiles(file, ext, type);
                } else if (file.getName().endsWith("." + ext)) {
                    documents.add(new DocumentModel(file.getName(), file.getPath(), type));
                }
            }
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_checkfile_ui;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // The caller must supply extras with title, kind and type; kind is also the extension
        // searched for, and type is stored on each result.
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        final String kind = bundle.getString("kind");
        fileType = bundle.getInt("type");
        topBar.setTitle(title);
        showBannerAd(bannerView);
        documents = new ArrayList<>();
        adapter = new DocumentAdapter();
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Shown while the list is empty, both during the scan and when nothing matches.
        adapter.setEmptyView(R.layout.empty);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // The result is not returned here; it waits until the ad closes and is handled in
                // onAdClosed.
                selectedIndex = position;
                showAd();
            }
        });
        // Scans the whole external storage root, which can take a while, so the loading dialog
        // covers it.
        rootDir = Environment.getExternalStorageDirectory();
        // The blocks below are identical except for the kind they compare, and kind equals at most
        // one of them, so only one scan starts. A kind outside these six starts no scan and leaves
        // the empty view showing.
        if (kind.equals("doc")) {
            showLoading("");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    scanFiles(rootDir, kind, fileType);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setList(documents);
                            dismissLoadingDialog();
                        }
                    });
                }
            }).start();
        }

        if (kind.equals("pptx")) {
            showLoading("");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    scanFiles(rootDir, kind, fileType);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setList(documents);
                            dismissLoadingDialog();
                        }
                    });
                }
            }).start();
        }

        if (kind.equals("xls")) {
            showLoading("");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    scanFiles(rootDir, kind, fileType);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setList(documents);
                            dismissLoadingDialog();
                        }
                    });
                }
            }).start();
        }

        if (kind.equals("txt")) {
            showLoading("");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    scanFiles(rootDir, kind, fileType);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setList(documents);
                            dismissLoadingDialog();
                        }
                    });
                }
            }).start();
        }


        if (kind.equals("pdf")) {
            showLoading("");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    scanFiles(rootDir, kind, fileType);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setList(documents);
                            dismissLoadingDialog();
                        }
                    });
                }
            }).start();
        }


        if (kind.equals("all")) {
            showLoading("");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    scanFiles(rootDir, kind, fileType);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setList(documents);
                            dismissLoadingDialog();
                        }
                    });
                }
            }).start();
        }
    }


    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Posted so the result is handled on the main thread after the ad has closed.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedIndex != -1) {
                    // The position is resolved against the adapter's list at close time.
                    DocumentModel model = adapter.getItem(selectedIndex);
                    Intent intent = new Intent();
                    intent.putExtra("path", model.getPath());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                // Reset so that a later ad closing without a tap returns no file.
                selectedIndex = -1;
            }
        });
    }
}
