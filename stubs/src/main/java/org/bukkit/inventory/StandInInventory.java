// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in and SmartInvs call.
package org.bukkit.inventory;

import java.util.Arrays;

/**
 * A titled row of slots; it serves as a menu and as a player's own inventory, titled with the
 * player's name, where added items are printed.
 */
public class StandInInventory implements PlayerInventory {

    private final ItemStack[] items;
    private final String title;

    public StandInInventory(final int size, final String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    @Override
    public int getSize() {
        return this.items.length;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public ItemStack getItem(final int slot) {
        return this.items[slot];
    }

    @Override
    public void setItem(final int slot, final ItemStack item) {
        this.items[slot] = item;
    }

    @Override
    public void clear() {
        Arrays.fill(this.items, null);
    }

    /**
     * Each item takes the first empty slot; an item that finds none is lost.
     */
    @Override
    public void addItem(final ItemStack... items) {
        // Never tops up a matching stack first, as Bukkit does before it uses empty slots.
        for (final ItemStack item : items) {
            for (int slot = 0; slot < this.items.length; slot++) {
                if (this.items[slot] == null) {
                    this.items[slot] = item;
                    System.out.println("[" + this.title + "] item added: " + item);
                    break;
                }
            }
        }
    }
}
