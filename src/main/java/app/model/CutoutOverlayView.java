package app.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import nl.snsbank.snsbankieren.R;
import app.model.BaseDexClassLoader;

public abstract class CutoutOverlayView extends View {

    protected Paint paint;
    protected RectF cutoutRect;
    private Context context;
    private Canvas bitmapCanvas;
    private Bitmap bitmap;
    private PorterDuffXfermode clearMode;


    public CutoutOverlayView(Context context) {
        this(context, null);
    }


    public CutoutOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public CutoutOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Constructors call this overridable method, so a subclass override runs before that
     * subclass's field initializers.
     */
    protected void init(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setTextSize(40f);
        clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    }


    /**
     * Left empty; this View has no children to place.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }


    // subclass will need to create a RectF that can be seen as a cutout from the screen,
    // so the user can see which part it needs to align with the viewfinder
    protected abstract RectF createRect(Canvas canvas);


    // subclass has to draw the texts they want to show,
    // so the user will know how to align the data with the cutout
    protected abstract void drawContent(Canvas canvas);


    @Override
    protected void onDraw(Canvas canvas) {
        // here we draw an overlay with a cutout.
        // we first need to create a bitmap with the size of canvas and fill it
        // with the overlay color. then we ask the subclass which part it wants to cut out
        // and finally we draw the bitmap on the canvas.
        if (bitmap == null) {
            // The bitmap is sized once from the first canvas. Later size changes keep the old
            // bitmap and cutoutRect.
            bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
        }

        // fill the bitmap with the overlay color
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(BaseDexClassLoader.write(context, R.color.camera_overlay));
        paint.setStyle(Paint.Style.FILL);
        // The whole bitmap is refilled on every draw, restoring the area cleared on the previous
        // draw.
        bitmapCanvas.drawPaint(paint);

        // create the rect when we don't have one yet
        if (cutoutRect == null) {
            cutoutRect = createRect(canvas);
        }
        // and cut it out of the bitmap
        paint.setXfermode(clearMode);
        bitmapCanvas.drawRect(cutoutRect, paint);

        // Reset before the bitmap and subclass content are drawn, otherwise they would clear
        // pixels too.
        paint.setXfermode(null);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        // let the subclass draw their own hints and texts.
        paint.setColor(Color.WHITE);
        drawContent(canvas);
    }
}
