/*
 * Tracks which perks each player holds, keyed by the player's UUID string in the map inside the
 * PlayerPerksFile passed to the constructor. Adding and removing first check that the perks
 * controller knows the perk and whether the player already has it. They then change the list
 * inside that map in place and pass the whole file to the player perks file manager's set, so each
 * change goes through it. loadPlayerPerks grants perks whose permission the player holds, and
 * unloadPlayerPerks flips and removes entries whose permission is gone. Lookups return null when
 * the player has no entry or no matching perk.
 */
package com.minelor.advancedperksspigot.player;

import com.minelor.advancedperksspigot.AdvancedPerksSpigot;
import com.minelor.advancedperksspigot.player.file.PlayerPerksFile;
import com.minelor.advancedperksspigot.player.model.PlayerPerkModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.bukkit.entity.Player;

public class PlayerController {
    /**
     * Shared with the file manager: methods below change this object's map in place and then hand
     * this same object to set.
     */
    private final PlayerPerksFile file;

    public PlayerController(PlayerPerksFile file) {
        this.file = file;
    }

    /**
     * Names match case-insensitively; the null check comes first, so a player with no map entry
     * gets false instead of an exception.
     */
    public boolean hasPerk(Player player, String name){
        //hat der Player eine Perk-Liste
        return getPlayerPerks(player) != null
                //ist der Perk für den Player vorhanden
                && getPlayerPerks(player).stream()
                .anyMatch(perks -> perks.getName()
                        .equalsIgnoreCase(name));
    }

    public void deletePerk(Player player, String name){
        //Abbruchbedingung wenn der Perk nicht existiert
        if (!AdvancedPerksSpigot
                .getInstance()
                .getPerksController()
                .isExist(name))
            return;

        // Besides skipping absent perks, this ensures the list fetched below is not null, since
        // hasPerk returns false for a player with no entry.
        if (!hasPerk(player, name))
            return;

        HashMap<String, ArrayList<PlayerPerkModel>> playerPerks = file.getPlayerPerks();
        ArrayList<PlayerPerkModel> list = playerPerks.get(player.getUniqueId().toString());

        // Removes every entry matching the name case-insensitively, not just the first.
        list.removeIf(playerPerkModel -> playerPerkModel.getName().equalsIgnoreCase(name));

        AdvancedPerksSpigot.getInstance().getJsonFileManager()
                .getPlayerPerksFileManager()
                .set(file);
    }

    public void setPerks(Player player, String name){
        //Abbruchbedingung wenn der Perk nicht existiert
        if (!AdvancedPerksSpigot
                .getInstance()
                .getPerksController()
                .isExist(name))
            return;

        //Abbruchbedingung wenn der Perk bereits vorhanden ist
        if (hasPerk(player, name))
            return;

        HashMap<String, ArrayList<PlayerPerkModel>> playerPerks = file.getPlayerPerks();

        // The first perk for a UUID creates its list; a newly granted perk always starts with
        // status false.
        if (!playerPerks.containsKey(player.getUniqueId().toString())){
            ArrayList<PlayerPerkModel> list = new ArrayList<>();
            list.add(new PlayerPerkModel(name, false));

            playerPerks.put(
                    player.getUniqueId().toString(),
                    list
            );
        } else {
            ArrayList<PlayerPerkModel> list = playerPerks.get(player.getUniqueId().toString());
            list.add(new PlayerPerkModel(name, false));

            // The list was fetched from the map and already changed above, so this puts the same
            // object back and leaves the map content as it is.
            playerPerks.replace(
                    player.getUniqueId().toString(),
                    list
            );
        }

        AdvancedPerksSpigot.getInstance().getJsonFileManager()
                .getPlayerPerksFileManager()
                .set(file);
    }

    /**
     * Flips the status of the first case-insensitive match; a player with no entry throws
     * NullPointerException at stream(), and a missing perk throws at requireNonNull.
     */
    public void updatePlayerPerkStatus(Player player, String perkName){
        PlayerPerkModel playerPerkModel = getPlayerPerks(player)
                                            .stream()
                                            .filter(model -> model.getName()
                                                    .equalsIgnoreCase(perkName))
                                            .findFirst().orElse(null);

        Objects.requireNonNull(playerPerkModel).setStatus(!playerPerkModel.getStatus());
        AdvancedPerksSpigot.getInstance().getJsonFileManager()
                .getPlayerPerksFileManager()
                .set(file);
    }

    public void loadPlayerPerks(Player player){
        AdvancedPerksSpigot.getInstance()
                .getPerksController()
                .getPerks().forEach(perksModel -> {
                    // setPerks skips perks already present, so calling this again adds no
                    // duplicates.
                    if (player.hasPermission(perksModel.getPermission()))
                        setPerks(player, perksModel.getName());
                });
    }

    public void unloadPlayerPerks(Player player){
        //über eine Kopie iterieren, da deletePerk die Liste verändert
        new ArrayList<>(getPlayerPerks(player))
                .forEach(playerPerkModel -> {
                    // The status is flipped before the entry is deleted; deletePerk still requires
                    // the perk to exist in the perks controller, so otherwise the entry stays with
                    // its flipped status. A player with no entry makes the copy constructor above
                    // throw NullPointerException.
                    if (!player.hasPermission(playerPerkModel.toModel().getPermission())){
                        updatePlayerPerkStatus(player, playerPerkModel.getName());
                        deletePerk(player, playerPerkModel.getName());
                    }
                });
    }

    /**
     * Resolves the id to a name through the perks controller, then delegates to the name lookup,
     * which returns null if the player lacks that perk.
     */
    public PlayerPerkModel getPlayerPerk(Player player, int id){
        String name = AdvancedPerksSpigot
                .getInstance()
                .getPerksController()
                .getPerk(id)
                .getName();

        return getPlayerPerk(player, name);
    }

    public PlayerPerkModel getPlayerPerk(Player player, String name){
        return getPlayerPerks(player)
                .stream()
                .filter(playerPerkModel -> playerPerkModel.getName()
                        .equalsIgnoreCase(name))
                .findFirst()
                .orElse(null);
    }

    /**
     * Returns the list stored in the file itself, so changes to it reach the file; null when the
     * UUID has no entry.
     */
    public ArrayList<PlayerPerkModel> getPlayerPerks(Player player){
        return file.getPlayerPerks()
                .get(player.getUniqueId().toString());
    }
}
