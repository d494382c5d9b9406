/*
 * Applies talisman powers to players through static Forge event handlers. Each handler acts on one
 * of two things: a talisman held in the main or off hand, found through isHoldingTalisman, or a
 * positive counter under "<name>_boost" in the "lanvinia:boosts" compound of the player's
 * persistent data. onPlayerTick counts those boost counters down once per tick and reapplies short
 * effects, attribute modifiers, flight flags and motion, so each power fades soon after the
 * talisman is dropped or the boost runs out. The other handlers read the same held and boost state
 * to cancel targeting, damage and death, or to act on right-clicks. State that spans ticks, such
 * as the tiger cycle, monkey form and pig fireball timer, lives in the same persistent data, and
 * the pig right-click hands its volley to onPlayerTick through that timer.
 */
package com.lanvinia.mod.event;

import com.lanvinia.mod.entity.HelperGolemEntity;
import com.lanvinia.mod.network.ServerboundKeyInputPacket;
import com.lanvinia.mod.registry.ModItems;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;

import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge event bus with only static handlers, so all per-player state sits in
 * each player's persistent data and only RANDOM is shared between players.
 */
@Mod.EventBusSubscriber(modid = "lanvinia", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {
    /**
     * A fixed UUID lets the tick handler find, and later remove, the one modifier it added instead
     * of adding another on every tick.
     */
    private static final UUID OX_TALISMAN_KBR_UUID = UUID.fromString("c0ca8e74-297d-4171-ab51-e1293c0db6be");
    private static final UUID RABBIT_TALISMAN_SPEED_UUID = UUID.fromString("9386d4bf-80a2-4a0b-967a-e45cfb1ab73f");
    /**
     * Shared by the particle rolls in the tiger and monkey forms and by the morph pick in
     * onEntityInteract.
     */
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player ticks fire in both phases. Acting only at END keeps each countdown and effect to
        // one step per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        Level level = player.m_9236_();
        // Returns when the level's f_46443_ flag is set. The ServerLevel casts further down depend
        // on only server levels getting past this point.
        if (level.f_46443_) return;

        // The boost counters and every cross-tick value used below are read from and written to
        // this per-player compound.
        CompoundTag data = player.getPersistentData();
        CompoundTag boosts = data.m_128469_("lanvinia:boosts");
        boolean changed = false;
        // Every key ending in "_boost" is a countdown in ticks, and a positive value drops by one
        // per tick, so a stored 1200 lasts 1200 ticks. Keys with other endings are left alone.
        for (String key : boosts.m_128431_()) {
            if (key.endsWith("_boost")) {
                int val = boosts.m_128451_(key);
                if (val > 0) {
                    val--;
                    boosts.m_128405_(key, val);
                    changed = true;
                    if (val == 0) {
                        // The talisman name is the text before the first underscore. For example,
                        // "rooster_boost" gives "rooster" and the chat line "ROOSTER TALISMAN
                        // BOOST EXPIRED!".
                        String name = key.substring(0, key.indexOf("_"));
                        player.m_213846_(Component.m_237113_("§c§l" + name.toUpperCase() + " TALISMAN BOOST EXPIRED!"));
                        // Flight flags granted by a rooster boost are cleared on the tick the
                        // boost ends, except while m_7500_ or m_5833_ is true. As everywhere these
                        // flags change, m_6885_ follows the change.
                        if (name.equals("rooster") && !player.m_7500_() && !player.m_5833_()) {
                            player.m_150110_().f_35936_ = false;
                            player.m_150110_().f_35935_ = false;
                            player.m_6885_();
                        }
                        
                        // Remove rabbit step height boost
                        if (name.equals("rabbit")) {
                            player.m_274367_(0.6f);
                        }
                    }
                }
            }
        }
        // The boost compound is stored back under its key only when a counter moved this tick.
        if (changed) data.m_128365_("lanvinia:boosts", boosts);

        boolean holdingOx = isHoldingTalisman(player, "ox");
        boolean holdingTiger = isHoldingTalisman(player, "tiger");
        boolean holdingRabbit = isHoldingTalisman(player, "rabbit");
        boolean holdingDragon = isHoldingTalisman(player, "dragon");
        boolean holdingSnake = isHoldingTalisman(player, "snake");
        boolean holdingHorse = isHoldingTalisman(player, "horse");
        boolean holdingGoat = isHoldingTalisman(player, "goat");
        boolean holdingMonkey = isHoldingTalisman(player, "monkey");
        boolean holdingRooster = isHoldingTalisman(player, "rooster");
        boolean holdingDog = isHoldingTalisman(player, "dog");
        boolean holdingPig = isHoldingTalisman(player, "pig");

        // These flags are read after the countdown, so a boost that reached zero this tick already
        // counts as inactive below.
        boolean bOx = boosts.m_128451_("ox_boost") > 0;
        boolean bTiger = boosts.m_128451_("tiger_boost") > 0;
        boolean bRabbit = boosts.m_128451_("rabbit_boost") > 0;
        boolean bSnake = boosts.m_128451_("snake_boost") > 0;
        boolean bHorse = boosts.m_128451_("horse_boost") > 0;
        boolean bGoat = boosts.m_128451_("goat_boost") > 0;
        boolean bMonkey = boosts.m_128451_("monkey_boost") > 0;
        boolean bRooster = boosts.m_128451_("rooster_boost") > 0;
        boolean bDog = boosts.m_128451_("dog_boost") > 0;
        boolean bPig = boosts.m_128451_("pig_boost") > 0;

        // OX TALISMAN — Strength + Knockback Immunity
        AttributeInstance kbrAttr = player.m_21051_(Attributes.f_22278_);
        // A boost lifts the amplifier from 4 to 9. The 20-tick effect is renewed every tick, so it
        // lapses about a second after the talisman leaves both hands. The UUID lookup adds the
        // modifier only once, and the else branch removes it only when it is present.
        if (holdingOx || bOx) {
            int strengthLevel = bOx ? 9 : 4;
            player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 20, strengthLevel, false, false, false));
            if (kbrAttr != null && kbrAttr.m_22111_(OX_TALISMAN_KBR_UUID) == null) {
                kbrAttr.m_22118_(new AttributeModifier(OX_TALISMAN_KBR_UUID, "Ox Talisman Passive", 1.0, AttributeModifier.Operation.ADDITION));
            }
        } else if (kbrAttr != null && kbrAttr.m_22111_(OX_TALISMAN_KBR_UUID) != null) {
            kbrAttr.m_22120_(OX_TALISMAN_KBR_UUID);
        }

        // TIGER TALISMAN — Duality of Yang & Yin (300-tick dual-phase cycle)
        if (holdingTiger || bTiger) {
            // Only a boost runs the two-phase cycle. Holding alone takes the else branch with
            // longer, fixed effects.
            if (bTiger) {
                int tigerTimer = data.m_128451_("lanvinia:tiger_timer");
                tigerTimer++;
                // Timer and phase live in persistent data, so the cycle carries over between ticks
                // and advances only while boosted. For example, at phase 0 with a stored timer of
                // 299, this tick makes 300, so the timer returns to 0 and the phase becomes
                // (0+1)%2 = 1, sending the Yin message. Every 300 boosted ticks the phase flips
                // again.
                if (tigerTimer >= 300) { tigerTimer = 0;
                    int newPhase = (data.m_128451_("lanvinia:tiger_phase") + 1) % 2;
                    data.m_128405_("lanvinia:tiger_phase", newPhase);
                    if (newPhase == 0) { player.m_213846_(Component.m_237113_("§6§l[Yang Phase] Extreme Combat Prowess!")); }
                    else { player.m_213846_(Component.m_237113_("§b§l[Yin Phase] Absolute Stealth & Recovery!")); }
                }
                data.m_128405_("lanvinia:tiger_timer", tigerTimer);
                // The phase is read back after any flip, so the new phase's effects apply on the
                // same tick it is announced.
                int currentPhase = data.m_128451_("lanvinia:tiger_phase");
                if (currentPhase == 0) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, 4, false, false, true));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 20, 4, false, false, true));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 20, 2, false, false, true));
                    if (RANDOM.nextDouble() < 0.3) ((ServerLevel) level).m_8767_(ParticleTypes.f_123744_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 3, 0.2, 0.5, 0.2, 0.02);
                } else {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 20, 0, false, false, true));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 20, 3, false, false, true));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 20, 4, false, false, true));
                    if (RANDOM.nextDouble() < 0.3) ((ServerLevel) level).m_8767_(ParticleTypes.f_123760_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 3, 0.2, 0.5, 0.2, 0.02);
                }
            } else {
                // Held without a boost, these effects last 250 ticks and are refreshed every tick,
                // so they can linger up to 250 ticks after the talisman is dropped.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 250, 1, false, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 250, 1, false, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 250, 0, false, false, false));
            }
        }

        // RABBIT TALISMAN — Speed, Jump Boost and step height
        if (holdingRabbit || bRabbit) {
            // A boost raises Speed from amplifier 4 to 9 and Jump Boost from 4 to 7.
            int speedLevel = bRabbit ? 9 : 4;
            int jumpLevel = bRabbit ? 7 : 4;
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, speedLevel, false, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 20, jumpLevel, false, false, false));
            // Holding without a boost sets 0.6, the same value as the default branch, so only the
            // boost changes step height.
            player.m_274367_(bRabbit ? 1.25f : 0.6f); // Raised step height while boosted
        } else {
            // Default step height
            player.m_274367_(0.6f);
        }

        // Applies a 20-tick effect at amplifier 0 each tick while the snake talisman is held or
        // boosted. Its targeting side is handled in onLivingChangeTarget.
        if (holdingSnake || bSnake) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 20, 0, false, false, false));
        }

        // Each tick while held or boosted, this applies a 20-tick effect at amplifier 1. It also
        // calls m_20095_ when m_6060_ is true and removes two effects if the player has them.
        if (holdingHorse || bHorse) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 20, 1, false, false, false));
            if (player.m_6060_()) {
                player.m_20095_();
            }
            if (player.m_21023_(MobEffects.f_19614_)) {
                player.m_21195_(MobEffects.f_19614_);
            }
            if (player.m_21023_(MobEffects.f_19615_)) {
                player.m_21195_(MobEffects.f_19615_);
            }
        }

        // Each tick while held or boosted, this applies a 20-tick effect at amplifier 0 and
        // removes one effect if the player has it.
        if (holdingDog || bDog) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 20, 0, false, false, false));
            if (player.m_21023_(MobEffects.f_19612_)) {
                player.m_21195_(MobEffects.f_19612_);
            }
        }

        // Astral projection: pull the player back once they drift over 100 blocks from the body
        boolean inProjection = data.m_128471_("lanvinia:astral_projecting");
        if (inProjection) {
            double startX = data.m_128459_("lanvinia:astral_x");
            double startY = data.m_128459_("lanvinia:astral_y");
            double startZ = data.m_128459_("lanvinia:astral_z");
            double distSqr = player.m_20275_(startX, startY, startZ);
            // The threshold 10000 is 100 squared and is compared with the squared distance to the
            // stored body position, so no square root is taken. The warning and the returnToBody
            // call are made on every tick this test passes.
            if (distSqr > 10000.0) {
                player.m_213846_(Component.m_237113_("§cYou are drifting too far from your physical body!"));
                ServerboundKeyInputPacket.returnToBody((ServerPlayer) player);
            }
        }

        // ═══════════════════════════════════════════════════════════════
