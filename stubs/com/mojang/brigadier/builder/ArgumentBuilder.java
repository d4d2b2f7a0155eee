// Stand-in for Brigadier's ArgumentBuilder: a node of the command tree, with its children and its command.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    public Command<S> command;

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return (T) this;
    }

    public T executes(Command<S> command) {
        this.command = command;
        return (T) this;
    }

    // Whether the token is this node's; an argument keeps its value in the context.
    public abstract boolean parse(String token, CommandContext<S> context) throws CommandSyntaxException;

    public abstract void suggest(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException;
}
