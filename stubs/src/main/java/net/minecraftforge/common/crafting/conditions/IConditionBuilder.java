// Stand-in for Forge (IConditionBuilder): mix-in for recipe providers that build load conditions (none used here).
package net.minecraftforge.common.crafting.conditions;

public interface IConditionBuilder {
}
