/*
 * A scrollable panel that draws a list of Text rows and a parallel list of buttons inside its
 * bounds. Each row keeps its layout position in originalY. On every render the row is moved to
 * originalY minus method_44387(), and its paired button is placed 5 above the row. A click inside
 * the panel goes to every button when method_25351 accepts the mouse button, or to every row for
 * mouse button 1. In both cases the click then reaches method_25348.
 */
package me.briromex.skinblocker;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_6382;
import net.minecraft.class_7528;

class ScrollArea extends class_7528 {
    private static final class_2960 SCROLLER_SPRITE = class_2960.method_60656("widget/scroller");

    public ScrollArea(int x, int y, int width, int height) {
        super(x, y, width, height, class_2561.method_43473());
    }

    /**
     * Rows and buttons are paired by index through buttons.get(children.indexOf(child)). So when
     * buttons is non-empty, it needs an entry for each row.
     */
    public List<Text> children = new ArrayList<>();
    public List<class_4185> buttons = new ArrayList<>();

    /**
     * Content height runs from the panel top to 20 past the last row's originalY. children must
     * not be empty, or getLast throws NoSuchElementException.
     */
    protected int method_44395() {
        return children.getLast().originalY + 20 - method_46427();
    }

    protected double method_44393() {
        return 24.0;
    }

    protected void method_44396(class_332 guiGraphics) {
        if (method_44392()) {
            int x = method_65507();
            int thumbHeight = method_44394();
            int thumbY = method_65508();
            guiGraphics.method_52706(class_1921::method_62277, SCROLLER_SPRITE, x, thumbY, 6, thumbHeight);
        }
    }

    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // method_44379 takes the panel bounds and is paired with method_44380 at the end, so
        // everything drawn between them is within that call pair.
        context.method_44379(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + method_25364());
        context.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + method_25364(), new Color(0f, 0f, 0f, 0.08f).getRGB());
        context.method_49601(method_46426(), method_46427(), method_25368(), method_25364(), new Color(1f, 1f, 1f, 0.5f).getRGB());

        for (var child: children) {
            // The y value is recomputed from originalY on each frame rather than shifted step by
            // step, so repeated scrolling does not accumulate offsets.
            child.method_46419((int) (child.originalY - method_44387()));
            child.method_48579(context, mouseX, mouseY, delta);

            if (!buttons.isEmpty()) {
                var childButton = buttons.get(children.indexOf(child));

                if (childButton != null) {
                    childButton.method_46419(child.method_46427() - 5);
                    childButton.method_25394(context, mouseX, mouseY, delta);
                }
            }
        }

        method_44396(context);
        context.method_44380();
    }

    public boolean method_25402(double mouseX, double mouseY, int mouseButton) {
        if (!field_22763 || !field_22764) return false;

        var hovered = method_25405(mouseX, mouseY);

        if (hovered) {
            if (method_25351(mouseButton)) {
                for (var button : buttons) {
                    button.method_25402(mouseX, mouseY, mouseButton);
                }
            } else if (mouseButton == 1) {
                for (var text : children) {
                    text.method_25402(mouseX, mouseY, mouseButton);
                }
            }

            // Any click inside the panel, whichever mouse button, also goes to method_25348, which
            // forwards it to method_65505 with 0.
            method_25348(mouseX, mouseY);

            return true;
        }

        return false;
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        method_65505(mouseX, mouseY, 0);
    }

    @Override
    protected void method_47399(class_6382 narrationElementOutput) {

    }
}
