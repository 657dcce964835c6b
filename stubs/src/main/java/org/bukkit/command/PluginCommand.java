// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in and SmartInvs call.
package org.bukkit.command;

/**
 * A command that a plug-in's plugin.yml declares; running it hands the call to its executor.
 */
public class PluginCommand extends Command {

    private CommandExecutor executor;

    public void setExecutor(final CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return this.executor;
    }

    public boolean execute(final CommandSender sender, final String label, final String[] args) {
        // Checks no permission and sends no usage on false, unlike Bukkit.
        return this.executor.onCommand(sender, this, label, args);
    }
}
