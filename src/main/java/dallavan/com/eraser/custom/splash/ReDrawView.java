/*
 * Base view for the splash drawings: each draw pass records the view's current size into width,
 * height and bounds, then hands the canvas to the subclass's drawContent. Subclasses share one
 * anti-aliased paint and a set of prebuilt Porter-Duff modes for masking.
 */
package dallavan.com.eraser.custom.splash;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public abstract class ReDrawView extends View {
    protected Paint paint = new Paint();

    /**
     * Transfer modes are built once per view, so subclasses can switch paint between them inside
     * drawContent.
     */
    protected PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    protected PorterDuffXfermode dstInMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    protected PorterDuffXfermode xorMode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
    protected PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    protected PorterDuffXfermode dstOutMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    protected PorterDuffXfermode srcOutMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);

    /**
     * Zero until the first onDraw, then refreshed on every pass.
     */
    protected int width = 0;
    protected int height = 0;
    protected Rect bounds = new Rect();

    public ReDrawView(Context context) {
        super(context);
        initPaint();
    }

    public ReDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ReDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // Clears the flag that would let the framework skip onDraw.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        width = getWidth();
        height = getHeight();
        // Covers the whole view: a 300x200 view gives Rect(0, 0, 300, 200).
        bounds.set(0, 0, width, height);
        drawContent(canvas);
    }

    /**
     * Runs after width, height and bounds are updated for this pass.
     */
    public abstract void drawContent(Canvas canvas);
}
