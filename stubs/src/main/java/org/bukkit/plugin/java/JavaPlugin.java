// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in and SmartInvs call.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

/**
 * A plug-in's main class; the server hands it its data folder and the commands of its plugin.yml.
 */
public abstract class JavaPlugin implements Plugin {

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private Server server;
    private File dataFolder;

    public final void init(final Server server, final File dataFolder, final Iterable<String> commandNames) {
        this.server = server;
        this.dataFolder = dataFolder;
        commandNames.forEach(name -> this.commands.put(name, new PluginCommand()));
    }

    public File getDataFolder() {
        return this.dataFolder;
    }

    public Server getServer() {
        return this.server;
    }

    /**
     * The command that plugin.yml declares under this name, else null.
     */
    public PluginCommand getCommand(final String name) {
        return this.commands.get(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
