/*
 * Root object of the player perks JSON file, mapping each player's UUID string to the list of
 * perks that player holds. The one-argument constructor takes the map as given, while the
 * no-argument constructor leaves it null.
 */
package com.minelor.advancedperksspigot.player.file;

import com.minelor.advancedperksspigot.files.JsonModel;
import com.minelor.advancedperksspigot.player.model.PlayerPerkModel;

import java.util.ArrayList;
import java.util.HashMap;

public class PlayerPerksFile extends JsonModel {
    private HashMap<String, ArrayList<PlayerPerkModel>> playerPerks;

    public HashMap<String, ArrayList<PlayerPerkModel>> getPlayerPerks() {
        return playerPerks;
    }

    public void setPlayerPerks(HashMap<String, ArrayList<PlayerPerkModel>> playerPerks) {
        this.playerPerks = playerPerks;
    }

    public PlayerPerksFile(HashMap<String, ArrayList<PlayerPerkModel>> playerPerks) {
        this.playerPerks = playerPerks;
    }

    public PlayerPerksFile() {

    }
}
