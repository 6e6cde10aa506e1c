// Stand-in.
package net.minecraft.server.packs.repository;

public record KnownPack(String namespace, String id, String version) {}
