// Replacement for Brigadier's FloatArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record FloatArgumentType(float min, float max) {
    public static FloatArgumentType floatArg(float min, float max) { return new FloatArgumentType(min, max); }

    public static float getFloat(CommandContext<?> context, String name) { return (Float) context.arguments().get(name); }

    public Float parse(String word) throws CommandSyntaxException {
        float value = word.matches("-?\\d*\\.?\\d+") ? Float.parseFloat(word) : Float.NaN;
        if (value >= min && value <= max) return value;
        throw new CommandSyntaxException("Float must be between " + min + " and " + max + ", found: " + word);
    }
}
