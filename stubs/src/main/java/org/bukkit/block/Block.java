// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in and SmartInvs call.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {

    private final Material type;

    public Block(final Material type) {
        this.type = type;
    }

    public Material getType() {
        return this.type;
    }
}
