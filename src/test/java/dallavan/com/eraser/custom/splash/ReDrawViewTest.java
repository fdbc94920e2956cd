/*
 * Robolectric tests for ReDrawView that use a Probe subclass whose drawContent records the size
 * and bounds it sees and then paints a compositing pattern. Each test lays the view out inside a
 * FrameLayout, draws the parent into a 3x6 bitmap, and checks the recorded string, the paint flags
 * or the resulting pixels.
 */
package dallavan.com.eraser.custom.splash;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ReDrawViewTest {
    static class Probe extends ReDrawView {
        String seen;
        Probe(Context c) { super(c); }
        Probe(Context c, AttributeSet a) { super(c, a); }
        Probe(Context c, AttributeSet a, int s) { super(c, a, s); }

        @Override
        public void drawContent(Canvas canvas) {
            // Rect.toShortString prints [left,top][right,bottom], so a 4x2 layout reads
            // 4x2[0,0][4,2].
            seen = width + "x" + height + bounds.toShortString();
            canvas.drawRect(0, 0, 2, 6, paint);
            paint.setColor(0x400000ff);
            // Row y uses mode y to draw translucent blue over column 1, which the rect filled, and
            // over column 2, which stays empty.
            PorterDuffXfermode[] modes = {clearMode, dstInMode, xorMode, srcInMode, dstOutMode, srcOutMode};
            for (int y = 0; y < 6; y++) {
                paint.setXfermode(modes[y]);
                canvas.drawRect(1, y, 3, y + 1, paint);
            }
        }
    }

    Context c = RuntimeEnvironment.getApplication();
    Probe view = new Probe(c);
    FrameLayout parent = new FrameLayout(c);
    Bitmap bitmap = Bitmap.createBitmap(3, 6, Bitmap.Config.ARGB_8888);
    { parent.addView(view); parent.layout(0, 0, 9, 9); }

    String draw(int w, int h) {
        view.layout(0, 0, w, h);
        parent.draw(new Canvas(bitmap));
        return view.seen;
    }

    @Test
    public void drawsAtCurrentSize() {
        assertEquals("4x2[0,0][4,2]", draw(4, 2));
        // A second layout must refresh width, height and bounds.
        assertEquals("3x1[0,0][3,1]", draw(3, 1));
    }

    @Test
    public void eachConstructorPreparesPaint() {
        for (Probe probe : new Probe[] {new Probe(c), new Probe(c, null), new Probe(c, null, 0)}) {
            assertEquals(7, probe.paint.getFlags() & 7); // AA, filter, dither
        }
    }

    @Test
    public void presetModesCompositeAsNamed() {
        draw(3, 6);
        String pixels = "";
        for (int y = 0; y < 6; y++) pixels += String.format("%x %x, ", bitmap.getPixel(1, y), bitmap.getPixel(2, y));
        // Row 1 has DST_IN scaling opaque black by alpha 0x40, while rows 2 and 4 keep black at
        // alpha 0xff-0x40, which is 0xbf.
        assertEquals("0 0, 40000000 0, bf000000 400000ff, 400000ff 0, bf000000 0, 0 400000ff, ", pixels);
    }
}
