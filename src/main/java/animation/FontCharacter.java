/*
 * Holds one font glyph: its outline shapes, its character and width, and the font family and style
 * it belongs to. The hash combines the character, family and style, and hashFor gives the same
 * hash without building an instance.
 */
package animation;

import shapes.NumberFormatUtils;

import java.util.List;

public class FontCharacter {
    public final List shapes;
    public final char character;
    public final double width;
    public final String style;
    public final String fontFamily;

    public FontCharacter(List<NumberFormatUtils> shapes, char character, double size, double width, String style, String fontFamily) {
        this.shapes = shapes;
        this.character = character;
        this.width = width;
        this.style = style;
        this.fontFamily = fontFamily;
    }

    public List<NumberFormatUtils> getShapes() {
        return shapes;
    }

    public double getWidth() {
        return width;
    }

    @Override public int hashCode() {
        int code = character;
        // Throws NullPointerException if fontFamily or style is null.
        code = 31 * code + fontFamily.hashCode();
        code = 31 * code + style.hashCode();
        return code;
    }

    /**
     * Same formula as hashCode: for 'A' it starts at 65, then each step multiplies by 31 and adds
     * the next string's hash.
     */
    public static int hashFor(char character, String fontFamily, String style) {
        int result = character;
        result = 31 * result + fontFamily.hashCode();
        result = 31 * result + style.hashCode();
        return result;
    }
}
