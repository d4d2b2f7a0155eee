// Stand-in for Minecraft's Formatting (class_124): the colours the mod uses.
package net.minecraft;

public enum class_124 {
    field_1061(0xFF5555), field_1060(0x55FF55), field_1068(0xFFFFFF);

    public final int color;

    class_124(int color) {
        this.color = color;
    }
}
