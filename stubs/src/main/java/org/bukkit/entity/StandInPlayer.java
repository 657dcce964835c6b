// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in and SmartInvs call.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.StandInInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * An online player holding a fixed set of permissions; what it is sent or shown is printed and
 * the messages are kept.
 */
public class StandInPlayer implements Player {

    private final String name;
    private final UUID uniqueId;
    private final Set<String> permissions;
    private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
    private final List<String> messages = new ArrayList<>();
    private final StandInInventory inventory;
    private InventoryView openInventory;
    private int exp;

    /**
     * The UUID follows from the name, as on an offline-mode server, so a player who comes back is
     * the same record.
     */
    public StandInPlayer(final String name, final String... permissions) {
        this.name = name;
        this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.permissions = new HashSet<>(Arrays.asList(permissions));
        this.inventory = new StandInInventory(36, name);
        this.openInventory = new InventoryView(this.inventory);
    }

    public String getName() {
        return this.name;
    }

    public List<String> getMessages() {
        return this.messages;
    }

    public int getExp() {
        return this.exp;
    }

    public void setExp(final int exp) {
        this.exp = exp;
    }

    @Override
    public UUID getUniqueId() {
        return this.uniqueId;
    }

    @Override
    public boolean hasPermission(final String permission) {
        // Only names given to the constructor count here, unlike Bukkit, which also grants
        // operators and permission defaults.
        return this.permissions.contains(permission);
    }

    @Override
    public void sendMessage(final String message) {
        this.messages.add(message);
        System.out.println("[" + this.name + "] " + message);
    }

    @Override
    public void sendMessage(final String... messages) {
        Arrays.stream(messages).forEach(this::sendMessage);
    }

    @Override
    public boolean addPotionEffect(final PotionEffect effect, final boolean force) {
        // The force flag is ignored: an effect of the same type is always replaced and true
        // returned, whereas Bukkit returns false without force when that type is already active.
        this.effects.put(effect.getType(), effect);
        System.out.println("[" + this.name + "] effect added: " + effect);
        return true;
    }

    @Override
    public void removePotionEffect(final PotionEffectType type) {
        if (this.effects.remove(type) != null)
            System.out.println("[" + this.name + "] effect removed: " + type);
    }

    /**
     * A copy, so callers may remove effects while they walk it.
     */
    @Override
    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(this.effects.values());
    }

    @Override
    public PlayerInventory getInventory() {
        return this.inventory;
    }

    @Override
    public InventoryView openInventory(final Inventory inventory) {
        this.openInventory = new InventoryView(inventory);
        System.out.println("[" + this.name + "] opens \"" + inventory.getTitle() + "\"");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null)
                System.out.println("  " + slot + ": " + inventory.getItem(slot));
        }
        return this.openInventory;
    }

    @Override
    public InventoryView getOpenInventory() {
        return this.openInventory;
    }

    @Override
    public void closeInventory() {
        // Unlike Bukkit, no InventoryCloseEvent is fired here.
        this.openInventory = new InventoryView(this.inventory);
    }

    /**
     * The body does nothing here, whereas Bukkit resends the inventory to the client.
     */
    @Override
    public void updateInventory() {
    }
}
