/*
 * Builds thirteen built-in perk definitions, ids 0 to 12, and passes each to the shared
 * PerksController's createPerks as soon as the registry is constructed. createPerks skips any name
 * already present, so a perk the stored file already holds keeps its stored values. Only names
 * missing from the file are appended and written out. The plugin singleton must already return a
 * PerksController when this runs. The ids set here are the ones PerksListener checks to pick which
 * event each perk affects.
 */
package com.minelor.advancedperksspigot.perks;

import com.minelor.advancedperksspigot.AdvancedPerksSpigot;
import com.minelor.advancedperksspigot.perks.model.PerksModel;

import org.bukkit.Material;

public class PerksRegistry {

    /**
     * All the work happens at construction, so a second registry repeats the thirteen createPerks
     * calls, and each is skipped because its name already exists.
     */
    public PerksRegistry() {
        initPerks();
    }

    private void initPerks() {

        // Each block gets a fresh PerksModel and sets its id, name, activation flag, display
        // material, description and permission before calling createPerks; the order of the
        // setters varies from block to block.
        PerksModel perksModel0 = new PerksModel();
        // PerksListener cancels fall damage for id 0.
        perksModel0.setId(0);
        // The name is the lookup key that isExist and getPerk(String) compare, formatting codes
        // included. Changing this text makes a stored perk look new, so it is appended as an extra
        // entry with the same id.
        perksModel0.setName("§8» §5No fall damage");
        perksModel0.setActivated(true);
        // The material is stored as the enum constant's name string, for example DIAMOND_BOOTS,
        // not as the Material value.
        perksModel0.setDisplayMaterial(Material.DIAMOND_BOOTS.name());
        // The three literals are joined with no separator, giving the one string §7First
        // line:§7Second line:§7third line.
        perksModel0.setDescription("§7First line:" +
                "§7Second line:§7" +
                "third line");
        // checkStatusFromPerk passes this string to hasPermission, so the player needs exactly
        // this node for the perk to take effect.
        perksModel0.setPermission("perk.fallDamge");
        // createPerks writes the whole perks file each time it adds a model, so a first run writes
        // the file once for each new perk.
        AdvancedPerksSpigot.getInstance().getPerksController().createPerks(perksModel0);

        PerksModel perksModel1 = new PerksModel();
        perksModel1.setId(1);
        perksModel1.setName("§8» §5Night vision");
        perksModel1.setDisplayMaterial(Material.GLASS_BOTTLE.name());
        perksModel1.setActivated(true);
        perksModel1.setDescription("§7First line:" +
                "§7Second line:§7" +
                "third line");
        perksModel1.setPermission("perk.nightVision");
        AdvancedPerksSpigot.getInstance().getPerksController().createPerks(perksModel1);

        PerksModel perksModel2 = new PerksModel();
        // PerksListener doubles gained experience for id 2.
        perksModel2.setId(2);
        perksModel2.setName("§8» §5Double XP");
        perksModel2.setDisplayMaterial(Material.EXP_BOTTLE.name());
        perksModel2.setActivated(true);
        perksModel2.setDescription("§7First line:" +
                "§7Second line:§7" +
                "third line");
        perksModel2.setPermission("perk.doubleXP");
        AdvancedPerksSpigot.getInstance().getPerksController().createPerks(perksModel2);

        PerksModel perksModel3 = new PerksModel();
        perksModel3.setId(3);
        perksModel3.setName("§8» §5Break down faster");
        perksModel3.setActivated(true);
        perksModel3.setDisplayMaterial(Material.GOLD_PICKAXE.name());
        perksModel3.setDescription("§7First line:" +
                "§7Second line:§7" +
                "third line");
        perksModel3.setPermission("perk.breakDown");
        AdvancedPerksSpigot.getInstance().getPerksController().createPerks(perksModel3);

        PerksModel perksModel4 = new PerksModel();
        // PerksListener cancels fire, fire tick and lava damage for id 4.
        perksModel4.setId(4);
        perksModel4.setName("§8» §5No fire damage");
        perksModel4.setActivated(true);
        // A later setPermission call in this block replaces this value before createPerks runs.
        perksModel4.setPermission("test.5");
        perksModel4.setDescription("§7First line:" +
                "§7Second line:§7" +
                "third line");
        perksModel4.setDisplayMaterial(Material.CHAINMAIL_CHESTPLATE.name());
        perksModel4.setPermission("perk.fireDamage");
        AdvancedPerksSpigot.getInstance().getPerksController().createPerks(perksModel4);

        PerksModel perksModel5 = new PerksModel();
        perksModel5.setId(5);
        perksModel5.setName("§8» §5Fast Run");
        perksModel5.setActivated(true);
        perksModel5.setDescription("§7First line:" +
                "§7Second line:§7" +
                "third line");
        perksModel5.setDisplayMaterial(Material.IRON_BOOTS.name());
        perksModel5.setPermission("perk.fastRun");
        AdvancedPerksSpigot.getInstance().getPerksController().createPerks(perksModel5);

        PerksModel perksModel6 = new PerksModel();
        // PerksListener cancels drowning damage for id 6.
        perksModel6.setId(6);
        perksModel6.setName("§8» §5No drowning");
        perksModel6.setDisplayMaterial(Material.DIAMOND_HELMET.name());
        perksModel6.setActivated(true);
        perksModel6.setDescription("§7First line:" +
                "§7Second line:§7" +
                "third line");
        perksModel6.setPermission("perk.noDrowing");
        AdvancedPerksSpigot.getInstance().getPerksController().createPerks(perksModel6);

        PerksModel perksModel7 = new PerksModel();
        // PerksListener keeps the level on death for id 7.
        perksModel7.setId(7);
        perksModel7.setName("§8» §5Keep Xp after death");
        perksModel7.setActivated(true);
        perksModel7.setDescription("§7First line:" +
                "§7Second line:§7" +
                "third line");
        perksModel7.setDisplayMaterial(Material.EXP_BOTTLE.name());
        perksModel7.setPermission("perk.keepXP");
        AdvancedPerksSpigot.getInstance().getPerksController().createPerks(perksModel7);

        PerksModel perksModel8 = new PerksModel();
        // PerksListener cancels food level changes for id 8.
        perksModel8.setId(8);
        perksModel8.setName("§8» §5Not hunger");
        perksModel8.setActivated(true);
        perksModel8.setDisplayMaterial(Material.COOKED_BEEF.name());
        perksModel8.setDescription("§7First line:" +
                "§7Second line:§7" +
                "third line");
        perksModel8.setPermission("perk.noHunger");
        AdvancedPerksSpigot.getInstance().getPerksController().createPerks(perksModel8);

        PerksModel perksModel9 = new PerksModel();
        // PerksListener turns mined iron and gold ore into ingots for id 9.
        perksModel9.setId(9);
        perksModel9.setName("§8» §5Instant Smelt");
        perksModel9.setActivated(true);
        perksModel9.setDisplayMaterial(Material.FURNACE.name());
        perksModel9.setDescription("§7First line:" +
                "§7Second line:§7" +
                "third line");
        perksModel9.setPermission("perk.instantSmelt");
        AdvancedPerksSpigot.getInstance().getPerksController().createPerks(perksModel9);

        PerksModel perksModel10 = new PerksModel();
        perksModel10.setId(10);
        perksModel10.setName("§8» §5JumpBoost");
        perksModel10.setActivated(true);
        perksModel10.setDisplayMaterial(Material.RABBIT_FOOT.name());
        perksModel10.setDescription("§7First line:" +
                "§7Second line:§7" +
                "third line");
        perksModel10.setPermission("perk.jumpBoost");
        AdvancedPerksSpigot.getInstance().getPerksController().createPerks(perksModel10);

        PerksModel perksModel11 = new PerksModel();
        perksModel11.setId(11);
        perksModel11.setName("§8» §5Strength");
        perksModel11.setActivated(true);
        perksModel11.setDisplayMaterial(Material.IRON_SWORD.name());
        perksModel11.setDescription("§7First line:" +
                "§7Second line:§7" +
                "third line");
        perksModel11.setPermission("test.14");
        AdvancedPerksSpigot.getInstance().getPerksController().createPerks(perksModel11);

        PerksModel perksModel12 = new PerksModel();
        // PerksListener keeps the inventory on death for id 12.
        perksModel12.setId(12);
        perksModel12.setName("§8» §5Keep inventory");
        perksModel12.setDisplayMaterial(Material.CHEST.name());
        perksModel12.setActivated(true);
        perksModel12.setDescription("§7First line:" +
                "§7Second line:§7" +
                "third line");
        perksModel12.setPermission("perk.keepInventory");
        AdvancedPerksSpigot.getInstance().getPerksController().createPerks(perksModel12);

    }

}
