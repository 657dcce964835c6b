// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in and SmartInvs call.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    public BukkitTask runTaskTimer(final Plugin plugin, final long delay, final long period) {
        // Bukkit throws if this runnable is already scheduled; this stub does not check.
        return Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
    }
}
