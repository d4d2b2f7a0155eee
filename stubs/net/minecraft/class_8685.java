// Stand-in for Minecraft's SkinTextures (class_8685); comp_1911 is the skin's texture URL.
package net.minecraft;

public record class_8685(class_2960 texture, String comp_1911, class_2960 cape, class_2960 elytra, class_7920 model, boolean secure) {
    public enum class_7920 {
        field_41123
    }
}
