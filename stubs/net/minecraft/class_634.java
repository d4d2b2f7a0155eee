// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634): the player list, and the commands typed in chat.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;

public class class_634 {
    public final Map<UUID, class_640> playerList = new LinkedHashMap<>();

    public class_640 method_2871(UUID uuid) {
        return playerList.get(uuid);
    }

    // Fabric API runs a client command here; a line whose first word is none goes to the server.
    public void method_45730(String command) {
        FabricClientCommandSource source = new FabricClientCommandSource() {};
        try {
            ClientCommandManager.getActiveDispatcher().execute(command, source);
        } catch (CommandSyntaxException e) {
            if (e.getCursor() > 0) source.sendError(class_2561.method_43470(e.getMessage()));
            else class_310.method_1551().chat(class_2561.method_43470("sent to the server: /" + command));
        }
    }
}
