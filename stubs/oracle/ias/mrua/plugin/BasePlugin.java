// Stand-in for the upgrade assistant's plug-in contract (oracle.ias.mrua.plugin): a component upgrade plug-in.
package oracle.ias.mrua.plugin;

public interface BasePlugin {
}
