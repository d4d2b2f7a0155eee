// Stand-in for Minecraft's PlayerListEntry (class_640): a player's profile and skin in the player list.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.function.Supplier;

public class class_640 {
    private final Supplier<class_8685> field_45607;
    private final GameProfile field_3741;

    public class_640(GameProfile profile, class_8685 skin) {
        field_3741 = profile;
        field_45607 = () -> skin;
    }

    public GameProfile method_2966() {
        return field_3741;
    }

    public class_8685 method_52810() {
        return field_45607.get();
    }
}
