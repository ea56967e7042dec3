// Stand-in for the server API.
package org.bukkit.command;

import java.util.List;

public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String usage) {
        this.usage = usage;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Without an executor, or when it returns false, the sender gets the usage from plugin.yml. */
    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        if (executor != null && executor.onCommand(sender, this, label, args))
            return true;
        sender.sendMessage(usage.replace("<command>", label));
        return false;
    }

    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        return executor instanceof TabCompleter completer ? completer.onTabComplete(sender, this, alias, args) : List.of();
    }
}
