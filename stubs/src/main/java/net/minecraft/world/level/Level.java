// Stand-in of Minecraft's net.minecraft.world.level.Level: entities, blocks, rays and explosions.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class Level {
    public final boolean f_46443_;
    // Where the level's messages go: chat to the player, explosions, deaths.
    public Consumer<String> log = System.out::println;
    protected final List<Entity> entities = new ArrayList<>();
    public final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();

    public Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public List<Entity> entities() {
        return List.copyOf(entities);
    }

    /**
     * Adds nothing and gives false, unlike Minecraft, which adds the entity to the level.
     */
    public boolean m_7967_(Entity entity) {
        return false;
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        return entities.stream().filter(e -> e != except && e.m_20191_().intersects(box) && filter.test(e)).toList();
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.m_20191_().intersects(box) && filter.test(e)).toList();
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> true);
    }

    @Nullable
    public Player m_46003_(UUID id) {
        return entities.stream().filter(e -> e instanceof Player && e.m_20148_().equals(id)).map(Player.class::cast).findFirst().orElse(null);
    }

    // Stone below y=0, air above unless set.
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) return state;
        return (pos.y() < 0 ? Blocks.STONE : Blocks.AIR).m_49966_();
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        return true;
    }

    // Walks the ray to the first block that is not air and gives the face it came in through, or a miss at the ray's end.
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 ray = context.to.m_82546_(context.from);
        int steps = Math.max(1, (int) Math.ceil(ray.length() / 0.01));
        BlockPos previous = BlockPos.containing(context.from.f_82479_, context.from.f_82480_, context.from.f_82481_);
        for (int i = 1; i <= steps; i++) {
            Vec3 point = context.from.m_82549_(ray.m_82490_((double) i / steps));
            BlockPos pos = BlockPos.containing(point.f_82479_, point.f_82480_, point.f_82481_);
            if (pos.equals(previous)) continue;
            // Any block but air counts as a full cube, unlike Minecraft, which clips against each
            // block's collision shape.
            if (!m_8055_(pos).m_60795_()) {
                Direction face = pos.y() != previous.y() ? (pos.y() < previous.y() ? Direction.UP : Direction.DOWN)
                        : pos.x() != previous.x() ? (pos.x() < previous.x() ? Direction.EAST : Direction.WEST)
                        : (pos.z() < previous.z() ? Direction.SOUTH : Direction.NORTH);
                return new BlockHitResult(point, face, pos, false);
            }
            previous = pos;
        }
        return new BlockHitResult(context.to, Direction.UP, previous, true);
    }

    public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
        // Only logs, unlike Minecraft, which also breaks blocks and hurts entities.
        log.accept(String.format("explosion %s at %.2f %.2f %.2f", power, x, y, z));
        return new Explosion();
    }

    /**
     * Plays nothing, unlike Minecraft.
     */
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public DifficultyInstance m_6436_(BlockPos pos) {
        return new DifficultyInstance();
    }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }
}
