// Stand-in for the server API.
package org.bukkit.command;

public abstract class Command {
    public abstract boolean execute(CommandSender sender, String label, String[] args);
}
