/*
 * Shows a consent dialog whose message links to the user agreement and the privacy policy.
 * showIfFirstLaunch reads the first flag from LuckyPrivacy preferences, which defaults to true,
 * and shows the dialog only while that flag is true. Agreeing writes false before calling onAgree,
 * so the dialog stops appearing. Disagreeing calls onDisagree and leaves the flag as it is, so the
 * dialog shows again next time.
 */
package yuedu.nvcza.note.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import yuedu.nvcza.note.R;
import yuedu.nvcza.note.activty.PrivacyActivity;

public class PrivacyDialog extends Dialog {
   public PrivacyDialog.PrivacyListener listener;
   private Button negativeButton;
   private QMUIAlphaImageButton positiveButton;
   private TextView messageView;

   public PrivacyDialog(Context context, PrivacyDialog.PrivacyListener listener) {
      super(context, R.style.CustomDialog);
      this.listener = listener;
   }

   private void initListeners() {
      this.positiveButton.setOnClickListener(view -> this.onPositiveClick(view));
      this.negativeButton.setOnClickListener(view -> this.onNegativeClick(view));
   }

   private void findViews() {
      // These ids come from R.layout.dialog_privacy, so this must run after setContentView in
      // onCreate.
      this.negativeButton = this.findViewById(R.id.negtive);
      this.positiveButton = this.findViewById(R.id.positive);
      this.messageView = this.findViewById(R.id.message);
   }

   private void onNegativeClick(View view) {
      this.listener.onDisagree();
      this.dismiss();
   }

   private void onPositiveClick(View view) {
      // apply updates the in-memory preferences at once, so a later showIfFirstLaunch call in this
      // process already reads false.
      this.getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).edit().putBoolean("first", false).apply();
      this.listener.onAgree();
      this.dismiss();
   }

   private void initMessage() {
      SpannableStringBuilder builder = new SpannableStringBuilder();
      builder.append("请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");
      ClickableSpan agreementSpan = new ClickableSpan() {
         @Override
         public void onClick(View view) {
            // Code 1 opens PrivacyActivity for the agreement link, and code 0 below does so for
            // the privacy link.
            PrivacyActivity.start(PrivacyDialog.this.getContext(), 1);
         }
      };
      ClickableSpan privacySpan = new ClickableSpan() {
         @Override
         public void onClick(View view) {
            PrivacyActivity.start(PrivacyDialog.this.getContext(), 0);
         }
      };
      // Characters 9-13 and 16-20 are the two titles in book-title marks
      builder.setSpan(agreementSpan, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // End offsets are exclusive: 9 to 13 covers the four characters after the mark at 8, and 16
      // to 20 the four after the mark at 15. Any edit to the message text means recounting these
      // offsets.
      builder.setSpan(privacySpan, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      this.messageView.setText(builder);
      ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(Color.parseColor("#FE7E5C"));
      ForegroundColorSpan agreementColorSpan = new ForegroundColorSpan(Color.parseColor("#FE7E5C"));
      builder.setSpan(agreementColorSpan, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      builder.setSpan(privacyColorSpan, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, and the
      // links would not open.
      this.messageView.setMovementMethod(LinkMovementMethod.getInstance());
      this.messageView.setText(builder);
   }

   /**
    * Returns whether the dialog was shown. False means the agree button was pressed at some
    * earlier time.
    */
   public static boolean showIfFirstLaunch(Context context, PrivacyDialog.PrivacyListener listener) {
      boolean isFirst = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).getBoolean("first", true);
      if (isFirst) {
         (new PrivacyDialog(context, listener)).show();
      }

      return isFirst;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.dialog_privacy);
      this.setCanceledOnTouchOutside(false);
      this.findViews();
      this.initMessage();
      this.initListeners();
   }

   @Override
   public void show() {
      super.show();
      // super.show runs onCreate on the first show, so messageView is set by now. The message is
      // rebuilt on every show.
      this.initMessage();
   }

   public interface PrivacyListener {
      void onAgree();

      void onDisagree();
   }
}
