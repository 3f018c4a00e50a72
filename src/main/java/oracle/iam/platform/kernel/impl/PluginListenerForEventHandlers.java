/*
 * Reacts to plugin registration and unregistration. It logs the plugin's name, plugin id and
 * plugin point id, then clears the orchestration configuration held by KernelObjFactory, the same
 * configuration the engine reads handler flows from.
 */
package oracle.iam.platform.kernel.impl;

import java.util.logging.Level;

import oracle.iam.platform.pluginframework.Listeners.RegisterUnRegisterListener;
import oracle.iam.platform.pluginframework.Plugin;

public class PluginListenerForEventHandlers implements
		RegisterUnRegisterListener {

	@Override
	public void pluginRegistered(Plugin plugin) {
		__.LOGGER.log(Level.INFO, "IAM-0089999", "Registered plugin : " +
		plugin.getName() + " " + plugin.getPluginID() + " " +
		plugin.getPluginPointID());
		KernelObjFactory.getInstance().setOrchConfigToNull();
	}

	@Override
	public void pluginUnRegistered(Plugin plugin) {
		__.LOGGER.log(Level.INFO, "IAM-0089999", "Unregistered plugin : " +
		plugin.getName() + " " + plugin.getPluginID() + " " +
		plugin.getPluginPointID());
		KernelObjFactory.getInstance().setOrchConfigToNull();
	}
}
