// Stand-in for a Minecraft server and the Bukkit API (no registry here serves them): only what the plug-in and SmartInvs call.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.StandInInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Static access to the server that was started last.
 */
public final class Bukkit {

    private static Server server;

    private Bukkit() {
    }

    static void setServer(final Server server) {
        Bukkit.server = server;
    }

    public static ConsoleCommandSender getConsoleSender() {
        return server.getConsoleSender();
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }

    /**
     * The owner is dropped here; Bukkit keeps it as the holder.
     */
    public static Inventory createInventory(final InventoryHolder owner, final int size, final String title) {
        return new StandInInventory(size, title);
    }
}
