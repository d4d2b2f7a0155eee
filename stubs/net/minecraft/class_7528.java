// Stand-in for Minecraft's scrollable widget (class_7528): contents taller than the box scroll with the wheel and the scrollbar.
package net.minecraft;

/**
 * Keeps a scroll offset clamped between zero and content height minus box height, moved by the
 * wheel or by dragging a bar six pixels wide at the right edge.
 */
public abstract class class_7528 extends class_339 {
    private double scrollY;
    private boolean scrollbarDragged;

    public class_7528(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    protected abstract int method_44395();

    protected abstract double method_44393();

    public double method_44387() {
        return scrollY;
    }

    private int maxScrollY() {
        return Math.max(0, method_44395() - method_25364());
    }

    private void setScrollY(double scrollY) {
        this.scrollY = Math.clamp(scrollY, 0, maxScrollY());
    }

    protected boolean method_44392() {
        return method_44395() > method_25364();
    }

    protected int method_44394() {
        return Math.min(method_25364(), Math.max(32, method_25364() * method_25364() / method_44395()));
    }

    protected int method_65508() {
        return method_46427() + (int) (scrollY * (method_25364() - method_44394()) / maxScrollY());
    }

    protected int method_65507() {
        return method_46426() + method_25368() - 6;
    }

    // A press on the scrollbar starts a drag; a press anywhere else ends it.
    protected boolean method_65505(double mouseX, double mouseY, int button) {
        scrollbarDragged = method_44392() && button == 0 && mouseX >= method_65507() && mouseX < method_65507() + 6 && mouseY >= method_46427() && mouseY < method_46427() + method_25364();
        return scrollbarDragged;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        setScrollY(scrollY - verticalAmount * method_44393());
        return true;
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (!scrollbarDragged) return false;
        setScrollY(scrollY + deltaY * Math.max(1, maxScrollY() / (double) (method_25364() - method_44394())));
        return true;
    }
}
