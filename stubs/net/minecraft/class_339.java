// Stand-in for Minecraft's ClickableWidget (class_339): a box with a message that takes clicks.
package net.minecraft;

/**
 * Holds a widget's box, message and flags; a click with button 0 inside an active, visible widget
 * runs its click handler.
 */
public abstract class class_339 {
    private int x;
    private int y;
    protected int field_22758;
    private int height;
    public boolean field_22763 = true;
    public boolean field_22764 = true;
    private class_2561 message;
    private class_7919 tooltip;
    protected boolean focused;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.height = height;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    public int method_25368() {
        return field_22758;
    }

    public int method_25364() {
        return height;
    }

    public void method_53533(int height) {
        this.height = height;
    }

    public boolean method_25405(double mouseX, double mouseY) {
        return field_22763 && field_22764 && mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + height;
    }

    /**
     * Plays nothing, where Minecraft plays the button click sound.
     */
    public void method_25354(class_1144 soundManager) {
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /**
     * The tooltip is only stored; Minecraft shows it while the widget is hovered.
     */
    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (field_22764) method_48579(context, mouseX, mouseY, delta);
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    protected abstract void method_47399(class_6382 builder);

    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!field_22763 || !field_22764 || !method_25351(button) || !method_25405(mouseX, mouseY)) return false;
        method_25354(class_310.method_1551().method_1483());
        method_25348(mouseX, mouseY);
        return true;
    }

    public void method_25348(double mouseX, double mouseY) {
    }

    protected boolean method_25351(int button) {
        return button == 0;
    }

    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        return false;
    }

    public boolean method_25400(char chr, int modifiers) {
        return false;
    }
}
