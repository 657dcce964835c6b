/*
 * Checks the perks' event handlers through the server's event calls. Joining loads the perks whose
 * permissions the player holds, switched off and saved; each perk's effect on damage, experience,
 * block breaking, death and hunger events must apply only while it is owned and switched on;
 * quitting clears potion effects and drops perks whose permission is gone. Players are built
 * directly, so a new object with the same name and other permissions stands for that player
 * rejoining or after a permission change.
 */
package com.minelor.advancedperksspigot.perks.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.minelor.advancedperksspigot.PluginTest;
import com.minelor.advancedperksspigot.perks.model.PerksModel;
import com.minelor.advancedperksspigot.player.model.PlayerPerkModel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.StandInPlayer;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

public class PerksListenerTest extends PluginTest {

    /**
     * Permissions are read from the perk definitions by id, so the tests follow perks.json rather
     * than fixed strings.
     */
    private String permission(final int id) {
        return this.plugin.getPerksController().getPerk(id).getPermission();
    }

    @Test
    public void joiningGrantsThePermittedPerksSwitchedOff() throws Exception {
        final StandInPlayer player = this.join("Steve", this.permission(1), this.permission(11));
        // Joining a second time with the same name and permissions must not add the perks again:
        // the count stays 2.
        this.join("Steve", this.permission(1), this.permission(11));

        assertEquals(2, this.plugin.getPlayerController().getPlayerPerks(player).size());
        for (final int id : new int[] {1, 11})
            assertFalse(this.plugin.getPlayerController().getPlayerPerk(player, id).getStatus());
        final String saved = new String(Files.readAllBytes(this.dataFile("player_perks.json").toPath()), StandardCharsets.UTF_8);
        // Strength is perk 11, as the quit test shows; Double XP was not granted, so it must not
        // be saved.
        assertTrue(saved.contains(player.getUniqueId().toString()) && saved.contains("Strength") && !saved.contains("Double XP"));
    }

    private boolean cancels(final StandInPlayer player, final DamageCause cause) {
        final EntityDamageEvent event = new EntityDamageEvent(player, cause);
        this.fire(event);
        return event.isCancelled();
    }

    private boolean smelts(final StandInPlayer player, final Material ore, final Material ingot) {
        final BlockBreakEvent event = new BlockBreakEvent(new Block(ore), player);
        this.fire(event);
        // The smelted result is looked for in the first two inventory slots as one ingot, and the
        // block must no longer drop its own item.
        final ItemStack[] items = {player.getInventory().getItem(0), player.getInventory().getItem(1)};
        return !event.isDropItems() && Arrays.stream(items).anyMatch(item -> item != null
                && item.getType() == ingot && item.getAmount() == 1);
    }

    private PlayerDeathEvent die(final StandInPlayer player) {
        // The death starts with 10 dropped experience points, so a perk that keeps the level must
        // bring that to 0.
        final PlayerDeathEvent event = new PlayerDeathEvent(player, 10);
        this.fire(event);
        return event;
    }

    /**
     * The perk must apply to a player who owns it switched on, and neither to one who owns it
     * switched off nor to one who holds every other perk switched on.
     */
    private void assertApplies(final int id, final Predicate<StandInPlayer> applies) {
        // Every perk's permission except this one, for the player who must not get this effect
        // from any other perk.
        final String[] others = this.plugin.getPerksController().getPerks().stream()
                .filter(perk -> perk.getId() != id).map(PerksModel::getPermission).toArray(String[]::new);
        // The id in each name makes new players for every perk checked.
        final StandInPlayer on = this.join("on" + id, this.permission(id));
        final StandInPlayer off = this.join("off" + id, this.permission(id));
        final StandInPlayer other = this.join("other" + id, others);
        // Only the in-memory perk models are switched on; the off player keeps the status given at
        // join, which is off.
        for (final StandInPlayer player : new StandInPlayer[] {on, other})
            this.plugin.getPlayerController().getPlayerPerks(player).forEach(perk -> perk.setStatus(true));

        final String name = this.plugin.getPerksController().getPerk(id).getName();
        assertTrue(name, applies.test(on));
        assertFalse(name, applies.test(off));
        // A player holding all other perks switched on must not get this effect, so no other perk
        // overlaps it.
        assertFalse(name, applies.test(other));
    }

