// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in and SmartInvs call.
package org.bukkit.material;

import java.io.Serializable;

public class MaterialData implements Serializable {
}
