// Stand-in for Minecraft 1.21.1 with NeoForge: one roll of a loot table.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public record LootContext(RandomSource getRandom, ResourceLocation getQueriedLootTableId) {}