    @Test
    public void eachPerkAppliesOnlyWhileOwnedAndSwitchedOn() {
        // Perk ids checked: 0 cancels fall damage, 4 fire, burning and lava damage, 6 drowning, 2
        // doubles experience from 7 to 14, 9 smelts iron and gold ore, 7 keeps the level, 12 the
        // inventory, 8 cancels hunger.
        this.assertApplies(0, player -> this.cancels(player, DamageCause.FALL));
        this.assertApplies(4, player -> this.cancels(player, DamageCause.FIRE) && this.cancels(player, DamageCause.FIRE_TICK)
                && this.cancels(player, DamageCause.LAVA));
        this.assertApplies(6, player -> this.cancels(player, DamageCause.DROWNING));
        this.assertApplies(2, player -> {
            final PlayerExpChangeEvent event = new PlayerExpChangeEvent(player, 7);
            this.fire(event);
            return event.getAmount() == 14;
        });
        this.assertApplies(9, player -> this.smelts(player, Material.IRON_ORE, Material.IRON_INGOT)
                && this.smelts(player, Material.GOLD_ORE, Material.GOLD_INGOT));
        this.assertApplies(7, player -> {
            final PlayerDeathEvent event = this.die(player);
            return event.getKeepLevel() && event.getDroppedExp() == 0;
        });
        this.assertApplies(12, player -> this.die(player).getKeepInventory());
        this.assertApplies(8, player -> {
            final FoodLevelChangeEvent event = new FoodLevelChangeEvent(player);
            this.fire(event);
            return event.isCancelled();
        });

        // A permission given after joining grants the perk only at the next join; until then the
        // handler runs without an error for a player with or without other perks.
        this.join("Alex");
        // Steve joins owning only perk 1, and Alex owns nothing; below, both gain perk 0's
        // permission without rejoining.
        this.join("Steve", this.permission(1));
        final PrintStream console = System.out;
        final ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The server prints a report and stack trace to standard output when a handler throws, so
        // capturing it and finding it empty proves no handler failed.
        System.setOut(new PrintStream(log));
        try {
            for (final String name : new String[] {"Alex", "Steve"})
                assertFalse(this.cancels(new StandInPlayer(name, this.permission(0)), DamageCause.FALL));
        } finally {
            System.setOut(console);
        }
        // Checked after restoring the console, so a failing assertion still leaves System.out as
        // it was.
        assertEquals("", log.toString());
    }

    @Test
    public void quittingRemovesEffectsAndUnloadsPerksWhosePermissionIsGone() {
        this.join("Steve", this.permission(1), this.permission(11));
        // Steve after losing perk 1's permission but keeping perk 11's, with a speed effect to be
        // cleared on quit.
        final StandInPlayer revoked = new StandInPlayer("Steve", this.permission(11));
        revoked.addPotionEffect(PotionEffectType.SPEED.createEffect(100, 1), false);
        final StandInPlayer withoutPerks = this.join("Alex");
        // Alex owns no perk, yet quitting must still clear his jump effect.
        withoutPerks.addPotionEffect(PotionEffectType.JUMP.createEffect(100, 1), false);

        this.fire(new PlayerQuitEvent(revoked));
        this.fire(new PlayerQuitEvent(withoutPerks));

        // Only the perk whose permission remains, Strength, stays loaded for Steve.
        assertEquals(Collections.singletonList("§8» §5Strength"), this.plugin.getPlayerController().getPlayerPerks(revoked)
                .stream().map(PlayerPerkModel::getName).collect(Collectors.toList()));
        assertTrue(revoked.getActivePotionEffects().isEmpty() && withoutPerks.getActivePotionEffects().isEmpty());
    }
}
