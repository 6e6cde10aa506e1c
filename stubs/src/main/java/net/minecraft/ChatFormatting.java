// Stand-in for Minecraft 1.21.1.
package net.minecraft;

public enum ChatFormatting { WHITE, YELLOW, AQUA, LIGHT_PURPLE, GRAY, DARK_GRAY, GOLD }
