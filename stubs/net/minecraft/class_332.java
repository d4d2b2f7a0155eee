// Stand-in for Minecraft's DrawContext (class_332): draws a frame into an image of the scaled window and keeps each text it drew.
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Draws with AWT into an image and logs each text whose box meets the clip; unlike Minecraft's
 * draw context, a new one starts filled dark grey.
 */
public class class_332 implements class_4597 {
    public final BufferedImage image;
    public final List<String> texts = new ArrayList<>();
    private final Graphics2D graphics;
    private final List<Shape> clips = new ArrayList<>();

    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        graphics.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 10));
        graphics.setColor(new Color(0x202020));
        graphics.fillRect(0, 0, width, height);
    }

    public int method_51421() {
        return image.getWidth();
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        method_25294(x, y, x + width, y + 1, color);
        method_25294(x, y + height - 1, x + width, y + height, color);
        method_25294(x, y + 1, x + 1, y + height - 1, color);
        method_25294(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        clips.addLast(graphics.getClip());
        graphics.clipRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void method_44380() {
        graphics.setClip(clips.removeLast());
    }

    // The sprite's art is not here: a plain grey box.
    public void method_52706(Function<class_2960, class_1921> renderLayers, class_2960 sprite, int x, int y, int width, int height) {
        method_25294(x, y, x + width, y + height, 0xFF8B8B8B);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_27535(textRenderer, text, centerX - textRenderer.method_27525(text) / 2, y, color);
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        return textRenderer.method_27522(text, x, y, color, true, null, this, class_327.class_6415.field_33993, 0, 0xF000F0);
    }

    @Override
    public void text(String text, float x, float y, int color) {
        if (graphics.hitClip((int) x, (int) y, class_310.method_1551().field_1772.method_1727(text), 9)) {
            texts.add(String.format("\"%s\" at %d,%d", text, (int) x, (int) y));
        }
        // The colour's alpha is dropped here, so text is always drawn opaque, where Minecraft
        // keeps the alpha given.
        graphics.setColor(new Color(color));
        graphics.drawString(text, x, y + 8);
    }
}
