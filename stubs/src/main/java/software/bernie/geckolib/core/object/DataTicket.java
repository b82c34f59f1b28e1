// Stand-in for GeckoLib (DataTicket): a typed key for data in an AnimationState.
package software.bernie.geckolib.core.object;

public record DataTicket<D>(String id, Class<? extends D> objectType) {}
