// Stand-in for Minecraft (ModelBaker): bakes other models during baking; nothing is asked of it here.
package net.minecraft.client.resources.model;

public interface ModelBaker {}
