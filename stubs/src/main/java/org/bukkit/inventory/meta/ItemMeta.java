// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in and SmartInvs call.
package org.bukkit.inventory.meta;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta implements Serializable {

    private String displayName;
    private List<String> lore;
    private final Map<Enchantment, Integer> enchants = new EnumMap<>(Enchantment.class);
    private final Set<ItemFlag> itemFlags = EnumSet.noneOf(ItemFlag.class);

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(final String displayName) {
        this.displayName = displayName;
    }

    public boolean hasLore() {
        return this.lore != null && !this.lore.isEmpty();
    }

    /**
     * A copy, or null when there is no lore.
     */
    public List<String> getLore() {
        return this.lore == null ? null : new ArrayList<>(this.lore);
    }

    public void setLore(final List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    /**
     * The restriction flag is ignored and true is always returned, whereas Bukkit rejects a level
     * outside the enchantment's range unless the flag is set.
     */
    public boolean addEnchant(final Enchantment enchantment, final int level, final boolean ignoreLevelRestriction) {
        this.enchants.put(enchantment, level);
        return true;
    }

    public void addItemFlags(final ItemFlag... itemFlags) {
        Collections.addAll(this.itemFlags, itemFlags);
    }

    @Override
    public ItemMeta clone() {
        final ItemMeta copy = new ItemMeta();
        copy.displayName = this.displayName;
        copy.setLore(this.lore);
        copy.enchants.putAll(this.enchants);
        copy.itemFlags.addAll(this.itemFlags);
        return copy;
    }
}
