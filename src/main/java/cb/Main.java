package cb;

import org.bukkit.plugin.java.JavaPlugin;

import cb.Commands.cb_2;

public class Main extends JavaPlugin {
	
//--------------------------------------------------------------------------------------------------------
	//ONENABLE
	public void onEnable(){
		getCommand("cb").setExecutor(new cb_2(this));
	}
}
