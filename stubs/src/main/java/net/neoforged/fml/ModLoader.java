// Stand-in for NeoForge 21.1's loader: constructs the mods' client-side @Mod classes and fires their registrations.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;

import java.lang.reflect.Constructor;
import java.nio.file.*;
import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforgespi.language.IModInfo;

public final class ModLoader {
    private static IEventBus bus;
    private record ModFile(String getModId, String getVersion, Path root) implements IModInfo, IModInfo.IModFileInfo, IModInfo.IModFile {
        public IModFileInfo getOwningFile() { return this; }
        public IModFile getFile() { return this; }
        public Path findResource(String... path) { return root.resolve(String.join("/", path)); }
    }
    public static synchronized IEventBus load() {
        if (bus != null) return bus;
        bus = BusBuilder.builder().build();
        ClassLoader loader = ModLoader.class.getClassLoader();
        Map<String, String> language = new HashMap<>();
        try {
            for (var url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
                Path toml = Path.of(url.toURI()), root = toml.getParent().getParent();
                for (Config mod : new TomlParser().parse(toml, FileNotFoundAction.THROW_ERROR).<List<Config>>get("mods")) {
                    ModContainer container = new ModContainer(new ModFile(mod.get("modId"), mod.get("version"), root));
                    ModList.get().mods.put(container.getModId(), container);
                    try (var files = Files.walk(root)) {
                        for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                            String name = root.relativize(file).toString().replace('/', '.');
                            Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, loader);
                            Mod info = type.getAnnotation(Mod.class);
                            if (info != null && info.value().equals(container.getModId()) && List.of(info.dist()).contains(Dist.CLIENT)) construct(type, container);
                        }
                    }
                    Path lang = root.resolve("assets/" + container.getModId() + "/lang/en_us.json");
                    if (Files.exists(lang)) language.putAll(new Gson().fromJson(Files.readString(lang), Map.class));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Component.loadLanguage(language);
        List.copyOf(BuiltInRegistries.REGISTRY.values()).forEach(registry -> bus.post(new RegisterEvent(registry)));
        bus.post(new RegisterMenuScreensEvent());
        return bus;
    }
    public static List<Pack> findPacks(PackType type, boolean trusted) {
        List<RepositorySource> sources = new ArrayList<>();
        List<Pack> packs = new ArrayList<>();
        load().post(new AddPackFindersEvent(type, sources::add, trusted));
        sources.forEach(source -> source.loadPacks(packs::add));
        return packs;
    }
    private static void construct(Class<?> type, ModContainer container) throws ReflectiveOperationException {
        Constructor<?> constructor = type.getConstructors()[0];
        // Uses the first public constructor and hands the ModContainer to every parameter that is
        // not IEventBus or Dist, whatever its declared type.
        constructor.newInstance(Arrays.stream(constructor.getParameterTypes()).map(p -> p == IEventBus.class ? bus : p == Dist.class ? Dist.CLIENT : container).toArray());
    }
}
