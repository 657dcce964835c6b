/*
 * Binds the generic JSON manager to PlayerPerksFile at the given path with the given Gson;
 * getDefaults supplies an instance whose map is empty rather than null.
 */
package com.minelor.advancedperksspigot.player.file;

import com.minelor.advancedperksspigot.files.JsonManager;
import com.google.gson.Gson;

import java.nio.file.Path;
import java.util.HashMap;

public class PlayerPerksFileManager extends JsonManager<PlayerPerksFile> {
    public PlayerPerksFileManager(Path configFile, Gson gson) {
        super(configFile, gson, PlayerPerksFile.class);
    }

    @Override
    protected PlayerPerksFile getDefaults() {
        return new PlayerPerksFile(new HashMap<>());
    }
}
