/*
 * Shows a row of four story categories above a list of texts that
 * DictionaryDbHelper.getWenAnByType loads for the chosen category. Choosing a category reloads the
 * list. Tapping an item's copy button records that item and calls showAd. The copy happens later
 * in onDeferredAction, which puts the recorded item's title on the clipboard, shows a toast and
 * clears the record.
 */
package yuedu.nvcza.note.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import yuedu.nvcza.note.R;
import yuedu.nvcza.note.ad.AdFragment;
import yuedu.nvcza.note.adapter.ArticleAdapter;
import yuedu.nvcza.note.adapter.TextChoiceAdapter;
import yuedu.nvcza.note.decoration.GridSpacingItemDecoration;
import yuedu.nvcza.note.entity.WenAnModel;
import yuedu.nvcza.note.util.DictionaryDbHelper;

public class WenAnFrament extends AdFragment {
   @BindView(R.id.btnList)
   RecyclerView btnList;
   @BindView(R.id.list)
   RecyclerView list;
   @BindView(R.id.topbar)
   QMUITopBarLayout topbar;
   private ArticleAdapter articleAdapter;
   private TextChoiceAdapter categoryAdapter;
   /**
    * Set by the copy-button handler, then read and reset to null in onDeferredAction.
    */
   private WenAnModel selectedArticle;

   private List<String> buildCategoryList() {
      // The order here sets the grid positions. onCategoryClick passes the string at the tapped
      // position straight to getWenAnByType, so each entry serves as both label and query key.
      List<String> categories = new ArrayList<>();
      categories.add("玄幻");
      categories.add("都市");
      categories.add("冒险");
      categories.add("言情");
      return categories;
   }

   private void initCategoryList() {
      categoryAdapter = new TextChoiceAdapter(buildCategoryList());
      btnList.setLayoutManager(new GridLayoutManager(getContext(), 4));
      // Four columns with 10dp and 14dp spacing converted to pixels by QMUIDisplayHelper.dp2px.
      btnList.addItemDecoration(new GridSpacingItemDecoration(4, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 14)));
      btnList.setAdapter(categoryAdapter);
      categoryAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onCategoryClick(baseQuickAdapter, view, i));
   }

   private void initArticleList() {
      // The first load uses the same string as category 0, so the initial list matches the first
      // entry of the category row.
      articleAdapter = new ArticleAdapter(DictionaryDbHelper.getWenAnByType("玄幻"));
      list.setLayoutManager(new GridLayoutManager(getContext(), 1));
      list.addItemDecoration(new GridSpacingItemDecoration(1, QMUIDisplayHelper.dp2px(getContext(), 12), QMUIDisplayHelper.dp2px(getContext(), 0)));
      list.setAdapter(articleAdapter);
      // Registers R.id.copy as a child click target so the child click listener fires for the copy
      // button.
      articleAdapter.addChildClickViewIds(R.id.copy);
      articleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
         @Override
         public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            // Position i refers to the list currently shown, which onCategoryClick may have
            // replaced since this adapter was built.
            selectedArticle = articleAdapter.getItem(i);
            showAd();
         }
      });
   }

   private void onCategoryClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
      categoryAdapter.update(i);
      // Scrolling to the top before setList means the new category opens at its start rather than
      // at the old scroll offset.
      list.scrollToPosition(0);
      articleAdapter.setList(DictionaryDbHelper.getWenAnByType(categoryAdapter.getItem(i)));
   }

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_tab4;
   }

   @Override
   protected void initViews() {
      super.initViews();
      topbar.setTitle("小说文案");
      initCategoryList();
      initArticleList();
   }

   @Override
   protected void onDeferredAction() {
      super.onDeferredAction();
      // Copies the selected text to the clipboard, then clears the selection
      topbar.post(new Runnable() {
         @Override
         public void run() {
            if (selectedArticle != null) {
               ClipboardManager clipboardManager = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
               clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", selectedArticle.getTitle()));
               Toast.makeText(WenAnFrament.this.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
            }
            // The record is reset even when nothing was copied, so a repeated deferred action
            // without a new tap leaves the clipboard alone.
            selectedArticle = null;
         }
      });
   }
}
