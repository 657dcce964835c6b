// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in and SmartInvs call.
package org.bukkit;

/**
 * Far fewer constants than Bukkit's Material.
 */
public enum Material {
    DIAMOND_BOOTS, GLASS_BOTTLE, EXP_BOTTLE, GOLD_PICKAXE, CHAINMAIL_CHESTPLATE, IRON_BOOTS, DIAMOND_HELMET,
    COOKED_BEEF, FURNACE, RABBIT_FOOT, IRON_SWORD, CHEST, IRON_ORE, GOLD_ORE, IRON_INGOT, GOLD_INGOT
}
