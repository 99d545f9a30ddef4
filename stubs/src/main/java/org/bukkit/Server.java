// Stand-in for the Bukkit API: the server a plug-in runs in.
package org.bukkit;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;

public interface Server {
	PluginCommand getPluginCommand(String name);

	PluginManager getPluginManager();
}
