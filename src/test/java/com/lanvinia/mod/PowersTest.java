/*
 * Tests the held and boosted powers of the ox, tiger, rabbit, snake, horse, monkey and rooster
 * talismans by reading the effect list from status, where each effect shows as name, amplifier and
 * remaining ticks in brackets. It also checks that mayfly is taken away unless the player is
 * creative, in eagle form or holds the rooster.
 */
package com.lanvinia.mod;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;

import standin.Game;

class PowersTest {
    private final Game game = new Game();

    @Test
    void oxGivesStrengthAndKnockbackResistanceWhileHeld() {
        String s = Play.run(game, "give ox_talisman", "tick 2", "status");
        // Strength V from the tooltip shows as amplifier 4, since the amplifier is the level minus
        // one.
        assertTrue(s.startsWith("Main hand: Ox Talisman\nPlayer") && s.contains("knockback resistance 1.0") && s.contains("[strength 4 (20)]"));
        assertTrue(Play.run(game, "give empty", "tick", "status").contains("knockback resistance 0.0"));
        // The boost raises it to Strength X, amplifier 9.
        assertTrue(Play.run(game, "give ox_talisman", "use", "tick", "status").contains("[strength 9 (20)]"));
    }

    @Test
    void tigerHeldThenYangYinYang() {
        assertTrue(Play.run(game, "give tiger_talisman", "tick", "status").contains("[strength 1 (250), speed 1 (250), night_vision 0 (250)]"));
        // The boost swaps in stronger 20-tick effects, but night vision keeps counting down from
        // 250, so it reads 249 after one more tick.
        assertTrue(Play.run(game, "use", "tick", "status").contains("strength 4 (20), speed 4 (20), night_vision 0 (249), resistance 2 (20)"));
        // 320 ticks later the Yin phase is on, and 279 ticks after that Yang is back.
        String s = Play.run(game, "tick 320", "status");
        assertTrue(s.contains("[Yin Phase]") && s.contains("[invisibility 0 (20), regeneration 3 (20), absorption 4 (20)]"));
        assertTrue(Play.run(game, "tick 279", "status").contains("[Yang Phase]"));
    }

    @Test
    void rabbitSpeedJumpAndStep() {
        assertTrue(Play.run(game, "give rabbit_talisman", "tick", "status").contains("step 0.60"));
        assertTrue(game.run("status").contains("[speed 4 (20), jump_boost 4 (20)]"));
        String s = Play.run(game, "use", "tick", "status");
        // The boost raises step height to 1.25 and lifts the speed and jump amplifiers from 4 to 9
        // and 7.
        assertTrue(s.contains("step 1.25") && s.contains("[speed 9 (20), jump_boost 7 (20)]"));
        // With the hand empty and boosts cleared, one tick restores step 0.60.
        assertTrue(Play.run(game, "give empty", "/talisclear", "tick", "status").contains("step 0.60"));
    }

    @Test
    void snakeInvisibleHeldOrBoosted() {
        // The off hand is enough for the snake's held invisibility.
        assertTrue(Play.run(game, "give snake_talisman off", "tick", "status").contains("[invisibility 0 (20)]"));
        // The boost alone keeps invisibility 25 ticks after the talisman has left both hands.
        assertTrue(Play.run(game, "give empty off", "give snake_talisman", "use", "give empty", "tick 25", "status").contains("[invisibility 0 (20)]"));
    }

