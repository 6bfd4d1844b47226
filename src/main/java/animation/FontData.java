/*
 * Describes a font by family, name and style. Its Typeface is attached after construction through
 * setTypeface, so getTypeface returns null until that call.
 */
package animation;

import android.graphics.Typeface;

public class FontData {
    public final String family;
    public final String name;
    public final String style;
    public Typeface typeface;

    public FontData(String family, String name, String style, float ascent) {
        this.family = family;
        this.name = name;
        this.style = style;
    }

    public String getFamily() {
        return family;
    }

    public String getName() {
        return name;
    }

    public String getStyle() {
        return style;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
