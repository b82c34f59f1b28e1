// Stand-in for Jade (IWailaPlugin): a plugin that registers client tooltip providers.
package snownee.jade.api;

public interface IWailaPlugin {
    default void registerClient(IWailaClientRegistration registration) {}
}
