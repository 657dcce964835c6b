/*
 * Builds and serves the 3×9 SmartInvs menu that lists every configured perk as an item.
 * getPerksInventory builds the menu with this provider, and init asks loadItems for one clickable
 * item per perk. Each item's lore, from getLores, shows ownership and activation status for the
 * viewing player. A click on an owned perk updates its stored status through PlayerController,
 * reopens a fresh menu so the lore reflects the change, then adds or removes the potion effect
 * tied to that perk.
 */
package com.minelor.advancedperksspigot.inventories;

import com.minelor.advancedperksspigot.AdvancedPerksSpigot;
import com.minelor.advancedperksspigot.perks.PerksController;
import com.minelor.advancedperksspigot.perks.model.PerksModel;
import com.minelor.advancedperksspigot.player.PlayerController;
import com.minelor.advancedperksspigot.player.model.PlayerPerkModel;
import com.minelor.advancedperksspigot.utils.ItemBuilder;
import fr.minuskube.inv.ClickableItem;
import fr.minuskube.inv.SmartInventory;
import fr.minuskube.inv.content.InventoryContents;
import fr.minuskube.inv.content.InventoryProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.potion.PotionEffectType;

public class PerksInventory implements InventoryProvider {

    private final PlayerController playerController;
    private final PerksController perksController;
    private final Player player;
    /**
     * Creates the perks inventory provider.
     *
     * @param player player is the player to who we will show the inventory
     */
    public PerksInventory(Player player) {
        // Both controllers are fetched once at construction, so the plugin must already be enabled
        // when a provider is created.
        this.playerController = AdvancedPerksSpigot.getInstance().getPlayerController();
        this.perksController = AdvancedPerksSpigot.getInstance().getPerksController();
        this.player = player;
    }

    /**
     * A new provider is created on each call, so every menu opened this way reads current perk
     * data.
     */
    public static SmartInventory getPerksInventory(final Player player) {
        return SmartInventory.builder()
                .provider(new PerksInventory(player))
                .manager(AdvancedPerksSpigot.getInstance().getInventoryManager())
                .size(3, 9)
                .title(AdvancedPerksSpigot.getInstance().getConfigMessage("inventory_title"))
                .build();
    }

    /**
     * Fills the inventory with one item per perk.
     *
     * @param player   player is the one who will see the inventory.
     * @param contents contents is an object that contains useful tools to manipulate
     *                 the SmartInventory inventory.
     */
    @Override
    public void init(Player player, InventoryContents contents) {
        // contents.add puts each item in the next empty slot, so items appear in perk order across
        // the 27 slots.
        ClickableItem[] clickableItems = loadItems(player);
        Arrays.stream(clickableItems).forEach(contents::add);
    }

    /**
     * Logic to run every tick.
     *
     * @param player   player is the one who will see the inventory.
     * @param contents contents is an object that contains useful tools to manipulate
     *                 the SmartInventory inventory.
     */
    @Override
    public void update(Player player, InventoryContents contents) {

    }

