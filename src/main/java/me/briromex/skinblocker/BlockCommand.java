/*
 * Toggles one entry in one of three block lists kept as static collections on SkinBlocker, then
 * rewrites the config file from all three lists. For "texture" and "uuid" it first finds a player
 * among the source world's method_18456() by name or by name hash. It then reads that player's
 * real skin texture URL through the two mixin interfaces and toggles either that URL or the
 * player's method_5845() value. For "username" it toggles the typed text directly, with no player
 * lookup. Running the same command twice removes what the first run added.
 */
package me.briromex.skinblocker;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.io.IOException;
import java.nio.file.Files;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_124;
import net.minecraft.class_2561;

public class BlockCommand {
    /**
     * Every path that returns gives 1. A type other than the three known words skips both branches
     * but still rewrites the config file.
     */
    public static int execute(CommandContext<FabricClientCommandSource> context, String type) {
        String target = StringArgumentType.getString(context, "targetUsername");

        try {
            if (type.equals("texture") || type.equals("uuid")) {
                // A player matches either by name, ignoring case, or by the decimal string of the
                // lowercased name's hashCode(). For example, a target of "abc" matches the hash
                // string "96354". Only the first match is used.
                var targetPlayer = context.getSource().getWorld().method_18456().stream()
                        .filter(player ->
                                player.method_5477().getString().equalsIgnoreCase(target) ||
                                        String.valueOf(player.method_5477().getString().toLowerCase().hashCode()).equals(target)
                        )
                        .findFirst().orElse(null);

                if (targetPlayer == null) {
                    context.getSource().sendFeedback(class_2561.method_43470("> Target not found").method_27692(class_124.field_1061));

                    return 1;
                }

                // Both casts rely on the player and the method_3123 result implementing these
                // interfaces at runtime; otherwise a ClassCastException is thrown. The uuid branch
                // also needs a non-null URL, so a player without one cannot be blocked by UUID.
                var targetSkinTextureUrl = ((PlayerInfoMixinInterface) ((AbstractClientPlayerMixinInterface) targetPlayer).method_3123()).getRealSkinTextureUrl();

                if (targetSkinTextureUrl == null) {
                    context.getSource().sendFeedback(class_2561.method_43470("> Target has no skin").method_27692(class_124.field_1061));

                    return 1;
                }

                switch (type) {
                    case "texture": {
                        // removeIf doubles as the membership test. If it removed anything, the URL
                        // was blocked and is now unblocked, so through this command a URL is added
                        // only when no equal one is present.
                        if (SkinBlocker.blockedSkinTextures.removeIf(url -> url.equals(targetSkinTextureUrl))) {
                            context.getSource().sendFeedback(class_2561.method_43470(String.format("> Successfully unblocked %s", targetSkinTextureUrl)).method_27692(class_124.field_1061));
                        } else {
                            SkinBlocker.blockedSkinTextures.addLast(targetSkinTextureUrl);
                            context.getSource().sendFeedback(class_2561.method_43470(String.format("> Successfully blocked %s", targetSkinTextureUrl)).method_27692(class_124.field_1060));
                        }
                        break;
                    }

                    case "uuid": {
                        // This is the same toggle as for textures, comparing each stored value
                        // with equals against targetPlayer.method_5845().
                        if (SkinBlocker.blockedSkinUuids.removeIf(uuid -> uuid.equals(targetPlayer.method_5845()))) {
                            context.getSource().sendFeedback(class_2561.method_43470(String.format("> Successfully unblocked %s", targetPlayer.method_5845())).method_27692(class_124.field_1061));
                        } else {
                            SkinBlocker.blockedSkinUuids.addLast(targetPlayer.method_5845());
                            context.getSource().sendFeedback(class_2561.method_43470(String.format("> Successfully blocked %s", targetPlayer.method_5845())).method_27692(class_124.field_1060));
                        }
                        break;
                    }
                }
            } else if (type.equals("username")) {
                    // Either the name, ignoring case, or its hash string matches here, so a
                    // blocked name can be unblocked by the hashed form PlayerSuggestionProvider
                    // suggests. A target that matches nothing is stored exactly as typed, hash
                    // strings included.
                    if (SkinBlocker.blockedUsernames.removeIf(name -> name.equalsIgnoreCase(target) || String.valueOf(name.toLowerCase().hashCode()).equals(target))) {
                        context.getSource().sendFeedback(class_2561.method_43470(String.format("> Successfully unblocked %s", target)).method_27692(class_124.field_1061));
                    } else {
                        SkinBlocker.blockedUsernames.addLast(target);
                        context.getSource().sendFeedback(class_2561.method_43470(String.format("> Successfully blocked %s", target)).method_27692(class_124.field_1060));
                    }
                }

            // This line is reached only when no early return happened. It writes all three lists,
            // not only the one that changed.
            Files.writeString(SkinBlocker.configFilePath, SkinBlocker.generateConfigObject(SkinBlocker.blockedSkinTextures, SkinBlocker.blockedSkinUuids, SkinBlocker.blockedUsernames).toString());
            return 1;
        } catch (NullPointerException e) {
            throw new Error(e);
        } catch (IOException e) {
            SkinBlocker.LOGGER.info("Failed to read/write; an I/O error occurred or the parent directory does not exist");
            throw new Error(e);
        }
    }
}
