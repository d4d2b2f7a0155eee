// Stand-in for Brigadier's CommandDispatcher: runs a command line through the registered tree, and completes a partial one.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommandDispatcher<S> {
    // A token is a phrase in double quotes or a run of other characters.
    private static final Pattern TOKEN = Pattern.compile("\"(?:[^\"\\\\]|\\\\.)*\"|\\S+");
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source, input);
        ArgumentBuilder<S, ?> node = root;
        for (Matcher token = TOKEN.matcher(input); token.find(); ) node = child(node, token.group(), token.start(), context);
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command", input.length());
        return node.command.run(context);
    }

    // The last token, unless a space follows it, is the one being typed.
    public Suggestions getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source, input);
        ArgumentBuilder<S, ?> node = root;
        int start = 0;
        for (Matcher token = TOKEN.matcher(input); token.find(); start = input.length()) {
            start = token.start();
            if (token.end() == input.length()) break;
            node = child(node, token.group(), start, context);
        }
        SuggestionsBuilder builder = new SuggestionsBuilder(input, start);
        for (ArgumentBuilder<S, ?> child : node.children) child.suggest(context, builder);
        return builder.build();
    }

    private ArgumentBuilder<S, ?> child(ArgumentBuilder<S, ?> node, String token, int cursor, CommandContext<S> context) throws CommandSyntaxException {
        for (ArgumentBuilder<S, ?> child : node.children) {
            if (child.parse(token, context)) return child;
        }
        throw new CommandSyntaxException("Unknown or incomplete command", cursor);
    }
}
