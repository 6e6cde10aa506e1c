// Stand-in.
package net.neoforged.neoforge.event;

import java.util.function.*;

import net.minecraft.server.packs.*;
import net.minecraft.server.packs.repository.*;
import net.neoforged.bus.api.*;

public class AddPackFindersEvent extends Event {
    private final PackType packType;
    private final Consumer<RepositorySource> sources;
    private final boolean trusted;
    public AddPackFindersEvent(PackType packType, Consumer<RepositorySource> sources, boolean trusted) {
        this.packType = packType;
        this.sources = sources;
        this.trusted = trusted;
    }
    public PackType getPackType() { return packType; }
    public boolean isTrusted() { return trusted; }
    public void addRepositorySource(RepositorySource source) { sources.accept(source); }
}
