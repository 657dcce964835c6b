/*
 * Links the perks JSON file path and the Gson instance to the generic JsonManager for PerksFile.
 */
package com.minelor.advancedperksspigot.perks.file;

import com.minelor.advancedperksspigot.files.JsonManager;
import com.minelor.advancedperksspigot.perks.model.PerksModel;
import com.google.gson.Gson;

import java.nio.file.Path;
import java.util.ArrayList;

public class PerksFileManager extends JsonManager<PerksFile> {

    public PerksFileManager(Path configFile, Gson gson) {
        super(configFile, gson, PerksFile.class);
    }

    /**
     * Supplies a default PerksFile whose list is empty, not null.
     */
    @Override
    protected PerksFile getDefaults() {
        return new PerksFile(new ArrayList<PerksModel>());
    }

}
