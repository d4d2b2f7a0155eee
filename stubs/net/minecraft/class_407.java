// Stand-in for Minecraft's ConfirmLinkScreen (class_407): asks whether to open a link, showing it.
package net.minecraft;

public class class_407 extends class_437 {
    private final String url;

    private class_407(String url) {
        super(class_2561.method_43470("Open this link?"));
        this.url = url;
    }

    public static void method_49623(class_437 parent, String url) {
        class_310.method_1551().method_1507(new class_407(url));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27534(field_22787.field_1772, class_2561.method_43470(url), field_22789 / 2, 70, 0xFFFFFF);
    }
}
