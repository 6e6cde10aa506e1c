// Stand-in (with NeoForge's queried table id); its random source is the JDK's generator interface.
package net.minecraft.world.level.storage.loot;

import java.util.random.RandomGenerator;

import net.minecraft.resources.ResourceLocation;

public record LootContext(RandomGenerator getRandom, ResourceLocation getQueriedLootTableId) {}
