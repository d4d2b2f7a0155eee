// Stand-in for Minecraft's TextRenderer (class_327): a fixed advance a character; drawing hands each run of one colour to the sink.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

/**
 * Splits styled text into runs of one colour and hands each run to the sink, moving x on by the
 * run's width.
 */
public class class_327 {
    public int method_1727(String string) {
        // Every code point is 6 wide, so "Hi" gives 12; Minecraft instead sums each glyph's own
        // advance from the font.
        return string.codePointCount(0, string.length()) * 6;
    }

    public int method_27525(class_2561 text) {
        return method_1727(text.getString());
    }

    public int method_27522(class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 consumers, class_6415 layerType, int backgroundColor, int light) {
        return method_1723(text.method_30937(), x, y, color, shadow, matrix, consumers, layerType, backgroundColor, light, false);
    }

    public int method_27529(String string, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 consumers, class_6415 layerType, int backgroundColor, int light, boolean rightToLeft) {
        return (int) method_1724(string, x, y, color, shadow, matrix, consumers, layerType, backgroundColor, light, rightToLeft);
    }

    private int method_1723(class_5481 text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 consumers, class_6415 layerType, int backgroundColor, int light, boolean swapZIndex) {
        return (int) method_27530(text, x, y, color, shadow, matrix, consumers, layerType, backgroundColor, light, swapZIndex);
    }

    private float method_1724(String string, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 consumers, class_6415 layerType, int backgroundColor, int light, boolean rightToLeft) {
        consumers.text(string, x, y, color);
        return x + method_1727(string);
    }

    private float method_27530(class_5481 text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 consumers, class_6415 layerType, int backgroundColor, int light, boolean swapZIndex) {
        List<int[]> glyphs = new ArrayList<>();
        text.accept((index, style, codePoint) -> glyphs.add(new int[]{codePoint, style.color() == null ? color : color & 0xFF000000 | style.color()}));
        for (int start = 0, end; start < glyphs.size(); start = end) {
            StringBuilder run = new StringBuilder();
            for (end = start; end < glyphs.size() && glyphs.get(end)[1] == glyphs.get(start)[1]; end++) run.appendCodePoint(glyphs.get(end)[0]);
            x = method_1724(run.toString(), x, y, glyphs.get(start)[1], shadow, matrix, consumers, layerType, backgroundColor, light, false);
        }
        return x;
    }

    public enum class_6415 {
        field_33993
    }
}
