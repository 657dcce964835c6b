package com.minelor.advancedperksspigot.command;

import com.minelor.advancedperksspigot.inventories.PerksInventory;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /perks opens the perks menu for the player who runs it.
 */
public class PerksCommand implements CommandExecutor {

    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
        // Only a player has a menu to open.
        if (!(sender instanceof Player))
            return true;
        final Player player = (Player) sender;
        PerksInventory.getPerksInventory(player).open(player);
        // Returning false would make the server print the command's usage, so true is returned in
        // every case.
        return true;
    }
}