    /**
     * Builds the perk items; clicking an owned perk toggles it and applies or removes its effect.
     *
     * @param player player who is concerned.
     * @return List of clickable for inventory.
     */
    private ClickableItem[] loadItems(Player player) {

        List<ClickableItem> perks = new ArrayList<>();
        for (PerksModel perk : AdvancedPerksSpigot.getInstance().getPerksController().getPerks()) {
            // getDisplayMaterial must name a Material constant exactly, e.g. "DIAMOND_PICKAXE";
            // Material.valueOf throws IllegalArgumentException otherwise.
            perks.add(ClickableItem.of(new ItemBuilder(Material.valueOf(perk.getDisplayMaterial()))
                    .setDisplayName(perk.getName())
                    .setLores(getLores(player, perk))
                    .addItemFlag(ItemFlag.HIDE_ATTRIBUTES)
                    .addItemFlag(ItemFlag.HIDE_POTION_EFFECTS)
                    .build(), (event) -> {

                // The clicked item's display name is the perk key for every lookup below, so it
                // must equal the perk name set by setDisplayName.
                final String displayName = event.getCurrentItem().getItemMeta().getDisplayName();
                // A player without the perk only gets the prefixed "no_perk" message, and nothing
                // else changes.
                if (!playerController.hasPerk(player, displayName)) {
                    player.sendMessage(AdvancedPerksSpigot.getInstance().getConfigMessage("no_perk")
                            .replace("%PREFIX%", AdvancedPerksSpigot.getInstance().getConfigMessage("prefix")));
                    return;
                }
                playerController.updatePlayerPerkStatus(player, displayName);
                // Reopening builds a new menu, so the lore shows the updated status.
                getPerksInventory(player).open(player);

                // Read after the update, so getStatus() gives the new state: true applies the
                // perk's effect, false removes it.
                final PlayerPerkModel playerPerk = playerController.getPlayerPerk(player, displayName);
                if (playerPerk.getStatus()) {
                    // The clicked name is matched case-insensitively against the names of perks
                    // fetched by fixed ids from PerksController. A name that matches none of them
                    // changes no effect.
                    if (displayName.equalsIgnoreCase(perksController.getPerk(1).getName())) {
                        player.addPotionEffect(PotionEffectType.NIGHT_VISION.createEffect(111111111, 255), false);
                    } else if (displayName.equalsIgnoreCase(perksController.getPerk(3).getName())) {
                        player.addPotionEffect(PotionEffectType.FAST_DIGGING.createEffect(111111111, 1), false);
                    } else if (displayName.equalsIgnoreCase(perksController.getPerk(4).getName())) {
                        player.addPotionEffect(PotionEffectType.FIRE_RESISTANCE.createEffect(111111111, 0), false);
                    } else if (displayName.equalsIgnoreCase(perksController.getPerk(5).getName())) {
                        player.addPotionEffect(PotionEffectType.SPEED.createEffect(111111111, 1), false);
                    } else if (displayName.equalsIgnoreCase(perksController.getPerk(6).getName())) {
                        player.addPotionEffect(PotionEffectType.WATER_BREATHING.createEffect(111111111, 0), false);
                    } else if (displayName.equalsIgnoreCase(perksController.getPerk(11).getName())) {
                        player.addPotionEffect(PotionEffectType.INCREASE_DAMAGE.createEffect(111111111, 1), false);
                    } else if (displayName.equalsIgnoreCase(perksController.getPerk(10).getName())) {
                        player.addPotionEffect(PotionEffectType.JUMP.createEffect(111111111, 1), false);
                    }
                } else {
                    // Removal mirrors the apply branch with the same id-to-effect pairs, each
                    // removing that effect type at any level.
                    if (displayName.equalsIgnoreCase(perksController.getPerk(1).getName())) {
                        player.removePotionEffect(PotionEffectType.NIGHT_VISION);
                    } else if (displayName.equalsIgnoreCase(perksController.getPerk(3).getName())) {
                        player.removePotionEffect(PotionEffectType.FAST_DIGGING);
                    } else if (displayName.equalsIgnoreCase(perksController.getPerk(4).getName())) {
                        player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
                    } else if (displayName.equalsIgnoreCase(perksController.getPerk(5).getName())) {
                        player.removePotionEffect(PotionEffectType.SPEED);
                    } else if (displayName.equalsIgnoreCase(perksController.getPerk(6).getName())) {
                        player.removePotionEffect(PotionEffectType.WATER_BREATHING);
                    } else if (displayName.equalsIgnoreCase(perksController.getPerk(11).getName())) {
                        player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
                    } else if (displayName.equalsIgnoreCase(perksController.getPerk(10).getName())) {
                        player.removePotionEffect(PotionEffectType.JUMP);
                    }

                }
            }));
        }
        // Returned as an array that init adds in list order.
        return perks.toArray(new ClickableItem[0]);
    }

    private List<String> getLores(final Player player, final PerksModel perk ) {
        final List<String> lores = new ArrayList<>();
        // getPlayerPerks is checked for null and emptiness before any per-perk lookup, so a player
        // with no stored perks sees only the not-owned text.
        if (AdvancedPerksSpigot.getInstance().getPlayerController().getPlayerPerks(player) != null &&
                !AdvancedPerksSpigot.getInstance().getPlayerController().getPlayerPerks(player).isEmpty()) {

            final PlayerPerkModel playerPerk = AdvancedPerksSpigot.getInstance().getPlayerController()
                    .getPlayerPerk(player, perk.getName());
            final boolean hasPerk = AdvancedPerksSpigot.getInstance().getPlayerController()
                    .hasPerk(player, perk.getName());

            lores.add(" ");
            // With the default messages, an owned perk gives "§7Owned: §2Yes" and any other gives
            // "§7Owned: §cBuy it in shop!".
            lores.add(AdvancedPerksSpigot.getInstance().getConfigMessage("perk_ownedStatus_lore") +
                    (hasPerk ? AdvancedPerksSpigot.getInstance().getConfigMessage("perk_owned_lore") :
                            AdvancedPerksSpigot.getInstance().getConfigMessage("perk_notOwned_lore")));

            // getStatusLine accepts a null playerPerk and then reports the perk as deactivated.
            lores.add(AdvancedPerksSpigot.getInstance().getConfigMessage("perk_status_lore") + getStatusLine(playerPerk));

        } else {
            lores.add(" ");
            lores.add(AdvancedPerksSpigot.getInstance().getConfigMessage("perk_notOwned_lore"));
        }
        lores.add(" ");
        // Each ":" in the description starts a new lore line, e.g. "Mine faster:Level II" gives
        // "Mine faster" and "Level II".
        lores.addAll(Arrays.asList(perk.getDescription().split(":")));
        return lores;
    }
    /**
     * Returns the configured activated or deactivated message for the stored status; a null perk
     * yields a fixed red "Deactivated" text instead of the configured message.
     */
    private String getStatusLine(final PlayerPerkModel perk) {
        String response = null;
        if (perk == null) {
            response = "§cDeactivated";
        } else if (perk.getStatus()) {
            response = AdvancedPerksSpigot.getInstance().getConfigMessage("perks_status_activated");
        } else if (!perk.getStatus()) {
            response = AdvancedPerksSpigot.getInstance().getConfigMessage("perks_status_deactivated");
        }
        return response;
    }
}
