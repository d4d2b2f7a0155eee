// Stand-in for Fabric API's FabricClientCommandSource: where a client command answers, and what it sees.
package net.fabricmc.fabric.api.client.command.v2;

import java.util.Collection;

import net.minecraft.class_124;
import net.minecraft.class_2172;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_638;

public interface FabricClientCommandSource extends class_2172 {
    default void sendFeedback(class_2561 message) {
        getClient().chat(message);
    }

    default void sendError(class_2561 message) {
        sendFeedback(class_2561.method_43473().method_10852(message).method_27692(class_124.field_1061));
    }

    default class_638 getWorld() {
        return getClient().field_1687;
    }

    default class_310 getClient() {
        return class_310.method_1551();
    }

    @Override
    default Collection<String> method_9262() {
        return getClient().method_1562().playerList.values().stream().map(entry -> entry.method_2966().getName()).toList();
    }
}
