package com.minelor.advancedperksspigot.player.model;

import com.minelor.advancedperksspigot.AdvancedPerksSpigot;
import com.minelor.advancedperksspigot.perks.model.PerksModel;

/**
 * One perk a player owns, by perk name, and whether the player has it switched on.
 */
public class PlayerPerkModel {

    private String name;
    /**
     * Serialized as "status"; true means switched on.
     */
    private boolean status;

    public PlayerPerkModel(final String name, final boolean status) {
        this.name = name;
        this.status = status;
    }

    public String getName() {
        return this.name;
    }

    public boolean getStatus() {
        return this.status;
    }

    public void setStatus(final boolean status) {
        this.status = status;
    }

    /**
     * The perk definition of this name, or null when the perks controller has none.
     */
    public PerksModel toModel() {
        // Looked up anew on each call through the plug-in instance; the name must match exactly.
        return AdvancedPerksSpigot.getInstance().getPerksController().getPerk(this.name);
    }
}
