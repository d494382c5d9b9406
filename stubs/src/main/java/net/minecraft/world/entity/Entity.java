// Stand-in of Minecraft's net.minecraft.world.entity.Entity: position, motion, fire, names and saved data.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public abstract class Entity {
    private static int nextId = 1;
    private final EntityType<?> type;
    protected Level level;
    private final int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public boolean f_19864_;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean removed;
    private boolean shiftKeyDown;
    private int remainingFireTicks;
    private float maxUpStep;
    private Component customName;
    private boolean customNameVisible;
    private CompoundTag persistentData;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    protected void m_8097_() {
    }

    protected void m_7380_(CompoundTag tag) {
    }

    protected void m_7378_(CompoundTag tag) {
    }

    public void m_8119_() {
        // Moves straight by the motion with no collision or drag, while Minecraft's tick does not
        // apply motion itself and its movement checks blocks.
        m_6034_(x + deltaMovement.f_82479_, y + deltaMovement.f_82480_, z + deltaMovement.f_82481_);
        if (remainingFireTicks > 0) {
            // Has no fire immunity or water check, unlike Minecraft.
            if (remainingFireTicks % 20 == 0) m_6469_(new DamageSource(DamageTypes.f_268468_, null), 1.0F);
            remainingFireTicks--;
        }
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public void m_213846_(Component message) {
    }

    public Level m_9236_() { return level; }
    public int m_19879_() { return id; }
    public EntityType<?> m_6095_() { return type; }
    public UUID m_20148_() { return uuid; }
    public boolean m_6084_() { return !removed; }
    public boolean isRemoved() { return removed; }

    public void m_146870_() {
        removed = true;
        level.removeEntity(this);
    }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
    /**
     * Treats a y at or below 0 as ground, while Minecraft sets this flag from collisions during
     * movement.
     */
    public boolean m_20096_() { return y <= 0; }

    protected float eyeHeight() {
        return type.height * 0.85F;
    }

    public double m_20188_() { return y + eyeHeight(); }
    public final Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    // Yaw 0 looks along +z, pitch 90 straight down, as in Minecraft.
    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public final AABB m_20191_() {
        double half = type.width / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_20280_(Entity other) {
        return m_20275_(other.x, other.y, other.z);
    }

    public boolean m_5833_() { return false; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }

    public boolean m_6060_() { return remainingFireTicks > 0; }
    public void m_20095_() { remainingFireTicks = 0; }

    public void m_20254_(int seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public float getMaxUpStep() { return maxUpStep; }
    public void m_274367_(float height) { maxUpStep = height; }

    public Component m_7755_() {
        return customName != null ? customName : Component.m_237115_("entity." + type.toString().replace(':', '.'));
    }

    public void m_6593_(@Nullable Component name) { customName = name; }
    public void m_20340_(boolean visible) { customNameVisible = visible; }

    public DamageSources m_269291_() {
        return new DamageSources();
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    // Writes what a rejoin keeps: the type, place, id, name, Forge data and the entity's own data.
    public CompoundTag save() {
        // Uses other keys than Minecraft, which stores Pos and Rotation lists, motion, fire ticks
        // and the name as JSON, and keeps no motion or fire here.
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("id", type.toString());
        tag.m_128347_("X", x);
        tag.m_128347_("Y", y);
        tag.m_128347_("Z", z);
        tag.m_128347_("YRot", yRot);
        tag.m_128347_("XRot", xRot);
        tag.m_128362_("UUID", uuid);
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        tag.m_128379_("CustomNameVisible", customNameVisible);
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData);
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        m_7678_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"), (float) tag.m_128459_("YRot"), (float) tag.m_128459_("XRot"));
        // Sets the id to null when the tag has none, while Minecraft keeps the current id in that
        // case.
        uuid = tag.m_128342_("UUID");
        if (!tag.m_128461_("CustomName").isEmpty()) customName = Component.m_237113_(tag.m_128461_("CustomName"));
        customNameVisible = tag.m_128471_("CustomNameVisible");
        persistentData = tag.m_128469_("ForgeData");
        m_7378_(tag);
    }

    public static Entity loadEntity(CompoundTag tag, Level level) {
        // An unknown id or a type with no factory throws here, while Minecraft's loading gives an
        // empty result.
        Entity entity = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(tag.m_128461_("id"))).m_20615_(level);
        entity.load(tag);
        return entity;
    }
}
