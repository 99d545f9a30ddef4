/*
 * Enables the plug-in: one cb_2 object serves as the executor of the cb command and receives
 * registered events.
 */
package cb;

import org.bukkit.plugin.java.JavaPlugin;

import cb.Commands.cb_2;

public class Main extends JavaPlugin {
	
//--------------------------------------------------------------------------------------------------------
	//ONENABLE
	public void onEnable(){
		cb_2 cb = new cb_2(this);
		getCommand("cb").setExecutor(cb);
		getServer().getPluginManager().registerEvents(cb, this);
	}
}
