// Stand-in for the Bukkit API: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	public Server server;

	public Server getServer() { return server; }

	public PluginCommand getCommand(String name) { return server.getPluginCommand(name); }

	public void onEnable() {}
}
