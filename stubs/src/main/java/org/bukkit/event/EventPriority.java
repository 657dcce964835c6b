// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in and SmartInvs call.
package org.bukkit.event;

/**
 * Handlers run in this order.
 */
public enum EventPriority {
    LOW, NORMAL
}
