// Stand-in.
package net.minecraft;

/**
 * Only seven of the game's formatting codes exist here.
 */
public enum ChatFormatting { WHITE, YELLOW, AQUA, LIGHT_PURPLE, GRAY, DARK_GRAY, GOLD }
