/*
 * Plugin entry point: on enable it records a static instance, builds the JSON file layer, hands
 * the loaded perk and player-perk data to their controllers, and creates the perk registry and the
 * SmartInvs inventory manager. It then registers the listener and the perks command and prints a
 * console banner. Other classes reach every service through getInstance(), so the instance must be
 * set before anything that calls it runs. One pretty-printing Gson is shared by all file managers.
 */
package com.minelor.advancedperksspigot;

import com.minelor.advancedperksspigot.command.PerksCommand;
import com.minelor.advancedperksspigot.files.JsonFileManager;
import com.minelor.advancedperksspigot.perks.PerksController;
import com.minelor.advancedperksspigot.perks.PerksRegistry;
import com.minelor.advancedperksspigot.perks.listeners.PerksListener;
import com.minelor.advancedperksspigot.player.PlayerController;
import fr.minuskube.inv.InventoryManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class AdvancedPerksSpigot extends JavaPlugin {

    /**
     * Complex map key serialization makes Gson write maps whose keys are objects as arrays of
     * key/value pairs instead of calling toString on each key.
     */
    public static final Gson GSON = new GsonBuilder()
            .enableComplexMapKeySerialization()
            .setPrettyPrinting()
            .create();
    private static AdvancedPerksSpigot instance;
    private JsonFileManager jsonFileManager;
    private PerksController perksController;
    private PlayerController playerController;
    private PerksRegistry perksRegistry;
    private InventoryManager inventoryManager;
    @Override
    public void onEnable() {
        // Set first: listeners, commands and inventories call getInstance(), which returns null
        // until this line runs.
        instance = this;
        this.init();
        sendConsoleMessage();
    }

    @Override
    public void onDisable() {}

    private void init() {
        this.jsonFileManager = new JsonFileManager(this.getDataFolder().getPath());
        // Each controller receives data already loaded by a file manager, so the JsonFileManager
        // must be built first.
        this.perksController = new PerksController(this.getJsonFileManager().getPerksFileManager().get());
        this.playerController = new PlayerController(this.getJsonFileManager().getPlayerPerksFileManager().get());
        this.perksRegistry = new PerksRegistry();
        this.inventoryManager = new InventoryManager(this);
        // init() registers SmartInvs' own event handling; without it, opened menus would not react
        // to clicks.
        this.inventoryManager.init();
        this.initListeners();
        this.initCommands();
    }

   private void initListeners() {
        new PerksListener(this);
   }
   private void initCommands() {
        // getCommand returns null if "perks" is not declared in plugin.yml, and setExecutor would
        // then throw.
        getCommand("perks").setExecutor(new PerksCommand());
    }
    private void sendConsoleMessage() {
        Bukkit.getConsoleSender().sendMessage("§8╔│ §7・ §5AdvancedPerksSpigot §aenabled",
                "§8╠│ §7・ §5Developer: §dDevOne §8& §dDevTwo",
                "§8╠│ §7・ §5Twitter: §b@dev_one §8& §b@dev_two",
                "§8╚│ §7・ §5Support: §dhttps://support.example/invite");

    }

    /**
     * Reads the messages map afresh on each call; an unknown key yields null.
     */
    public String getConfigMessage(final String key) {
        return this.getJsonFileManager().getConfigFileManager().get().getMessages().get(key);
    }


    public static AdvancedPerksSpigot getInstance() {
        return instance;
    }

    public JsonFileManager getJsonFileManager() {
        return jsonFileManager;
    }

    public PerksController getPerksController() {
        return perksController;
    }

    public PlayerController getPlayerController() {
        return playerController;
    }

    public PerksRegistry getPerksRegistry() {
        return perksRegistry;
    }

    public InventoryManager getInventoryManager() {
        return inventoryManager;
    }
}
