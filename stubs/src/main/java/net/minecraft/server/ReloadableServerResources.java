// Stand-in for the game's data loading: mods' data, then offered packs, each file only if its neoforge:conditions pass.
package net.minecraft.server;

import com.google.gson.*;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.fml.*;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class ReloadableServerResources {
    private final Map<ResourceKey<?>, Object> values = new HashMap<>();
    private final Map<Item, List<ItemStack>> stonecutting = new HashMap<>();
    private final List<IGlobalLootModifier> lootModifiers = new ArrayList<>();
    private ReloadableServerResources(List<Path> roots) throws IOException {
        read(roots, "jukebox_song").forEach((id, json) -> values.put(ResourceKey.create(Registries.JUKEBOX_SONG, id), new JukeboxSong(
                Holder.direct(BuiltInRegistries.SOUND_EVENT.byNameCodec().parse(json.get("sound_event"))), Component.literal(json.get("description").getAsString()),
                json.get("length_in_seconds").getAsFloat(), json.get("comparator_output").getAsInt())));
        // Every recipe file is read as stonecutting here, whatever its type, while Minecraft
        // decodes each recipe by its type.
        for (JsonObject json : read(roots, "recipe").values()) {
            Item input = BuiltInRegistries.ITEM.byNameCodec().parse(json.getAsJsonObject("ingredient").get("item"));
            stonecutting.computeIfAbsent(input, i -> new ArrayList<>()).add(stack(json.getAsJsonObject("result")));
        }
        Map<ResourceLocation, JsonObject> modifiers = read(roots, "loot_modifiers");
        JsonObject global = modifiers.getOrDefault(ResourceLocation.parse("neoforge:global_loot_modifiers"), new JsonObject());
        for (JsonElement entry : global.has("entries") ? global.getAsJsonArray("entries") : new JsonArray()) {
            JsonObject json = modifiers.get(ResourceLocation.parse(entry.getAsString()));
            lootModifiers.add(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.byNameCodec().parse(json.get("type")).decode(json));
        }
    }
    public static ReloadableServerResources load() throws IOException {
        ModLoader.load();
        List<Path> roots = new ArrayList<>(ModList.get().getMods().stream().map(mod -> mod.getOwningFile().getFile().findResource()).toList());
        ModLoader.findPacks(PackType.SERVER_DATA, false).forEach(pack -> roots.add(pack.root()));
        return new ReloadableServerResources(roots);
    }
    public HolderLookup.Provider registryAccess() {
        return new HolderLookup.Provider() {
            // Only jukebox songs loaded from data can be looked up here, while Minecraft's
            // provider covers every registry.
            public <T> Optional<Holder<T>> holder(ResourceKey<T> key) { return Optional.ofNullable((T)values.get(key)).map(Holder::direct); }
        };
    }
    public List<ItemStack> getStonecuttingResults(Item input) { return stonecutting.getOrDefault(input, List.of()); }
    public ObjectArrayList<ItemStack> modifyLoot(ObjectArrayList<ItemStack> loot, LootContext context) {
        for (IGlobalLootModifier modifier : lootModifiers) loot = modifier.apply(loot, context);
        return loot;
    }
    private static ItemStack stack(JsonObject json) {
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.byNameCodec().parse(json.get("id")), json.get("count").getAsInt());
        if (!json.has("components")) return stack;
        List<ItemStack> items = new ArrayList<>();
        for (JsonElement slot : json.getAsJsonObject("components").getAsJsonArray("minecraft:container")) {
            int index = slot.getAsJsonObject().get("slot").getAsInt();
            while (items.size() <= index) items.add(ItemStack.EMPTY);
            items.set(index, stack(slot.getAsJsonObject().getAsJsonObject("item")));
        }
        stack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(items));
        return stack;
    }
    private static Map<ResourceLocation, JsonObject> read(List<Path> roots, String type) throws IOException {
        Map<ResourceLocation, JsonObject> files = new LinkedHashMap<>();
        for (Path data : roots.stream().map(root -> root.resolve("data")).filter(Files::isDirectory).toList()) {
            try (var walk = Files.walk(data)) {
                for (Path file : walk.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                    String[] parts = data.relativize(file).toString().split("/", 3);
                    if (parts.length < 3 || !parts[1].equals(type)) continue;
                    var id = ResourceLocation.fromNamespaceAndPath(parts[0], parts[2].substring(0, parts[2].length() - 5));
                    JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                    if (conditionsPass(json)) files.put(id, json); else files.remove(id);
                }
            }
        }
        return files;
    }
    private static boolean conditionsPass(JsonObject json) {
        for (JsonElement condition : json.has("neoforge:conditions") ? json.getAsJsonArray("neoforge:conditions") : new JsonArray()) {
            var codec = NeoForgeRegistries.CONDITION_SERIALIZERS.byNameCodec().parse(condition.getAsJsonObject().get("type"));
            if (!codec.decode(condition.getAsJsonObject()).test(ICondition.IContext.EMPTY)) return false;
        }
        return true;
    }
}
