// Replacement for Brigadier's CommandContext: the parsed arguments of a command line.
package com.mojang.brigadier.context;

import java.util.Map;

public record CommandContext<S>(Map<String, Object> arguments) {
}
