// Stand-in for Minecraft (ChatFormatting): text colours the mod names.
package net.minecraft;

public enum ChatFormatting {
    AQUA, GRAY, GOLD
}
