/*
 * Holds the perk list that Gson reads from and writes to the JSON file; the getter returns the
 * list itself, so additions made by the controller change this object directly.
 */
package com.minelor.advancedperksspigot.perks.file;

import com.minelor.advancedperksspigot.files.JsonModel;
import com.minelor.advancedperksspigot.perks.model.PerksModel;

import java.util.ArrayList;

public class PerksFile extends JsonModel {

    private ArrayList<PerksModel> perksModels;

    public ArrayList<PerksModel> getPerksModels() {
        return perksModels;
    }

    public void setPerksModels(ArrayList<PerksModel> perksModels) {
        this.perksModels = perksModels;
    }

    public PerksFile(ArrayList<PerksModel> perksModels) {
        this.perksModels = perksModels;
    }

    /**
     * Leaves perksModels null until it is set.
     */
    public PerksFile() {
    }
}
