// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in and SmartInvs call.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Cancellation is inherited here, unlike Bukkit, where a death event cannot be cancelled.
 */
public class PlayerDeathEvent extends Event {

    private final Player player;
    private int droppedExp;
    private boolean keepLevel;
    private boolean keepInventory;

    public PlayerDeathEvent(final Player player, final int droppedExp) {
        this.player = player;
        this.droppedExp = droppedExp;
    }

    public Player getEntity() {
        return this.player;
    }

    public int getDroppedExp() {
        return this.droppedExp;
    }

    public void setDroppedExp(final int droppedExp) {
        this.droppedExp = droppedExp;
    }

    public boolean getKeepLevel() {
        return this.keepLevel;
    }

    public void setKeepLevel(final boolean keepLevel) {
        this.keepLevel = keepLevel;
    }

    public boolean getKeepInventory() {
        return this.keepInventory;
    }

    public void setKeepInventory(final boolean keepInventory) {
        this.keepInventory = keepInventory;
    }
}
