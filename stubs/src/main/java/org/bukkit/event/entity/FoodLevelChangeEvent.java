// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in and SmartInvs call.
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {

    private final HumanEntity entity;

    public FoodLevelChangeEvent(final HumanEntity entity) {
        this.entity = entity;
    }

    public HumanEntity getEntity() {
        return this.entity;
    }
}
