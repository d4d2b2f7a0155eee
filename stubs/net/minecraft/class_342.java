// Stand-in for Minecraft's TextFieldWidget (class_342): typed characters append to its text, up to its maximum length.
package net.minecraft;

import java.util.function.Consumer;

/**
 * Keeps the typed text and draws it in a bordered black box.
 */
public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private int maxLength = 32;
    private Consumer<String> changedListener = text -> {};

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
        this.textRenderer = textRenderer;
    }

    public String method_1882() {
        return text;
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // Characters only ever go on the end; Minecraft's field inserts them at its cursor.
        if (!focused || text.length() >= maxLength) return false;
        text += chr;
        changedListener.accept(text);
        return true;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + method_25364(), 0xFF000000);
        context.method_49601(method_46426(), method_46427(), method_25368(), method_25364(), focused ? 0xFFFFFFFF : 0xFFA0A0A0);
        context.method_27535(textRenderer, class_2561.method_43470(text), method_46426() + 4, method_46427() + (method_25364() - 8) / 2, 0xE0E0E0);
    }

    @Override
    protected void method_47399(class_6382 builder) {
    }
}
