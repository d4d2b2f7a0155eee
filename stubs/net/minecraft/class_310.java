// Stand-in for Minecraft's MinecraftClient (class_310): the open screen, the text renderer, the local player, the world and the chat.
package net.minecraft;

public class class_310 {
    private static final class_310 instance = new class_310();

    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    public final class_309 field_1774 = new class_309();
    public class_746 field_1724;
    public class_1297 field_1692;
    public class_638 field_1687;
    private final class_1144 soundManager = new class_1144();

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, 640, 360);
    }

    public class_634 method_1562() {
        return field_1724 == null ? null : field_1724.field_3944;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    // The chat draws a line through the text renderer; the line is printed with the colour of each run.
    public void chat(class_2561 message) {
        StringBuilder line = new StringBuilder("chat: ");
        field_1772.method_27522(message, 0, 0, 0xFFFFFF, true, null, (text, x, y, color) -> line.append(String.format("[%06x]", color & 0xFFFFFF)).append(text), class_327.class_6415.field_33993, 0, 0xF000F0);
        System.out.println(line);
    }
}
