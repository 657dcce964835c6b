/*
 * Binds the generic JSON manager to ConfigFile and supplies the default message set built in
 * getDefaults.
 */
package com.minelor.advancedperksspigot.files.configs;

import com.minelor.advancedperksspigot.files.JsonManager;
import com.google.gson.Gson;

import java.nio.file.Path;
import java.util.HashMap;

public class ConfigFileManager extends JsonManager<ConfigFile> {


    public ConfigFileManager(final Path configFile, final Gson gson) {
        super(configFile, gson, ConfigFile.class);
    }
    @Override
    protected ConfigFile getDefaults() {
        // Keys are read through getConfigMessage, and values carry § colour codes. The perks
        // inventory replaces "%PREFIX%" in "no_perk" with the "prefix" entry.
        HashMap<String, String> messages = new HashMap<>();
        messages.put("prefix", "§8┃ §5A§dPerks §8≡ §7");
        messages.put("no_perk", "%PREFIX% You do not own this perk.");
        messages.put("inventory_title", "§8» §5Perks §8- §dSelection");
        messages.put("inventory_item_backwords", "§8» §5Backward");
        messages.put("inventory_item_forwords", "§8» §5Forward");
        messages.put("perk_notOwned_lore", "§cBuy it in shop!");
        messages.put("perk_owned_lore", "§2Yes");
        // Unlike "perk_status_lore", this entry already holds a complete status line.
        messages.put("perk_activeStatus_lore", "§7Status: §cDeactivated");
        messages.put("perk_ownedStatus_lore", "§7Owned: ");
        messages.put("perk_status_lore", "§7Status: ");
        messages.put("perks_status_activated", "§aActivated");
        messages.put("perks_status_deactivated", "§cDeactivated");
        return new ConfigFile(messages);
    }
}
