/*
 * Gives each test a fresh server with the plug-in already enabled, plus helpers to read its data
 * files, fire events through the server's registered handlers and join players with chosen
 * permissions.
 */
package com.minelor.advancedperksspigot;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.entity.StandInPlayer;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Enables the plug-in as the server does, from its plugin.yml, in a temporary plugins folder.
 */
public abstract class PluginTest {

    /**
     * Each test gets its own empty folder, deleted afterwards, so files from one test never reach
     * another.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    protected Server server;
    protected AdvancedPerksSpigot plugin;

    @Before
    public void enable() throws Exception {
        this.plugin = this.load();
    }

    protected AdvancedPerksSpigot load() throws Exception {
        this.server = new Server();
        // Every call builds a new Server on the same folder, so earlier files stay; the plugin
        // field keeps the first instance.
        return (AdvancedPerksSpigot) this.server.load(this.getClass().getClassLoader(), this.folder.getRoot());
    }

    protected File dataFile(final String name) {
        // The data folder is named after plugin.yml's name entry, since Server.load puts it under
        // that name.
        return new File(this.folder.getRoot(), "AdvancedPerksSpigot/" + name);
    }

    protected void fire(final Event event) {
        this.server.getPluginManager().callEvent(event);
    }

    protected StandInPlayer join(final String name, final String... permissions) {
        final StandInPlayer player = new StandInPlayer(name, permissions);
        // The player is only announced through the join event; nothing else records it.
        this.fire(new PlayerJoinEvent(player));
        return player;
    }
}
