// Stand-in of Minecraft's net.minecraft.sounds.SoundEvents.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11752_ = new SoundEvent("entity.chicken.egg");
    public static final SoundEvent f_11874_ = new SoundEvent("item.firecharge.use");
    public static final SoundEvent f_12008_ = new SoundEvent("entity.iron_golem.hurt");
    public static final SoundEvent f_12513_ = new SoundEvent("item.totem.use");
    public static final SoundEvent f_12616_ = new SoundEvent("entity.zombie_villager.converted");
}
