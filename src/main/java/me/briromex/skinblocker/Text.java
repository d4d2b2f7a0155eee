/*
 * A clickable text widget that draws a faint filled box with a lighter outline around its text.
 * Text is drawn centered on the screen, masked with # until the mouse hovers, or plain. Text wider
 * than the widget scrolls back and forth inside a clipped area. A click opens the text through
 * class_407 when it matches a link pattern and otherwise hands it to field_1774.method_1455.
 */
package me.briromex.skinblocker;

import java.awt.Color;

import net.minecraft.class_124;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_407;
import net.minecraft.class_6382;

class Text extends class_339 {
    public String text;
    public boolean centered;
    public boolean censored;
    /**
     * Stores the y given at construction; the widget's own y can change later without changing
     * this.
     */
    public int originalY;

    public Text(String text, boolean centered, boolean censored, int x, int y, int width, int height) {
        super(x, y, width, height, class_2561.method_43473());
        this.text = text;
        this.centered = centered;
        this.censored = censored;
        originalY = y;
        // A width of -1 sizes the widget to the measured text width plus 5; any other width is
        // used as given.
        field_22758 = width == -1 ? class_310.method_1551().field_1772.method_1727(text) + 5 : width;
    }

    @Override protected void method_47399(class_6382 builder) {}

    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Clicks are ignored unless both field_22763 and field_22764 are set.
        if (!field_22763 || !field_22764) {
            return false;
        }

        var clicked = method_25405(mouseX, mouseY);

        // Only text matching this link pattern takes the first branch; any other click falls
        // through to the second.
        if (clicked && text.matches("https?:\\/\\/\\w+\\.?\\w+\\.\\w+\\/(?:\\w+(?:\\/\\w+)?)")) {
            method_25354(class_310.method_1551().method_1483());
            class_407.method_49623(class_310.method_1551().field_1755, text);
            return true;
        } else if (clicked) {
            method_25354(class_310.method_1551().method_1483());
            class_310.method_1551().field_1774.method_1455(text);
            return true;
        }

        return false;
    }

    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // The fill and outline start 5 pixels left of and above the widget, so the text sits inset
        // inside the frame.
        context.method_25294(method_46426() - 5, method_46427() - 5, method_46426() + method_25368(), method_46427() + method_25364(), new Color(0f, 0f, 0f, 0.08f).getRGB());
        context.method_49601(method_46426() - 5, method_46427() - 5, method_25368() + 5, method_25364() + 5, new Color(1f, 1f, 1f, 0.50f).getRGB());

        if (centered) {
            context.method_27534(class_310.method_1551().field_1772, class_2561.method_43470(text).method_27692(class_124.field_1068), context.method_51421() / 2, method_46427(), 200);
        } else if (censored) {
            // Each character becomes # while the mouse is outside the widget; hovering shows the
            // real text.
            renderScrollingString(context, method_25405(mouseX, mouseY) ? text : text.replaceAll(".", "#"), method_46426(), method_46427(), method_25368() - 5);
        } else {
            renderScrollingString(context, text, method_46426(), method_46427(), method_25368() - 5);
        }
    }

    /**
     * Text that fits is drawn once at x; wider text is clipped to the box and shifted left by
     * scrollFraction times the overflow, so at a fraction of 0.5 with 40 pixels of overflow it is
     * drawn at x - 20.
     */
    public void renderScrollingString(class_332 context, String text, int x, int y, int width) {
        int stringWidth = class_310.method_1551().field_1772.method_1727(text);
        if (stringWidth > width) {
            // The clock is read in seconds plus 8, which only shifts where in its swing the scroll
            // starts.
            double time = class_156.method_658() / 1000f + 8;
            double overflowWidth = stringWidth - width;
            // scrollFraction stays within 0 to 1 and swings back and forth with a period of 25 in
            // time. With an overflow of 40 the text shifts between 0 and 40 pixels left.
            double scrollFraction = (Math.sin((Math.PI / 2) * Math.cos((Math.PI * 2) * time / 25)) / 2 + 0.5);

            // The clip set here is popped by method_44380 below; the two calls must stay paired or
            // later drawing stays clipped.
            context.method_44379(x, y, x + width, y + method_25364());
            context.method_27535(class_310.method_1551().field_1772, class_2561.method_43470(text).method_27692(class_124.field_1068), x - (int) (scrollFraction * overflowWidth), y, 200);
            context.method_44380();
        } else {
            context.method_27535(class_310.method_1551().field_1772, class_2561.method_43470(text).method_27692(class_124.field_1068), x, y, 200);
        }
    }
}
