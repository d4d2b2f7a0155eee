/*
 * Builds completions from the names returned by the source's method_9262(), plus hashed forms of
 * blocked usernames. It splits the whole command input on spaces and filters by the second token,
 * which is used as a case-insensitive prefix for names.
 */
package me.briromex.skinblocker;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Collection;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;

public class PlayerSuggestionProvider implements SuggestionProvider<FabricClientCommandSource> {
    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<FabricClientCommandSource> context, SuggestionsBuilder builder) {
        Collection<String> playerNames = context.getSource().method_9262();

        // split drops trailing empty tokens, so with only the first word typed the length is 1 and
        // every name is offered.
        var input = context.getInput().split(" ");

        for (String playerName : playerNames) {
            if (input.length > 1 && playerName.toLowerCase().startsWith(input[1].toLowerCase())) {
                builder.suggest(playerName);
            } else if (input.length <= 1) {
                builder.suggest(playerName);
            }
        }

        if (input.length > 1) {
            for (String blockedUsername : SkinBlocker.blockedUsernames) {
                var hashedUsername = String.valueOf(blockedUsername.toLowerCase().hashCode());

                // The hash match is a case-sensitive prefix test on the decimal string, which may
                // begin with a minus sign. These are the same strings BlockCommand accepts as
                // targets.
                if (hashedUsername.startsWith(input[1])) builder.suggest(hashedUsername);
            }
        }

        return builder.buildFuture();
    }
}
