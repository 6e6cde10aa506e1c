/*
 * Data-driven condition that passes when the stonecutting config flag equals the "enabled" field.
 * This lets data files gate content on either state of that flag.
 */
package com.lorvivik.overworldrecords.discovery;

import com.lorvivik.overworldrecords.RecordConfig;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.neoforged.neoforge.common.conditions.ICondition;

public record PressingCondition(boolean enabled) implements ICondition {
    public static final MapCodec<PressingCondition> CODEC = RecordCodecBuilder.mapCodec(inst -> inst
        .group(Codec.BOOL.fieldOf("enabled").forGetter(PressingCondition::enabled))
        .apply(inst, PressingCondition::new));

    @Override
    public boolean test(final ICondition.IContext context) {
        // An "enabled": false condition passes only while the config flag is off.
        return RecordConfig.STONECUTTING.get() == this.enabled;
    }

    @Override
    public MapCodec<? extends ICondition> codec() {
        return CODEC;
    }
}
