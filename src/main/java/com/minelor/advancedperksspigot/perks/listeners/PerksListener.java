/*
 * Applies the perk effects by handling Bukkit events. Join and quit load and unload each player's
 * perk data. The other handlers change or cancel an event when checkStatusFromPerk finds the given
 * perk id active: the player holds its permission, owns it by name, and its stored status is true.
 * The ids are fixed in PerksRegistry, so renumbering a perk there changes which event it affects
 * here.
 */
package com.minelor.advancedperksspigot.perks.listeners;

import com.minelor.advancedperksspigot.AdvancedPerksSpigot;
import com.minelor.advancedperksspigot.perks.PerksController;
import com.minelor.advancedperksspigot.player.PlayerController;
import com.minelor.advancedperksspigot.utils.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PerksListener implements Listener {

    private final AdvancedPerksSpigot plugin;
    private final PerksController perksController;
    private final PlayerController playerController;

    /**
     * Both controllers are read from the plugin singleton here, so they must exist before this
     * listener is created.
     */
    public PerksListener(AdvancedPerksSpigot plugin) {
        this.plugin = plugin;
        this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
        this.perksController = AdvancedPerksSpigot.getInstance().getPerksController();
        this.playerController = AdvancedPerksSpigot.getInstance().getPlayerController();
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();

        AdvancedPerksSpigot.getInstance().getPlayerController().loadPlayerPerks(player);

    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();

        // Perk data is unloaded only if it was loaded; the potion effects below are removed in
        // either case.
        if (AdvancedPerksSpigot.getInstance().getPlayerController().getPlayerPerks(player) != null) {
            AdvancedPerksSpigot.getInstance().getPlayerController().unloadPlayerPerks(player);
        }

        //Remove any active potion effects
        player.getActivePotionEffects().forEach(potionEffect -> player.removePotionEffect(potionEffect.getType()));

    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        Player player = event.getPlayer();

        // Id 9 stops iron and gold ore from dropping items and puts one ingot straight into the
        // inventory; other blocks break normally.
        if (checkStatusFromPerk(player, 9)) {
            if (event.getBlock().getType().equals(Material.IRON_ORE)) {
                event.setDropItems(false);
                player.getInventory().addItem(new ItemBuilder(Material.IRON_INGOT).build());
            } else if (event.getBlock().getType().equals(Material.GOLD_ORE)) {
                event.setDropItems(false);
                player.getInventory().addItem(new ItemBuilder(Material.GOLD_INGOT).build());
            }
        }
    }

    @EventHandler
    public void onExpChange(PlayerExpChangeEvent event) {
        Player player = event.getPlayer();

        // Id 2 doubles the experience gained, so 7 points become 14.
        if (checkStatusFromPerk(player, 2))
            event.setAmount(event.getAmount() * 2);
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        Player player = event.getEntity();

        // Id 7 keeps the level and drops no experience. Id 12 below is checked separately, so both
        // can apply to the same death.
        if (checkStatusFromPerk(player, 7)) {
            event.setKeepLevel(true);
            event.setDroppedExp(0);
        }
        if (checkStatusFromPerk(player, 12)) {
            event.setKeepInventory(true);
        }
    }

    @EventHandler
    public void onFoodLevelChange(FoodLevelChangeEvent event) {
        // The cast assumes the entity is a player. Cancelling blocks the food level change in
        // either direction.
        Player player = (Player) event.getEntity();

        if (checkStatusFromPerk(player, 8))
            event.setCancelled(true);

    }

    @EventHandler
    public void onEntityDamage(EntityDamageEvent event) {
        // Entities that are not players are ignored. Fall damage maps to id 0; fire, fire tick and
        // lava to id 4; drowning to id 6. Any other cause is left alone.
        if (event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();

            if (event.getCause().equals(EntityDamageEvent.DamageCause.FALL)) {
                if (checkStatusFromPerk(player, 0))
                    event.setCancelled(true);
            }

            else if (event.getCause().equals(EntityDamageEvent.DamageCause.FIRE) || event.getCause().equals(EntityDamageEvent.DamageCause.FIRE_TICK) || event.getCause().equals(EntityDamageEvent.DamageCause.LAVA)) {
                if (checkStatusFromPerk(player, 4))
                    event.setCancelled(true);
            }
            else if (event.getCause().equals(EntityDamageEvent.DamageCause.DROWNING)) {
                if (checkStatusFromPerk(player, 6))
                    event.setCancelled(true);
            }
        }
    }

    /**
     * The perk is looked up by id twice, once for its permission and once for the name that
     * hasPerk matches.
     */
    private boolean checkStatusFromPerk(Player player, int id) {
        // Throws when no perk with this id exists, since getPerk returns null; the player's own
        // perk status is only read when the player holds the permission and owns the perk, which
        // a permission given after joining does not grant until the next join.
        return player.hasPermission(perksController.getPerk(id).getPermission()) && AdvancedPerksSpigot.getInstance().getPlayerController().hasPerk(player, perksController.getPerk(id).getName()) && AdvancedPerksSpigot.getInstance().getPlayerController().getPlayerPerk(player, id).getStatus();
    }
}
