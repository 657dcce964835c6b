// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in and SmartInvs call.
package org.bukkit.potion;

public enum PotionEffectType {
    NIGHT_VISION, FAST_DIGGING, FIRE_RESISTANCE, SPEED, WATER_BREATHING, INCREASE_DAMAGE, JUMP;

    public PotionEffect createEffect(final int duration, final int amplifier) {
        return new PotionEffect(this, duration, amplifier);
    }
}
