// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.*;

import java.util.function.*;

import net.minecraft.resources.*;
import net.minecraft.world.level.storage.loot.*;
import net.neoforged.neoforge.common.loot.*;

public interface LootItemCondition extends Predicate<LootContext> {
    Codec<LootItemCondition> DIRECT_CODEC = json -> {
        String type = json.getAsJsonObject().get("condition").getAsString();
        if (!type.equals("neoforge:loot_table_id")) throw new IllegalArgumentException("Unknown loot condition: " + type);
        return new LootTableIdCondition(ResourceLocation.parse(json.getAsJsonObject().get("loot_table_id").getAsString()));
    };
}
