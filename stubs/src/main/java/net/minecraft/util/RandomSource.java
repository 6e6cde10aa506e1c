// Stand-in for Minecraft 1.21.1.
package net.minecraft.util;

public interface RandomSource {
    float nextFloat();

    int nextInt(int bound);
}
