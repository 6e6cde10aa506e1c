/*
 * Adds at most one item from a weighted list to generated loot. It does nothing unless the
 * chest-loot config flag is on, and the chance roll passes. The codec reads the inherited
 * conditions, a "chance" in [0, 1] and a "discs" list. The constructor precomputes the weight sum
 * once. Each call to doApply then runs in order: a config gate, a chance roll, then a weighted
 * pick.
 */
package com.lorvivik.overworldrecords.discovery;

import com.lorvivik.overworldrecords.RecordConfig;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

public final class DiscLootModifier extends LootModifier {
    public static final MapCodec<DiscLootModifier> CODEC = RecordCodecBuilder.mapCodec(inst -> codecStart(inst).and(inst
        .group(Codec.floatRange(0F, 1F).fieldOf("chance").forGetter(modifier -> modifier.chance),
            Choice.CODEC.listOf().fieldOf("discs").forGetter(modifier -> modifier.discs)))
        .apply(inst, DiscLootModifier::new));

    private final float chance;
    private final List<Choice> discs;
    /**
     * Sum of all choice weights. Decoded weights are at least 1, so after decoding this is zero
     * only for an empty list.
     */
    private final int totalWeight;

    public DiscLootModifier(final LootItemCondition[] conditions, final float chance, final List<Choice> discs) {
        super(conditions);
        this.chance = chance;
        // The list is copied, so later changes to the caller's list cannot put it out of step with
        // totalWeight.
        this.discs = List.copyOf(discs);
        this.totalWeight = discs.stream().mapToInt(Choice::weight).sum();
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(final ObjectArrayList<ItemStack> loot, final LootContext context) {
        // The zero-weight check also keeps nextInt below from being called with a bound of zero,
        // which it rejects.
        if (!RecordConfig.CHEST_LOOT.get() || this.totalWeight == 0) {
            return loot;
        }
        // With chance 0.25 and multiplier 2, the effective chance is 0.5. With multiplier 6, it is
        // 1.5, capped to 1, so the roll always passes because nextFloat is below 1.
        final double chance = Math.min(1D, this.chance * RecordConfig.LOOT_MULTIPLIER.get());
        if (context.getRandom().nextFloat() >= chance) {
            return loot;
        }
        // Weighted pick: with weights [3, 1] the roll is 0..3. Rolls 0 to 2 go negative on the
        // first choice. A roll of 3 becomes 0, then -1 on the second. With positive weights, the
        // roll is below the total, so some choice always matches.
        int choice = context.getRandom().nextInt(this.totalWeight);
        for (final Choice disc : this.discs) {
            choice -= disc.weight();
            if (choice < 0) {
                loot.add(new ItemStack(disc.item()));
                break;
            }
        }
        return loot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }

    /**
     * Item is read by its registry name, and weight is limited to 1..1000 when decoded.
     */
    public record Choice(Item item, int weight) {
        public static final Codec<Choice> CODEC = RecordCodecBuilder.create(inst -> inst
            .group(BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").forGetter(Choice::item),
                Codec.intRange(1, 1000).fieldOf("weight").forGetter(Choice::weight))
            .apply(inst, Choice::new));
    }
}
