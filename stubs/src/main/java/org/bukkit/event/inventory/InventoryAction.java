// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in and SmartInvs call.
package org.bukkit.event.inventory;

public enum InventoryAction {
    COLLECT_TO_CURSOR, MOVE_TO_OTHER_INVENTORY, NOTHING, PICKUP_ALL
}
