// Stand-in for Minecraft 1.21.1.
package net.minecraft.server.packs.repository;

public enum PackSource { BUILT_IN, FEATURE }