// MONKEY TALISMAN — Five Animal Soul Forms (cycle via Sneak)
// Form 0: Human (default), Form 1: Cheetah (Swift Hunter)
// Form 2: Eagle Hawk (Gliding Wings), Form 3: Tortoise (Iron Shell)
// Form 4: Dolphin (Blessing of the Sea)
// ═══════════════════════════════════════════════════════════════
        if (bMonkey) {
            // Sneak-cycle: detect leading edge of sneak
            boolean wasSneaking = data.m_128471_("lanvinia:monkey_was_sneaking");
            // The sneak state is compared with last tick's stored value, so the form changes only
            // on the tick sneaking starts. Holding sneak down does not cycle through forms every
            // tick.
            boolean isSneaking = player.m_6144_();
            if (isSneaking && !wasSneaking) {
                // Forms run from 0 to 4 and wrap around. From form 4, the next sneak gives (4+1)%5
                // = 0, Human Form.
                int newForm = (data.m_128451_("lanvinia:monkey_form") + 1) % 5;
                data.m_128405_("lanvinia:monkey_form", newForm);
                String formName = switch (newForm) {
                    case 1  -> "Cheetah Spirit";
                    case 2  -> "Eagle Spirit";
                    case 3  -> "Turtle Spirit";
                    case 4  -> "Dolphin Spirit";
                    default -> "Human Form";
                };
                player.m_213846_(Component.m_237113_("§e§lMonkey Talisman: Shapeshifted to §a" + formName));
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11752_, SoundSource.PLAYERS, 1.0f, 1.5f);
            }
            // The sneak state is stored on every boosted tick, after the edge test, so the next
            // tick compares against this one.
            data.m_128379_("lanvinia:monkey_was_sneaking", isSneaking);

            // Apply effects for the currently active soul form
            int form = data.m_128451_("lanvinia:monkey_form");
            // Effects are reapplied each tick from the stored form, so a form stays active until
            // the next sneak edge or until the boost ends.
            switch (form) {
                case 1: // Cheetah — Speed + Strength + particles
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, 5, false, false, true));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 20, 2, false, false, true));
                    if (RANDOM.nextDouble() < 0.20)
                        ((ServerLevel) level).m_8767_(ParticleTypes.f_123748_,
                                player.m_20185_(), player.m_20186_(), player.m_20189_(), 2, 0.2, 0.5, 0.2, 0.00);
                    break;
                case 2: // Eagle Hawk — Slow Falling + flight allowed
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 20, 0, false, false, true));
                    // The flight flag is set on every tick in this form. The else branch below
                    // clears it once the monkey boost is gone.
                    player.m_150110_().f_35936_ = true;
                    player.m_6885_();
                    if (RANDOM.nextDouble() < 0.20)
                        ((ServerLevel) level).m_8767_(ParticleTypes.f_123796_,
                                player.m_20185_(), player.m_20186_(), player.m_20189_(), 1, 0.1, 0.1, 0.1, 0.01);
                    break;
                case 3: // Tortoise — Resistance + Conduit Power + Slowness
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 20, 3, false, false, true));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19592_, 20, 0, false, false, true));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 0, false, false, true));
                    break;
                case 4: // Dolphin — Dolphins Grace + Conduit Power
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19593_,       20, 4, false, false, true));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19592_,      20, 4, false, false, true));
                    break;
                default: // Human — no effects
                    break;
            }
        } else {
            // No monkey boost: reset to Human form
            int prevForm = data.m_128451_("lanvinia:monkey_form");
            // Any non-Human form is reset to 0 once the boost is gone. The flight flags are
            // cleared only when no rooster talisman or boost still grants flight, and not while
            // m_7500_ or m_5833_ is true.
            if (prevForm > 0) {
                data.m_128405_("lanvinia:monkey_form", 0);
                // Revert Eagle element if needed
                if (!player.m_7500_() && !player.m_5833_() && !holdingRooster && !bRooster) {
                    player.m_150110_().f_35936_ = false;
                    player.m_150110_().f_35935_ = false;
                    player.m_6885_();
                }
            }
        }

        // ROOSTER TALISMAN — Dawn amulet:
        // flight while boosted, gliding while held, item and XP orb attraction.

        // Revert flight when neither held nor boosted, unless in Eagle form
        if (!holdingRooster && !bRooster) {
            // When the monkey boost is gone, the form was already reset to 0 above, so the Eagle
            // exemption only holds while that boost lasts. Checking f_35936_ first keeps m_6885_
            // from being called on ticks where nothing changes.
            if (!player.m_7500_() && !player.m_5833_()
                    && data.m_128451_("lanvinia:monkey_form") != 2 && player.m_150110_().f_35936_) {
                player.m_150110_().f_35936_ = false;
                player.m_150110_().f_35935_ = false;
                player.m_6885_();
            }
        }

        if (holdingRooster || bRooster) {
            // A rooster boost grants flight outright, while holding alone only slows falling in
            // the branch below.
            if (bRooster) {
                player.m_150110_().f_35936_ = true;
                player.m_6885_();
            } else if (!player.m_20096_() && !player.m_5833_() && !player.m_7500_()) {
                Vec3 motion = player.m_20184_();
                if (motion.f_82480_ < 0) {
                    if (player.m_6144_()) {
                        player.m_20334_(motion.f_82479_, -0.05, motion.f_82481_);
                        player.f_19864_ = true;
                    } else {
                        player.m_20334_(motion.f_82479_, 0.08, motion.f_82481_);
                        player.f_19864_ = true;
                    }
                }
            }

            // Item attractor
            double teleRadius = bRooster ? 16.0 : 8.0;
            // The search box is the player's bounding box grown by 8 blocks, or by 16 when
            // boosted.
            AABB searchBoxItem = player.m_20191_().m_82400_(teleRadius);
            List<ItemEntity> items = level.m_45976_(ItemEntity.class, searchBoxItem);
            for (ItemEntity item : items) {
                if (item.m_6084_()) {
                    // The direction runs from the item to a point 0.5 above the player's position
                    // and is normalised, then 0.18 of it is added to the item's velocity each
                    // tick. For example, an item level with that point and 6 blocks east gains
                    // -0.18 on x every tick, on top of its own motion.
                    Vec3 dir = player.m_20182_().m_82520_(0, 0.5, 0).m_82546_(item.m_20182_()).m_82541_();
                    item.m_20256_(item.m_20184_().m_82549_(dir.m_82490_(0.18)));
                }
            }

            // XP Orb Attractor
            AABB searchBoxXp = player.m_20191_().m_82400_(teleRadius);
            // Experience orbs in the same box are pulled the same way and by the same 0.18 per
            // tick.
            List<ExperienceOrb> orbs = level.m_45976_(ExperienceOrb.class, searchBoxXp);
            for (ExperienceOrb orb : orbs) {
                if (orb.m_6084_()) {
                    Vec3 dir = player.m_20182_().m_82520_(0, 0.5, 0).m_82546_(orb.m_20182_()).m_82541_();
                    orb.m_20256_(orb.m_20184_().m_82549_(dir.m_82490_(0.18)));
                }
            }
        }

        // PIG TALISMAN — fireball volley after a right-click, kept going while heat vision (K) is on
        if (data.m_128471_("lanvinia:laser_active") && (holdingPig || bPig) && data.m_128451_("pig_fireball_timer") <= 0) data.m_128405_("pig_fireball_timer", 5);
        // While lanvinia:laser_active is set and the pig talisman is held or boosted, the line
        // above restarts a spent timer at 5. The sequence is fire at 5, count 4 down to 1, reach
        // 0, then restart at 5 on the next tick, which gives one fireball every 5 ticks.
        int currentFireballTimer = data.m_128451_("pig_fireball_timer");
        if (currentFireballTimer > 0) {
            // Fires when the timer is a multiple of 5. After a right-click sets 100, shots go out
            // at 100, 95, and so on down to 5, which makes 20 fireballs over 100 ticks before the
            // timer reaches 0.
            if (currentFireballTimer % 5 == 0) {
                SmallFireball fireball = new SmallFireball(level, player, player.m_20154_().f_82479_, player.m_20154_().f_82480_, player.m_20154_().f_82481_);
                // The fireball spawns at the player's x and z and at eye height. The
                // next line gives it 1.5 times the look vector.
                fireball.m_6034_(player.m_20185_(), player.m_20188_(), player.m_20189_());
                fireball.m_20256_(player.m_20154_().m_82490_(1.5));
                level.m_7967_(fireball);
                ((ServerLevel) level).m_8767_(ParticleTypes.f_123744_, player.m_20185_(), player.m_20188_(), player.m_20189_(), 3, 0.1, 0.1, 0.1, 0.01);
            }
            // Counts down by one per tick whether or not a shot was fired this tick.
            data.m_128405_("pig_fireball_timer", currentFireballTimer - 1);
        }
    }

    /**
     * Casts a ray from start to end against block collision shapes, ignoring fluids, with no
     * entity in the context. It is used for the pig's 30-block line.
     */
    private static HitResult clip(Level level, Vec3 start, Vec3 end) {
        return level.m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, null));
    }

    // ═══════════════════════════════════════════════════════════════
    // PIG TALISMAN — Right-click: 30-block punch / fire block / ignite 
    // ═══════════════════════════════════════════════════════════════
    @SubscribeEvent
    public static void onPigRightClick(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        Level level = player.m_9236_();
        // Returns when the level's f_46443_ flag is set. The ServerLevel casts below rely on this.
        if (level.f_46443_) return;

        // The click may be with another item while the pig is in the off hand, so its cooldown is
        // checked here.
        if (!isHoldingTalisman(player, "pig") || player.m_36335_().m_41519_(ModItems.PIG_TALISMAN.get())) return;

        Vec3 eyePos  = player.m_146892_();
        Vec3 look    = player.m_20154_();
        // The ray ends 30 blocks from the eye along the look vector.
        Vec3 endPos  = eyePos.m_82549_(look.m_82490_(30.0));

        // Draw particle trail along the hit-ray
        for (double d = 0.5; d < 30.0; d += 0.5) {
            // Points run at d = 0.5, 1.0, up to 29.5, so the trail has 59 particles.
            Vec3 p = eyePos.m_82549_(look.m_82490_(d));
            ((ServerLevel) level).m_8767_(ParticleTypes.f_123744_, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0.05, 0.05, 0.05, 0.01);
        }

        HitResult hitResult = clip(level, eyePos, endPos);
        // hitDistance is measured from the eye to where the block ray stopped. An entity counts
        // only when it is nearer than this, so a block shields entities behind it.
        double hitDistance  = hitResult.m_82450_().m_82554_(eyePos);

        // Candidates are living entities other than the player, taken from a box built from the
        // player's box and the 30-block look vector, with a 1.0 margin.
        AABB searchBox = player.m_20191_().m_82369_(look.m_82490_(30.0)).m_82400_(1.0);
        List<EntityHitResult> entityHits = level.m_6249_(player, searchBox, e -> e instanceof LivingEntity)
                .stream()
                .map(e -> {
                    // Each candidate's box is grown by 0.3 and tested against the eye-to-end
                    // segment. Candidates the segment misses map to null and are filtered out, and
                    // the rest are sorted nearest first.
                    AABB eBb = e.m_20191_().m_82400_(0.3);
                    Optional<Vec3> opt = eBb.m_82371_(eyePos, endPos);
                    return opt.map(v -> new EntityHitResult(e, v)).orElse(null);
                })
                .filter(Objects::nonNull)
                .sorted((h1, h2) -> Double.compare(h1.m_82450_().m_82554_(eyePos), h2.m_82450_().m_82554_(eyePos)))
                .toList();

        // Only the nearest entity is struck, for 4.0 damage, followed by m_20254_(5). If no entity
        // is nearer than the block point and the ray stopped on a block, the block branch runs
        // instead.
        if (!entityHits.isEmpty() && entityHits.get(0).m_82450_().m_82554_(eyePos) < hitDistance) {
            LivingEntity target = (LivingEntity) entityHits.get(0).m_82443_();
            float damage = 4.0f;
            target.m_6469_(player.m_269291_().m_269333_(player), damage);
            target.m_20254_(5);
            level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_11874_, SoundSource.PLAYERS, 1.0f, 1.2f);
        } else if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
            BlockPos hitBlock  = ((BlockHitResult) hitResult).m_82425_();
            // The fire block goes on the neighbour of the struck block on the side of the hit
            // face, and only when that position's state passes m_60795_.
            BlockPos fireBlock = hitBlock.m_121945_(((BlockHitResult) hitResult).m_82434_());
            if (level.m_8055_(fireBlock).m_60795_()) {
                level.m_46597_(fireBlock, Blocks.f_50083_.m_49966_());
            }
        }
        // The cooldown and volley timer are set whether or not anything was hit. The 20-tick
        // cooldown is shorter than the 100-tick volley, so a later click can restart the timer at
        // 100 in the middle of a volley.
        player.m_36335_().m_41524_(ModItems.PIG_TALISMAN.get(), 20);
        player.getPersistentData().m_128405_("pig_fireball_timer", 100); // 5 seconds * 20 ticks
    }

    // ═══════════════════════════════════════════════════════════════
    // Command: /talisclear
    // ═══════════════════════════════════════════════════════════════
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Registers /talisclear behind a permission check at level 0.
        event.getDispatcher().register(Commands.m_82127_("talisclear")
            .requires(source -> source.m_6761_(0))
            .executes(context -> {
                ServerPlayer player = context.getSource().m_81375_();
                CompoundTag data = player.getPersistentData();
                // Removing the whole boost compound ends every boost at once. The next player tick
                // finds no counters, and the per-tick reverts for ox, rabbit, monkey and rooster
                // take over from there.
                data.m_128473_("lanvinia:boosts");
                // Creative and spectator keep their flight, as at rooster expiry.
                if (!player.m_7500_() && !player.m_5833_()) {
                    player.m_150110_().f_35936_ = false;
                    player.m_150110_().f_35935_ = false;
                    player.m_6885_();
                }
                player.m_213846_(Component.m_237113_("All talisman effects cleared."));
                // Returns 1 as the command's result.
                return 1;
            }));
    }

    // ═══════════════════════════════════════════════════════════════
    // SNAKE TALISMAN — entity shun
    // ═══════════════════════════════════════════════════════════════
    @SubscribeEvent
    public static void onLivingChangeTarget(LivingChangeTargetEvent event) {
        // Only target changes aimed at a player are examined, and all others pass untouched.
        if (event.getNewTarget() instanceof Player player) {
            CompoundTag data = player.getPersistentData();
            CompoundTag boosts = data.m_128469_("lanvinia:boosts");
            boolean holdingSnake = isHoldingTalisman(player, "snake");
            boolean boostSnake = boosts.m_128451_("snake_boost") > 0;

            // A boost takes precedence over holding, and it cancels every new targeting of the
            // player.
            if (boostSnake) {
                // Never targeted by anyone
                event.setCanceled(true);
            } else if (holdingSnake) {
                // Can only be targeted by mobs within 3 blocks
                double distance = event.getEntity().m_20280_(player);
                // The limit 9.0 is 3 squared. A mob 4 blocks away gives 16, which is over 9, so
                // its targeting is cancelled.
                if (distance > 9.0) {
                    event.setCanceled(true);
                }
            }
        }
    }

    // ═══════════════════════════════════════════════════════════════
