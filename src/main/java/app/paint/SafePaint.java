/*
 * A Paint that routes alpha through MathUtils.clamp(alpha, 0, 255), ignores text locale changes,
 * and can preset color, flags or a Porter-Duff mode.
 */
package app.paint;

import util.MathUtils;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

public class SafePaint extends android.graphics.Paint {

    @Override
    public final void setAlpha(int alpha) {
        // Below API 30, alpha replaces the color's top byte and keeps the RGB bits, so alpha 128
        // on 0xFF336699 gives 0x80336699.
        if (android.os.Build.VERSION.SDK_INT < 30) {
            int argb = getColor() & 0xFFFFFF;
            setColor(MathUtils.clamp(alpha, 0, 255) << 24 | argb);
        } else {
            super.setAlpha(MathUtils.clamp(alpha, 0, 255));
        }
    }

    // Locale changes are deliberately ignored.
    @Override
    public final void setTextLocales(LocaleList list) {}


    public SafePaint() {
        super();
    }

    /**
     * Ignores all three ints and builds a default Paint.
     */
    public SafePaint(int flags, int isAntiAlias, int flags2) {
        super();
    }

    public SafePaint(int color) {
        super(color);
    }

    /**
     * The second int is ignored.
     */
    public SafePaint(int flags, int unused) {
        super(flags);
    }

    public SafePaint(PorterDuff.Mode mode) {
        super();
        setXfermode(new PorterDuffXfermode(mode));
    }

    public SafePaint(int color, PorterDuff.Mode mode) {
        super(color);
        setXfermode(new PorterDuffXfermode(mode));
    }
}
