// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in and SmartInvs call.
package org.bukkit.event.server;

import org.bukkit.event.Event;

/**
 * Named by SmartInvs' listener; the stand-in server never fires it.
 */
public class PluginDisableEvent extends Event {
}
