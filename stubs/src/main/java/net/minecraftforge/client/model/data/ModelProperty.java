// Stand-in for Forge (ModelProperty): a key for a value in ModelData.
package net.minecraftforge.client.model.data;

public class ModelProperty<T> {}
