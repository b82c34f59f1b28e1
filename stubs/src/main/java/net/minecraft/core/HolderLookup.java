// Stand-in for Minecraft (HolderLookup): registry lookups handed to data providers (only the type is used here).
package net.minecraft.core;

public interface HolderLookup<T> {
    interface Provider {
    }
}