// MONKEY TALISMAN — right-click an entity to morph it into a random mob
// ═══════════════════════════════════════════════════════════════
    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        Level level = player.m_9236_();
        if (level.f_46443_) return;

        // The talisman is looked for only in the hand this event names, by whether that item's
        // text contains "monkey_talisman". Off-hand events then stop at the main-hand check.
        Entity entityInteracted = event.getTarget();

        // Check if player has monkey talisman
        boolean hasMonkeyInHand = player.m_21120_(event.getHand()).m_41720_().toString().contains("monkey_talisman");
        // Interactions don't check item cooldowns, so the monkey's is checked here.
        if (!hasMonkeyInHand || player.m_36335_().m_41519_(ModItems.MONKEY_TALISMAN.get())) return;

        // Main hand only, to avoid firing twice
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        // Only living targets that are neither players nor helper golems
        if (entityInteracted instanceof LivingEntity le && !(le instanceof Player) && !(le instanceof HelperGolemEntity)) {
            
            // APPLY RANDOM FORM
            EntityType<?>[] possibleForms = {
                EntityType.f_20510_,
                EntityType.f_20557_,
                EntityType.f_20520_,
                EntityType.f_20555_,
                EntityType.f_20501_,
                EntityType.f_20524_,
                EntityType.f_20558_,
                EntityType.f_20499_,
                EntityType.f_20505_,
                EntityType.f_20517_,
                EntityType.f_20452_
            };
            
            // Picks one of the 11 listed types with equal chance, 1 in 11 each, so the pick can
            // match the target's own type.
            EntityType<?> targetForm = possibleForms[RANDOM.nextInt(possibleForms.length)];
            Entity newEntity = targetForm.m_20615_(level);

            // If m_20615_ returns null, nothing happens: the target stays, no cooldown starts and
            // the event is not cancelled.
            if (newEntity != null) {
                // Place the new mob where the old one stood
                newEntity.m_7678_(le.m_20185_(), le.m_20186_(), le.m_20189_(), le.m_146908_(), le.m_146909_());
                
                // Only Mob instances get m_6518_, with the difficulty at their position and
                // MOB_SUMMONED as the spawn type.
                if (newEntity instanceof Mob mob) {
                    mob.m_6518_(
                        (ServerLevel) level,
                        level.m_6436_(mob.m_20183_()),
                        MobSpawnType.MOB_SUMMONED,
                        null,
                        null
                    );
                }

                // Spawn animation
                ((ServerLevel) level).m_8767_(ParticleTypes.f_123813_, le.m_20185_(), le.m_20186_() + 0.5, le.m_20189_(), 5, 0.2, 0.2, 0.2, 0);
                level.m_6263_(null, le.m_20185_(), le.m_20186_(), le.m_20189_(), SoundEvents.f_12616_, SoundSource.NEUTRAL, 1.0f, 1.2f);

                // The new entity is added before the old one is removed with m_146870_, and both
                // stand at the same position.
                level.m_7967_(newEntity);
                
                le.m_146870_();

                player.m_36335_().m_41524_(ModItems.MONKEY_TALISMAN.get(), 40); // 2 seconds
                // Cancelling stops the usual interaction with the target once a morph succeeds.
                event.setCanceled(true);
            }
        }
    }

    // ═══════════════════════════════════════════════════════════════
    // RABBIT TALISMAN — Immune to Fall Damage
    // DRAGON TALISMAN — Immune to several elemental damage types
    // ═══════════════════════════════════════════════════════════════
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Checks run in a fixed order and each cancel returns at once. The order is rabbit's one
        // damage type, dragon's four, then a dog boost cancelling any damage, then a held dog's
        // two types.
        if (event.getEntity() instanceof Player player) {
            CompoundTag data = player.getPersistentData();
            CompoundTag boosts = data.m_128469_("lanvinia:boosts");
            boolean holdingRabbit = isHoldingTalisman(player, "rabbit");
            boolean boostRabbit = boosts.m_128451_("rabbit_boost") > 0;
            boolean holdingDragon = isHoldingTalisman(player, "dragon");
            boolean boostDragon = boosts.m_128451_("dragon_boost") > 0;
            boolean holdingDog = isHoldingTalisman(player, "dog");
            boolean boostDog = boosts.m_128451_("dog_boost") > 0;

            if (holdingRabbit || boostRabbit) {
                if (event.getSource().m_276093_(DamageTypes.f_268671_)) {
                    event.setCanceled(true);
                    return;
                }
            }
            if (holdingDragon || boostDragon) {
                if (event.getSource().m_276093_(DamageTypes.f_268631_)
                    || event.getSource().m_276093_(DamageTypes.f_268468_)
                    || event.getSource().m_276093_(DamageTypes.f_268546_)
                    || event.getSource().m_276093_(DamageTypes.f_268434_)) {
                    event.setCanceled(true);
                    return;
                }
            }
            // A dog boost cancels whatever damage reaches this point, so the type check below
            // matters only when the dog is held without a boost.
            if (boostDog) {
                // Immune to all damage
                event.setCanceled(true);
                return;
            }
            if (holdingDog) {
                // Immune to two specific damage types
                if (event.getSource().m_276093_(DamageTypes.f_268722_) || event.getSource().m_276093_(DamageTypes.f_268612_)) {
                    event.setCanceled(true);
                    return;
                }
            }
        }
    }

    // ═══════════════════════════════════════════════════════════════
    // DOG TALISMAN — Death Prevention
    // ═══════════════════════════════════════════════════════════════
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player player) {
            Level level = player.m_9236_();
            if (level.f_46443_) return;

            boolean holdingDog = isHoldingTalisman(player, "dog");
            CompoundTag data = player.getPersistentData();
            CompoundTag boosts = data.m_128469_("lanvinia:boosts");
            // Because && binds tighter than ||, a boost prevents death even while the cooldown
            // runs, but holding alone needs the cooldown to be over.
            boolean boostDog = boosts.m_128451_("dog_boost") > 0;

            // Held alone, the dog saves once a minute: not while its cooldown runs.
            if (holdingDog && !player.m_36335_().m_41519_(ModItems.DOG_TALISMAN.get()) || boostDog) {
                event.setCanceled(true);
                // A boost restores full health. Holding only leaves 1.0.
                player.m_21153_(boostDog ? player.m_21233_() : 1.0f);
                player.m_21219_();
                
                // Regeneration IV, Absorption III, Resistance IV for 15s (300 ticks)
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 300, 3, false, false, true));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 300, 2, false, false, true));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 300, 3, false, false, true));
                
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12513_, SoundSource.PLAYERS, 1.0f, 1.0f);
                ((ServerLevel) level).m_8767_(ParticleTypes.f_123767_, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 20, 0.5, 0.5, 0.5, 0.1);
                player.m_213846_(Component.m_237113_("§6§lDOG TALISMAN: Death Prevented! Immortality sustained."));
                
                // The cooldown is set only when not boosted.
                if (!boostDog) player.m_36335_().m_41524_(ModItems.DOG_TALISMAN.get(), 1200); // 1 minute cooldown
            }
        }
    }

    /**
     * Builds "<name>_talisman", for example "dog_talisman", and returns true when the text of
     * either hand's item contains it.
     */
    private static boolean isHoldingTalisman(Player player, String name) {
        String tid = name + "_talisman";
        return player.m_21205_().m_41720_().toString().contains(tid)
            || player.m_21206_().m_41720_().toString().contains(tid);
    }
}
