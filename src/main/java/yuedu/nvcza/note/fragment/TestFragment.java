package yuedu.nvcza.note.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.MediaPickerContract;
import com.quexin.pickmedialib.MediaPickerParameter;
import com.quexin.pickmedialib.MediaPickerResult;

import java.util.HashMap;

import yuedu.nvcza.note.R;
import yuedu.nvcza.note.ViewIds;
import yuedu.nvcza.note.base.BaseFragment;

public final class TestFragment extends BaseFragment {
   private ActivityResultLauncher<MediaPickerParameter> launcher;
   private HashMap<Integer, View> viewCache;

   /**
    * Static bridge so the anonymous click listeners read the launcher through one entry point.
    */
   public static final ActivityResultLauncher getLauncher(TestFragment fragment) {
      return fragment.launcher;
   }

   /**
    * The picked result is shown through showInfoTip, anchored on the view passed in.
    */
   public static final void showPickResult(TestFragment fragment, View view, String text) {
      fragment.showInfoTip(view, text);
   }

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_test;
   }

   @Override
   protected void initViews() {
   }

   @Override
   protected void lazyLoad() {
      View topBar = this.getCachedView(ViewIds.topBar);
      ((QMUITopBarLayout)topBar).setTitle(R.string.app_name);
      ((Button)this.getCachedView(ViewIds.firstButton)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ActivityResultLauncher pickLauncher = TestFragment.getLauncher(TestFragment.this);
            // launcher stays null until onAttach has run, so a click before that does nothing.
            if (pickLauncher != null) {
               MediaPickerParameter parameter = new MediaPickerParameter();
               parameter.pickPicture();
               parameter.setRequestCode(1);
               pickLauncher.launch(parameter);
            }

         }
      });
      ((Button)this.getCachedView(ViewIds.secondButton)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ActivityResultLauncher pickLauncher = TestFragment.getLauncher(TestFragment.this);
            if (pickLauncher != null) {
               MediaPickerParameter parameter = new MediaPickerParameter();
               parameter.pickPicture();
               // Buttons two to four pass 9 to setMaxCount, while the first button leaves it unset.
               parameter.setMaxCount(9);
               parameter.setRequestCode(2);
               pickLauncher.launch(parameter);
            }

         }
      });
      ((Button)this.getCachedView(ViewIds.thirdButton)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ActivityResultLauncher pickLauncher = TestFragment.getLauncher(TestFragment.this);
            if (pickLauncher != null) {
               MediaPickerParameter parameter = new MediaPickerParameter();
               parameter.pickVideo();
               parameter.setMaxCount(9);
               parameter.setRequestCode(3);
               pickLauncher.launch(parameter);
            }

         }
      });
      ((Button)this.getCachedView(ViewIds.fourthButton)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ActivityResultLauncher pickLauncher = TestFragment.getLauncher(TestFragment.this);
            if (pickLauncher != null) {
               MediaPickerParameter parameter = new MediaPickerParameter();
               parameter.pickAudio();
               parameter.setMaxCount(9);
               parameter.setRequestCode(4);
               pickLauncher.launch(parameter);
            }

         }
      });
   }

   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // registerForActivityResult is called in onAttach because it must run before the fragment is
      // created; registering later throws.
      this.launcher = this.registerForActivityResult(new MediaPickerContract(), new ActivityResultCallback<MediaPickerResult>() {
         @Override
         public final void onActivityResult(MediaPickerResult result) {
            if (result.isPicked()) {
               // The request code tells which button started the pick
               switch(result.getRequestCode()) {
               case 1:
                  TestFragment fragment = TestFragment.this;
                  View topBar = fragment.getCachedView(ViewIds.topBar);
                  // Only the first picked item is shown for request code 1, the one launch that
                  // sets no setMaxCount(9) limit.
                  Object media = result.getResultData().get(0);
                  TestFragment.showPickResult(fragment, topBar, ((MediaModel)media).getPath());
               // Case 1 has no break and falls through to default, which only breaks; adding code
               // to default would also run after case 1.
               default:
                  break;
               case 2:
                  TestFragment.showPickResult(TestFragment.this, TestFragment.this.getCachedView(ViewIds.topBar), "选择了" + result.getResultData().size() + "张图片");
                  break;
               case 3:
                  TestFragment.showPickResult(TestFragment.this, TestFragment.this.getCachedView(ViewIds.topBar), "选择了" + result.getResultData().size() + "个视频");
                  break;
               case 4:
                  TestFragment.showPickResult(TestFragment.this, TestFragment.this.getCachedView(ViewIds.topBar), "选择了" + result.getResultData().size() + "个音频");
               }
            }

         }
      });
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   // Finds a view by id once and keeps it in the cache
   public View getCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View lookup = (View)this.viewCache.get(id);
      View view = lookup;
      if (lookup == null) {
         lookup = this.getView();
         // Before onCreateView or after the view is gone there is no root to search, so null is
         // returned and nothing is cached.
         if (lookup == null) {
            return null;
         }

         view = lookup.findViewById(id);
         // A missing id is stored as null, so the next call searches again rather than using the
         // cache.
         this.viewCache.put(id, view);
      }

      return view;
   }
}
