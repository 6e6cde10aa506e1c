// Stand-in; decodes only NeoForge's loot_table_id condition, nested here.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.Codec;

import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext> {
    /**
     * Ignores the condition field; Minecraft's codec dispatches on it.
     */
    Codec<LootItemCondition> DIRECT_CODEC = json -> new LootTableIdCondition(ResourceLocation.parse(json.getAsJsonObject().get("loot_table_id").getAsString()));
    record LootTableIdCondition(ResourceLocation targetLootTableId) implements LootItemCondition {
        public boolean test(LootContext context) { return targetLootTableId.equals(context.getQueriedLootTableId()); }
    }
}
