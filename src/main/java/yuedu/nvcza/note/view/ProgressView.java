/*
 * Draws a filled rectangle from the left edge whose width is progress percent of the view width.
 * The paint is red unless setColor changes it.
 */
package yuedu.nvcza.note.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {
   private Paint paint;
   /**
    * A percentage, where 0 means empty and 100 means full width. It starts at 0, so nothing shows
    * until setProgress is called.
    */
   private int progress;
   private int viewHeight;
   private int viewWidth;

   public ProgressView(Context context) {
      this(context, null);
   }

   public ProgressView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.init();
   }

   private void init() {
      this.paint = new Paint();
      this.paint.setDither(true);
      this.paint.setAntiAlias(true);
      this.paint.setStrokeWidth(10.0F);
      this.paint.setColor(Color.RED);
   }

   @Override
   protected void onDraw(Canvas canvas) {
      // Fills the share of the width given by progress in percent
      canvas.drawRect(0.0F, 0.0F, this.viewWidth * this.progress / 100, this.viewHeight, this.paint);
      super.onDraw(canvas);
   }

   @Override
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      // Kept for onDraw, which uses integer arithmetic: a width of 333 at progress 50 gives
      // 333*50/100 = 166 pixels.
      this.viewWidth = w;
      this.viewHeight = h;
      super.onSizeChanged(w, h, oldw, oldh);
   }

   public void setColor(int color) {
      // This does not invalidate, so a new color appears only on the next redraw, for example
      // after setProgress.
      this.paint.setColor(color);
   }

   public void setProgress(int progress) {
      this.progress = progress;
      this.invalidate();
   }
}
