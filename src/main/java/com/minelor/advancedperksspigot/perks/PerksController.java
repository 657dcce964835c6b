/*
 * Stores the perk definitions held in a PerksFile and looks them up by case-insensitive name or by
 * id, returning null when nothing matches. New perks go into the same list the file holds, and the
 * whole file is then passed to the perks file manager.
 */
package com.minelor.advancedperksspigot.perks;

import com.minelor.advancedperksspigot.AdvancedPerksSpigot;
import com.minelor.advancedperksspigot.perks.file.PerksFile;
import com.minelor.advancedperksspigot.perks.model.PerksModel;

import java.util.ArrayList;
import java.util.Objects;

public class PerksController {

    private final PerksFile file;

    public PerksController(PerksFile file) {
        this.file = file;
    }

    public boolean isExist(String name) {
        return Objects.requireNonNull(file).getPerksModels()
                .stream()
                .anyMatch(model -> model.getName().equalsIgnoreCase(name));
    }

    public PerksModel getPerk(String name) {
        return file.getPerksModels()
                .stream()
                .filter(model -> model.getName().equalsIgnoreCase(name))
                .findFirst().orElse(null);
    }

    public PerksModel getPerk(int id) {
        return file.getPerksModels()
                .stream()
                .filter(model -> model.getId() == id)
                .findFirst()
                .orElse(null);
    }

    /**
     * Duplicates are found by name only, so a model that reuses an existing id under a new name is
     * still added, and getPerk(int) then returns whichever comes first.
     */
    public void createPerks(PerksModel model) {
        if (isExist(model.getName()))
            return;
        file.getPerksModels().add(model);
        AdvancedPerksSpigot.getInstance().getJsonFileManager().getPerksFileManager().set(file);
    }

    /**
     * Returns the live list, so any change made through it changes the file object.
     */
    public ArrayList<PerksModel> getPerks() {
        return file.getPerksModels();
    }
}
