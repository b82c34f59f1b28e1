// Stand-in for Minecraft (ModelState): the rotation a model is baked with; none is applied here.
package net.minecraft.client.resources.model;

public interface ModelState {}
