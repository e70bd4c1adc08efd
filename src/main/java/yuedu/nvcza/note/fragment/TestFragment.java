/*
 * Builds a test screen whose four buttons open a media picker: one for a picture with no count
 * set, and three for up to nine pictures, videos or audio files. Each pick carries request code 1
 * to 4. onAttach registers the picker launcher, and lazyLoad wires the buttons through
 * getCachedView, which looks up each view once in the fragment's root view and keeps it in
 * viewCache. The result callback reads the request code back and shows a tip over the top bar.
 * onDestroyView empties the cache so views from a destroyed layout are not reused.
 */
package yuedu.nvcza.note.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaPickerContract;
import com.quexin.pickmedialib.MediaPickerParameter;
import com.quexin.pickmedialib.MediaPickerResult;

import java.util.HashMap;

import yuedu.nvcza.note.R;
import yuedu.nvcza.note.ViewIds;
import yuedu.nvcza.note.base.BaseFragment;

public final class TestFragment extends BaseFragment {
   /**
    * Set in onAttach. Each click handler copies it to a local and does nothing while it is still
    * null.
    */
   private ActivityResultLauncher<MediaPickerParameter> launcher;
   /**
    * Created on first use by getCachedView. It maps view ids to views looked up in the current
    * layout.
    */
   private HashMap<Integer, View> viewCache;

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_test;
   }

   @Override
   protected void initViews() {
   }

   @Override
   protected void lazyLoad() {
      // This needs the layout to exist, since getCachedView returns null when the fragment has no
      // root view.
      View topBar = this.getCachedView(ViewIds.topBar);
      ((QMUITopBarLayout)topBar).setTitle(R.string.app_name);
      ((Button)this.getCachedView(ViewIds.firstButton)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ActivityResultLauncher<MediaPickerParameter> pickLauncher = launcher;
            if (pickLauncher != null) {
               // Each click builds a new parameter object, so settings from one button never carry
               // over to another.
               MediaPickerParameter parameter = new MediaPickerParameter();
               parameter.pickPicture();
               // The callback tells the four picks apart only by this code, so codes 1 to 4 here
               // must match the cases in onActivityResult.
               parameter.setRequestCode(1);
               pickLauncher.launch(parameter);
            }

         }
      });
      ((Button)this.getCachedView(ViewIds.secondButton)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ActivityResultLauncher<MediaPickerParameter> pickLauncher = launcher;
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
            ActivityResultLauncher<MediaPickerParameter> pickLauncher = launcher;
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
            ActivityResultLauncher<MediaPickerParameter> pickLauncher = launcher;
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
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // Registering here, before lazyLoad wires the buttons, means launcher is already set when
      // any click can launch a pick.
      this.launcher = this.registerForActivityResult(new MediaPickerContract(), new ActivityResultCallback<MediaPickerResult>() {
         @Override
         public final void onActivityResult(MediaPickerResult result) {
            // Nothing is shown when the picker returns without a pick.
            if (result.isPicked()) {
               // The request code tells which button started the pick
               switch(result.getRequestCode()) {
               case 1:
                  // Only the first picked item is shown for request code 1, the one launch that
                  // sets no setMaxCount(9) limit.
                  showInfoTip(getCachedView(ViewIds.topBar), result.getResultData().get(0).getPath());
               // Case 1 falls through to this break, so it ends after its one tip. Any other code
               // shows nothing.
               default:
                  break;
               case 2:
                  showInfoTip(getCachedView(ViewIds.topBar), "选择了" + result.getResultData().size() + "张图片");
                  break;
               case 3:
                  showInfoTip(getCachedView(ViewIds.topBar), "选择了" + result.getResultData().size() + "个视频");
                  break;
               case 4:
                  showInfoTip(getCachedView(ViewIds.topBar), "选择了" + result.getResultData().size() + "个音频");
               }
            }

         }
      });
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The cached views belong to the layout that was just destroyed. Clearing the cache lets
      // getCachedView find fresh ones in the next layout.
      this.clearViewCache();
   }

   // Finds a view by id once and keeps it in the cache
   public View getCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      // A null entry, whether the id was never stored or findViewById returned null for it, leads
      // to a fresh lookup.
      View view = this.viewCache.get(id);
      if (view == null) {
         View root = this.getView();
         // Nothing is cached here, so a later call made after the layout exists still finds the
         // view.
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
