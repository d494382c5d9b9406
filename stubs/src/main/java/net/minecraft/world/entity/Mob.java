// Stand-in of Minecraft's net.minecraft.world.entity.Mob: goals, navigation and a target.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;

import org.jetbrains.annotations.Nullable;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private final LookControl lookControl = new LookControl();
    private LivingEntity target;
    private boolean noAi;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        m_8099_();
    }

    protected void m_8099_() {
    }

    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder()
                .m_22268_(Attributes.f_22276_, 20.0)
                .m_22268_(Attributes.f_22279_, 0.7)
                .m_22268_(Attributes.f_22278_, 0.0)
                .m_22268_(Attributes.f_22284_, 0.0);
    }

    public void m_21557_(boolean noAi) { this.noAi = noAi; }
    public LookControl m_21563_() { return lookControl; }
    public PathNavigation m_21573_() { return navigation; }
    public int m_8132_() { return 40; }

    @Nullable
    public LivingEntity m_5448_() { return target; }

    // Posts LivingChangeTargetEvent; cancelled, the target stays as it was.
    public void m_6710_(@Nullable LivingEntity target) {
        if (MinecraftForge.EVENT_BUS.post(new LivingChangeTargetEvent(this, target))) return;
        // Ignores a replacement target set on the event, unlike Forge, which stores the event's
        // new target when the event is not cancelled.
        this.target = target;
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
                                   @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        // Returns spawnData untouched, unlike Minecraft, which also adds a random follow-range
        // bonus and picks left- or right-handedness here.
        return spawnData;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!noAi && m_6084_() && !m_9236_().f_46443_) {
            f_21346_.tick();
            f_21345_.tick();
            navigation.tick();
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("NoAI", noAi);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        noAi = tag.m_128471_("NoAI");
    }
}