    @Test
    void horseCuresWhileHeldAndUseHealsFully() {
        var p = game.player;
        p.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0, false, false, false));
        p.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100, 0, false, false, false));
        p.m_20254_(5);
        // One tick holding the horse talisman leaves only its own regeneration, removing the two
        // effects added above.
        assertTrue(Play.run(game, "give horse_talisman", "tick", "status").contains("effects: [regeneration 1 (20)]") && !p.m_6060_());
        p.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0, false, false, false));
        p.m_20254_(5);
        String s = Play.run(game, "hurt me generic 10", "use", "status");
        // Use heals from 10 to the full 20 and gives 600-tick effects; its cooldown is 600, not
        // the 100 seen elsewhere.
        assertTrue(s.contains("health 20.0") && s.contains("[regeneration 4 (600), absorption 3 (600)]"));
        assertTrue(s.contains("{horse_talisman=600}") && s.contains("horse_boost: 6000") && !p.m_6060_());
    }

    @Test
    void monkeySneakCyclesFormsAndExpiryEndsEagle() {
        game.run("give monkey_talisman");
        game.run("use");
        // Pairs of form name and status detail, in the order repeated sneaks step through them;
        // Human resets monkey_form to 0.
        String[] f = {"Cheetah", "speed 5 (20), strength 2 (20)", "Eagle", "mayfly true", "Turtle",
                "resistance 3 (20), conduit_power 0 (20), slowness 0 (20)", "Dolphin", "dolphins_grace 4 (20)", "Human", "monkey_form: 0"};
        for (int i = 0; i < f.length; i += 2) {
            // One sneak press and release, each followed by a tick, moves to the next form.
            String s = Play.run(game, "sneak on", "tick", "sneak off", "tick", "status");
            assertTrue(s.contains("Shapeshifted to " + f[i]) && s.contains(f[i + 1]), s);
        }
        // Two more cycles from Human land on Eagle again, which grants mayfly.
        assertTrue(Play.run(game, "sneak on", "tick", "sneak off", "tick", "sneak on", "tick", "sneak off", "tick", "status").contains("mayfly true"));
        // Use was followed by 10 ticks in the loop and 4 more above, and 14 + 5986 = 6000, the end
        // of the boost; expiry in Eagle form removes mayfly.
        String s = Play.run(game, "give empty", "tick 5986", "status");
        assertTrue(s.contains("EXPIRED") && s.contains("mayfly false") && s.contains("monkey_form: 0"));
    }

    @Test
    void roosterGlidesPullsItemsAndFliesBoosted() {
        // Holding the rooster at height 10 gives an upward motion of 0.08 after one tick; sneaking
        // changes it to -0.05.
        assertTrue(Play.run(game, "give rooster_talisman", "tp 0 10 0", "tick", "status").contains("motion 0.00 0.08 0.00"));
        assertTrue(Play.run(game, "sneak on", "tick 2", "status").contains("motion 0.00 -0.05 0.00"));
        String s = Play.run(game, "sneak off", "tp 0 0 0", "spawn item 5 0 0", "spawn experience_orb 0 0 7", "spawn item 12 0 0", "tick", "status");
        // The item at 5 and the orb at 7 are both pulled 0.18 closer in one tick; the item at 12
        // stays put.
        assertTrue(s.contains("at 4.82 0.02 0.00") && s.contains("at 0.00 0.01 6.82") && s.contains("at 12.00 0.00 0.00"));
        s = Play.run(game, "use", "tick", "status");
        // Once boosted, the item at 12 is pulled too, to 11.82, and mayfly is granted.
        assertTrue(s.contains("mayfly true") && s.contains("at 11.82 0.01 0.00"));
    }

    @Test
    void flightIsTakenWithoutRoosterUnlessCreativeOrEagle() {
        // The field is forced true by hand; one tick later status reports mayfly false.
        game.player.m_150110_().f_35936_ = true;
        assertTrue(Play.run(game, "tick", "status").contains("mayfly false"));
        game.player.m_143403_(GameType.CREATIVE);
        assertTrue(Play.run(game, "tick", "status").contains("mayfly true"));
        game.player.m_143403_(GameType.SURVIVAL);
        // Two sneak cycles from Human reach Eagle form.
        Play.run(game, "give monkey_talisman", "use", "sneak on", "tick", "sneak off", "tick", "sneak on", "tick", "sneak off");
        // The three ticks above plus 5997 make 6000, the full monkey boost; with the rooster held,
        // mayfly stays true.
        assertTrue(Play.run(game, "give rooster_talisman", "tick 5997", "status").contains("mayfly true"));
    }
}
