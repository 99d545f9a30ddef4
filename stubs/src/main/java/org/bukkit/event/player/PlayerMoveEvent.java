// Stand-in for the Bukkit API: a player moving, sent before the move takes effect.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerMoveEvent {
	private final Player player;
	private final Location from, to;

	public PlayerMoveEvent(Player player, Location from, Location to) {
		this.player = player;
		this.from = from;
		this.to = to;
	}

	public Player getPlayer() { return player; }

	public Location getFrom() { return from; }

	public Location getTo() { return to; }
}
