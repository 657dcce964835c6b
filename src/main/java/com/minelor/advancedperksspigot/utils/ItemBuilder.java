/*
 * Builds Bukkit ItemStack objects through chained calls that each return this. Most methods read
 * the current meta into the itemMeta field, change it or the stack, and write it back, so
 * getItemMeta shows the meta as read at the last call. The stack can be written to a Base64 string
 * through Bukkit's object streams and read back from one. build hands out a clone, while
 * getItemStack returns the working stack itself.
 */
package com.minelor.advancedperksspigot.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;
import org.yaml.snakeyaml.external.biz.base64Coder.Base64Coder;

public class ItemBuilder {

    protected ItemStack itemStack;
    private ItemMeta itemMeta;

    public ItemBuilder(ItemStack itemStack) {
        // Copies the given stack, so changes made here do not touch the caller's item.
        this.itemStack = new ItemStack(itemStack);
    }

    public ItemBuilder(Material material) {
        this.itemStack = new ItemStack(material);
    }

    public ItemBuilder(Material material, short id) {
        // Creates a stack of amount 1 with id as its damage value.
        this.itemStack = new ItemStack(material, 1, id);
    }

    public ItemBuilder setDurability(int durability) {
        // Unlike the other setters, the meta is read after the change, so writing it back keeps a
        // durability that the server stores in the meta.
        this.itemStack.setDurability((short) durability);
        itemMeta = this.itemStack.getItemMeta();
        this.itemStack.setItemMeta(itemMeta);
        return this;
    }

    public ItemBuilder setDisplayName(String name) {
        itemMeta = this.itemStack.getItemMeta();
        itemMeta.setDisplayName(name);
        itemStack.setItemMeta(itemMeta);
        return this;
    }

    public ItemBuilder setType(Material material) {
        itemMeta = this.itemStack.getItemMeta();
        // The meta is read before the type change and written back after, so the existing meta is
        // applied again to the new type.
        this.itemStack.setType(material);
        itemStack.setItemMeta(itemMeta);
        return this;
    }

    public ItemBuilder setData(MaterialData materialData) {
        itemMeta = itemStack.getItemMeta();
        this.itemStack.setData(materialData);
        itemStack.setItemMeta(itemMeta);
        return this;
    }


    public ItemBuilder addLore(String lore) {
        itemMeta = itemStack.getItemMeta();
        // With no lore yet, a fresh list starts it, so the first call yields a single line; later
        // calls append to the lore already on the item.
        List<String> lores = itemMeta.hasLore() ? itemMeta.getLore() : new ArrayList<>();
        lores.add(lore);
        itemMeta.setLore(lores);
        itemStack.setItemMeta(itemMeta);
        return this;
    }


    public ItemBuilder setAmount(int amount) {
        itemMeta = itemStack.getItemMeta();
        this.itemStack.setAmount(amount);
        itemStack.setItemMeta(itemMeta);
        return this;
    }


    /**
     * The itemMeta field keeps the meta from before the replacement, not the meta passed in.
     */
    public ItemBuilder setItemMeta(ItemMeta meta) {
        itemMeta = itemStack.getItemMeta();
        this.itemStack.setItemMeta(meta);
        return this;
    }

    public ItemBuilder addEnchant(Enchantment enchantment, int strength) {
        itemMeta = itemStack.getItemMeta();
        itemMeta.addEnchant(enchantment, strength, true);
        itemStack.setItemMeta(itemMeta);
        return this;
    }

    public ItemBuilder addEnchants(Map<Enchantment, Integer> enchantments) {
        itemMeta = itemStack.getItemMeta();
        if (!enchantments.isEmpty()) {
            // Each entry is added with the level limit ignored, like addEnchant; an empty map just
            // writes the same meta back.
            enchantments.keySet().forEach(enchantment -> itemMeta.addEnchant(enchantment, enchantments.get(enchantment), true));
        }
        itemStack.setItemMeta(itemMeta);
        return this;
    }

    public ItemBuilder addItemFlag(ItemFlag itemflag) {
        itemMeta = itemStack.getItemMeta();
        itemMeta.addItemFlags(itemflag);
        itemStack.setItemMeta(itemMeta);
        return this;
    }

    public ItemBuilder setLores(List<String> lore) {
        itemMeta = itemStack.getItemMeta();
        itemMeta.setLore(lore);
        itemStack.setItemMeta(itemMeta);
        return this;
    }

    public ItemBuilder setGlow() {
        itemMeta = itemStack.getItemMeta();
        // Unbreaking at level 1 plus HIDE_ENCHANTS gives the enchantment glint without listing the
        // enchantment in the tooltip.
        itemMeta.addEnchant(Enchantment.DURABILITY, 1, true);
        itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        itemStack.setItemMeta(itemMeta);
        return this;
    }

    public String toBase64() {
        itemMeta = itemStack.getItemMeta();
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            BukkitObjectOutputStream dataOutput = new BukkitObjectOutputStream(outputStream);
            // Serializes the whole stack, meta included, then encodes the bytes as Base64 with
            // line breaks; any failure is rethrown as IllegalStateException.
            dataOutput.writeObject(itemStack);
            dataOutput.close();
            return Base64Coder.encodeLines(outputStream.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException("Unable to save item stack", e);
        }
    }

    public ItemBuilder fromBase64(String from) {
        itemMeta = itemStack.getItemMeta();
        try {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(Base64Coder.decodeLines(from));
            BukkitObjectInputStream dataInput = new BukkitObjectInputStream(inputStream);
            // Replaces the working stack with the decoded one; on I/O or class errors the trace is
            // printed and the previous stack is kept. itemMeta still holds the meta read before
            // decoding.
            itemStack = (ItemStack) dataInput.readObject();
            dataInput.close();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        return this;
    }

    public ItemStack build() {
        // A clone, so later builder calls do not change items already handed out.
        return itemStack.clone();
    }

    public ItemStack getItemStack() {
        // The live working stack, not a copy.
        return itemStack;
    }

    public ItemMeta getItemMeta() {
        return itemMeta;
    }
}
