// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in and SmartInvs call.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST, ENDER_CHEST, FURNACE, WORKBENCH, DISPENSER, DROPPER, ENCHANTING, BREWING, ANVIL, BEACON, HOPPER
}
