// Stand-in for the Bukkit API: the server a plug-in runs in.
package org.bukkit;

import org.bukkit.command.PluginCommand;

public interface Server {
	PluginCommand getPluginCommand(String name);
}
