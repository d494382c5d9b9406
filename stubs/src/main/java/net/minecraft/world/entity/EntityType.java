// Stand-in of Minecraft's net.minecraft.world.entity.EntityType: a factory and a size per type.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class EntityType<T extends Entity> {
    /**
     * These mobs all become plain PathfinderMob objects with no behavior of their own kind, unlike
     * Minecraft's own classes such as Zombie.
     */
    public static final EntityType<PathfinderMob> f_20452_ = vanilla("fox", PathfinderMob::new, 0.6F, 0.7F);
    public static final EntityType<PathfinderMob> f_20499_ = vanilla("wolf", PathfinderMob::new, 0.6F, 0.85F);
    public static final EntityType<PathfinderMob> f_20501_ = vanilla("zombie", PathfinderMob::new, 0.6F, 1.95F);
    public static final EntityType<PathfinderMob> f_20505_ = vanilla("ocelot", PathfinderMob::new, 0.6F, 0.7F);
    public static final EntityType<PathfinderMob> f_20510_ = vanilla("pig", PathfinderMob::new, 0.9F, 0.9F);
    public static final EntityType<PathfinderMob> f_20517_ = vanilla("rabbit", PathfinderMob::new, 0.4F, 0.5F);
    public static final EntityType<PathfinderMob> f_20520_ = vanilla("sheep", PathfinderMob::new, 0.9F, 1.3F);
    public static final EntityType<PathfinderMob> f_20524_ = vanilla("skeleton", PathfinderMob::new, 0.6F, 1.99F);
    public static final EntityType<PathfinderMob> f_20555_ = vanilla("chicken", PathfinderMob::new, 0.4F, 0.7F);
    public static final EntityType<PathfinderMob> f_20557_ = vanilla("cow", PathfinderMob::new, 0.9F, 1.4F);
    public static final EntityType<PathfinderMob> f_20558_ = vanilla("creeper", PathfinderMob::new, 0.6F, 1.7F);
    public static final EntityType<ItemEntity> ITEM = vanilla("item", ItemEntity::new, 0.25F, 0.25F);
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = vanilla("experience_orb", ExperienceOrb::new, 0.5F, 0.5F);
    public static final EntityType<LargeFireball> FIREBALL = vanilla("fireball", LargeFireball::new, 1.0F, 1.0F);
    public static final EntityType<SmallFireball> SMALL_FIREBALL = vanilla("small_fireball", SmallFireball::new, 0.3125F, 0.3125F);
    public static final EntityType<IronGolem> IRON_GOLEM = vanilla("iron_golem", IronGolem::new, 1.4F, 2.7F);
    public static final EntityType<Player> PLAYER = vanilla("player", null, 0.6F, 1.8F);

    private final EntityFactory<T> factory;
    public final float width;
    public final float height;

    private EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> vanilla(String name, EntityFactory<T> factory, float width, float height) {
        EntityType<T> type = new EntityType<>(factory, width, height);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(name), type);
        return type;
    }

    @Nullable
    public T m_20615_(Level level) {
        return factory == null ? null : factory.create(this, level);
    }

    // The registry name, as in Minecraft.
    @Override
    public String toString() {
        return String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(this));
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            // Drops the category, while Minecraft's builder keeps it for the built type.
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> m_20702_(int range) {
            // Ignores the range, while Minecraft stores it as the client tracking range.
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, width, height);
        }
    }
}
