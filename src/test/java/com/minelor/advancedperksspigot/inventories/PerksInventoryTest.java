/*
 * Drives the /perks menu as a player would: the command is dispatched through the server, the
 * player's open top inventory is read, and clicks are fired on its slots. Checks the item shown
 * for each perk, the lore lines that depend on ownership and status, that clicking an owned perk
 * switches its status, saved file and potion effect, and that clicking a perk not owned only sends
 * a message.
 */
package com.minelor.advancedperksspigot.inventories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.minelor.advancedperksspigot.PluginTest;
import com.minelor.advancedperksspigot.perks.model.PerksModel;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.StandInPlayer;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

public class PerksInventoryTest extends PluginTest {

    /**
     * The common end of each perk's lore: a blank line and three description lines; lore() puts
     * the player-specific lines in front.
     */
    private static final List<String> DESCRIPTION = Arrays.asList(" ", "§7First line", "§7Second line", "§7third line");

    private Inventory open(final StandInPlayer player) {
        // Dispatching by label runs whatever executor plugin.yml's command was bound to, rather
        // than calling PerksCommand directly.
        this.server.dispatch(player, "perks", new String[0]);
        return player.getOpenInventory().getTopInventory();
    }

    private void click(final StandInPlayer player, final int slot) {
        // A plain left-click pickup, the same action the server's console click uses.
        this.fire(new InventoryClickEvent(player, player.getOpenInventory().getTopInventory(), slot,
                InventoryAction.PICKUP_ALL));
    }

    private List<String> lore(final String... lines) {
        final List<String> lore = new ArrayList<>(Arrays.asList(lines));
        lore.addAll(DESCRIPTION);
        return lore;
    }

    @Test
    public void perksOpensTheMenuOfAllPerks() {
        // The lore checks below show that this permission makes the perk in slot 1 owned and
        // leaves slot 0 not owned.
        final Inventory menu = this.open(this.join("Steve", "perk.nightVision"));

        // 27 slots hold the 13 perks in list order in slots 0 to 12, each shown with its material
        // and name; slot 13 stays empty.
        assertEquals(27, menu.getSize());
        assertEquals("§8» §5Perks §8- §dSelection", menu.getTitle());
        for (int slot = 0; slot < 13; slot++) {
            final PerksModel perk = this.plugin.getPerksController().getPerks().get(slot);
            assertEquals(Material.valueOf(perk.getDisplayMaterial()), menu.getItem(slot).getType());
            assertEquals(perk.getName(), menu.getItem(slot).getItemMeta().getDisplayName());
        }
        assertNull(menu.getItem(13));
        assertEquals(this.lore(" ", "§7Owned: §2Yes", "§7Status: §cDeactivated"), menu.getItem(1).getItemMeta().getLore());
        // A perk not owned by a player who owns others still shows a status line, with the shop
        // hint in place of Yes.
        assertEquals(this.lore(" ", "§7Owned: §cBuy it in shop!", "§7Status: §cDeactivated"),
                menu.getItem(0).getItemMeta().getLore());
        // Alex owns no perk at all and gets a shorter lore: just the shop hint, no Owned or Status
        // line.
        assertEquals(this.lore(" ", "§cBuy it in shop!"), this.open(this.join("Alex")).getItem(1).getItemMeta().getLore());
    }

    @Test
    public void clickingAnOwnedPerkSwitchesItAndItsEffect() throws Exception {
        final StandInPlayer player = this.join("Steve", "perk.nightVision");
        this.open(player);

        this.click(player, 1);
        // The switch is written to player_perks.json at once, not only kept in memory.
        assertTrue(new String(Files.readAllBytes(this.dataFile("player_perks.json").toPath()), StandardCharsets.UTF_8)
                .contains("\"status\": true"));
        assertEquals("§7Status: §aActivated", player.getOpenInventory().getTopInventory().getItem(1).getItemMeta().getLore().get(2));
        // Perk 1's effect is night vision, given as soon as it is switched on.
        assertEquals(PotionEffectType.NIGHT_VISION, player.getActivePotionEffects().iterator().next().getType());

        // A second click reverses it: status off, lore back to Deactivated and no effect left.
        this.click(player, 1);
        assertFalse(this.plugin.getPlayerController().getPlayerPerk(player, 1).getStatus());
        assertEquals("§7Status: §cDeactivated", player.getOpenInventory().getTopInventory().getItem(1).getItemMeta().getLore().get(2));
        assertEquals(Collections.<PotionEffect>emptyList(), player.getActivePotionEffects());
    }

    @Test
    public void clickingAPerkNotOwnedOnlySaysSo() {
        final StandInPlayer player = this.join("Steve", "perk.nightVision");
        this.open(player);

        // Slot 3 holds a perk this player does not own.
        this.click(player, 3);

        // The %PREFIX% placeholder of the configured message is replaced by the prefix, giving
        // exactly one chat line.
        assertEquals(Collections.singletonList("§8┃ §5A§dPerks §8≡ §7 You do not own this perk."), player.getMessages());
        // The click neither adds the perk nor touches the owned one.
        assertEquals(1, this.plugin.getPlayerController().getPlayerPerks(player).size());
        assertFalse(this.plugin.getPlayerController().getPlayerPerk(player, 1).getStatus());
        assertTrue(player.getActivePotionEffects().isEmpty());
    }
}
