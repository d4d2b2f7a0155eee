/*
 * Suggests the three type words BlockCommand.execute branches on, adding all three without
 * filtering against the typed text.
 */
package me.briromex.skinblocker;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;

public class BlockTypeSuggestionProvider implements SuggestionProvider<FabricClientCommandSource> {
    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<FabricClientCommandSource> context, SuggestionsBuilder builder) {
        // These strings must match the literals in BlockCommand.execute, or the chosen type falls
        // through to a config rewrite with no change.
        builder.suggest("texture");
        builder.suggest("uuid");
        builder.suggest("username");

        return builder.buildFuture();
    }
}
