// Stand-in for Jade (IPluginConfig): the plugin's settings; none are read here.
package snownee.jade.api.config;

public interface IPluginConfig {}
