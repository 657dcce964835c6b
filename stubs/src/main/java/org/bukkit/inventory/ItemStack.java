// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in and SmartInvs call.
package org.bukkit.inventory;

import java.io.Serializable;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

/**
 * The meta is copied in and out, as Bukkit does, so a changed meta counts only once it is set.
 */
public class ItemStack implements Serializable {

    private Material type;
    private int amount;
    private short durability;
    private MaterialData data;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(final Material type) {
        this(type, 1, (short) 0);
    }

    public ItemStack(final Material type, final int amount, final short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public ItemStack(final ItemStack stack) {
        this(stack.type, stack.amount, stack.durability);
        this.data = stack.data;
        this.meta = stack.getItemMeta();
    }

    public Material getType() {
        return this.type;
    }

    public void setType(final Material type) {
        this.type = type;
    }

    public int getAmount() {
        return this.amount;
    }

    public void setAmount(final int amount) {
        this.amount = amount;
    }

    public void setDurability(final short durability) {
        this.durability = durability;
    }

    public void setData(final MaterialData data) {
        this.data = data;
    }

    /**
     * Never null here, even for AIR, for which Bukkit gives null.
     */
    public ItemMeta getItemMeta() {
        return this.meta.clone();
    }

    public void setItemMeta(final ItemMeta meta) {
        this.meta = meta.clone();
    }

    @Override
    public ItemStack clone() {
        return new ItemStack(this);
    }

    @Override
    public String toString() {
        return this.type + " x" + this.amount + " " + this.meta.getDisplayName() + " " + this.meta.getLore();
    }
}
