// Stand-in of brigadier's com.mojang.brigadier.CommandDispatcher: literal commands by name.
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> commands = new LinkedHashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        commands.put(command.literal, command);
    }

    public Set<String> names() {
        return commands.keySet();
    }

    // Runs a command line; an unknown, refused or incomplete one throws.
    public int execute(String input, S source) throws CommandSyntaxException {
        // Brigadier parses arguments through a node tree; this stub only matches the whole trimmed
        // line to a literal name.
        LiteralArgumentBuilder<S> command = commands.get(input.trim());
        if (command == null || !command.requirement.test(source)) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        if (command.command == null) throw new CommandSyntaxException("Incomplete command: " + input);
        return command.command.run(new CommandContext<>(source));
    }
}
