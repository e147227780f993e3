// Stand-in for the Bukkit server API, written for this plug-in.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender cs, Command cmd, String label, String[] args);

}
