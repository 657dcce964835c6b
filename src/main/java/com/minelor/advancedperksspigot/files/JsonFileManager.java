/*
 * Resolves the plugin data folder and makes sure it exists. It then creates one Gson-backed file
 * manager each for the message config, the perk definitions and the per-player perk data, all
 * sharing the plugin's Gson.
 */
package com.minelor.advancedperksspigot.files;

import com.minelor.advancedperksspigot.AdvancedPerksSpigot;
import com.minelor.advancedperksspigot.files.configs.ConfigFileManager;
import com.minelor.advancedperksspigot.perks.file.PerksFileManager;
import com.minelor.advancedperksspigot.player.file.PlayerPerksFileManager;

import java.nio.file.Path;
import java.nio.file.Paths;

public class JsonFileManager {


    private final Path path;
    private final ConfigFileManager configFileManager;
    private final PerksFileManager perksFileManager;
    private final PlayerPerksFileManager playerPerksFileManager;

    public JsonFileManager(final String pluginPath) {
        path = Paths.get(pluginPath);
        // Must run before the managers are built, since their files live inside this folder.
        FileUtils.createPath(path);
        // Each name is passed without an extension, and getPathByName turns it into a path under
        // the data folder.
        this.configFileManager = new ConfigFileManager(FileUtils.getPathByName(path, "config"), AdvancedPerksSpigot.GSON);
        this.perksFileManager = new PerksFileManager(FileUtils.getPathByName(path, "perks"), AdvancedPerksSpigot.GSON);
        this.playerPerksFileManager = new PlayerPerksFileManager(FileUtils.getPathByName(path, "player_perks"), AdvancedPerksSpigot.GSON);
    }

    public Path getPath() {
        return this.path;
    }

    public ConfigFileManager getConfigFileManager() {
        return this.configFileManager;
    }

    public PerksFileManager getPerksFileManager() {
        return this.perksFileManager;
    }

    public PlayerPerksFileManager getPlayerPerksFileManager() {
        return this.playerPerksFileManager;
    }
}
