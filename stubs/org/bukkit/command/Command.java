// Stand-in for the Bukkit server API, written for this plug-in: a command declared in plugin.yml.
package org.bukkit.command;

public class Command {

	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {

		this.executor = executor;

	}

	public CommandExecutor getExecutor() {

		return executor;

	}

}
