// Stand-in for Minecraft's AbstractClientPlayerEntity (class_742): a player drawn with the skin of its player-list entry.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import org.jetbrains.annotations.Nullable;

public class class_742 extends class_1657 {
    @Nullable private class_640 field_3901;

    public class_742(GameProfile profile) {
        super(profile);
    }

    @Nullable
    public class_640 method_3123() {
        if (field_3901 == null) {
            field_3901 = class_310.method_1551().method_1562().method_2871(method_5667());
        }

        return field_3901;
    }
}
