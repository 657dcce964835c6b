// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in and SmartInvs call.
package org.bukkit.event;

/**
 * Every event here can be cancelled; what a handler sets stays for the caller to read.
 */
public abstract class Event {

    /**
     * Bukkit's Event has no such flag; only Cancellable events carry one.
     */
    private boolean cancelled;

    public boolean isCancelled() {
        return this.cancelled;
    }

    public void setCancelled(final boolean cancelled) {
        this.cancelled = cancelled;
    }
}
