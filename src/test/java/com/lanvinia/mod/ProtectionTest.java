/*
 * Tests the protective powers: the rabbit against fall damage, the dragon against fire along with
 * its fireball and sneaking explosion, the dog against death and drown or in_wall damage, the
 * snake against mobs targeting the player, the monkey's change of mobs, and how protections from
 * both hands add up.
 */
package com.lanvinia.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import org.junit.jupiter.api.Test;

import standin.Game;

class ProtectionTest {
    private final Game game = new Game();

    @Test
    void rabbitTakesNoFallDamage() {
        // A fall of 10 is blocked while the rabbit is held; without it health drops from 20 to 10.
        assertTrue(Play.run(game, "give rabbit_talisman", "hurt me fall 10").endsWith("no damage: health 20.0\n"));
        assertTrue(Play.run(game, "give empty", "hurt me fall 10").endsWith("was hurt: health 10.0\n"));
        // The boost keeps blocking falls with an empty hand, so health stays at 10.
        assertTrue(Play.run(game, "give rabbit_talisman", "use", "give empty", "hurt me fall 10").endsWith("no damage: health 10.0\n"));
    }

    @Test
    void dragonShootsExplodesAndIgnoresFire() {
        String s = Play.run(game, "give dragon_talisman", "look 0 30", "use", "status");
        // The fireball starts at 0.00 0.75 1.30, ahead along the 30-degree look, and use sets a
        // 30-tick cooldown.
        assertTrue(s.contains("DRAGON TALISMAN BOOST ACTIVATED!") && s.contains("fireball\" at 0.00 0.75 1.30") && s.contains("{dragon_talisman=30}"));
        s = Play.run(game, "tick 30", "use", "status");
        // While boosted, a later shot sets no cooldown.
        assertTrue(s.contains("fireball\" at 0.00 0.75 1.30") && s.contains("cooldowns: {}"));
        s = Play.run(game, "sneak on", "use", "status");
        // Sneaking use makes a 6.0 explosion at the player, one block up, with a 300-tick
        // cooldown.
        assertTrue(s.startsWith("explosion 6.0 at 0.00 1.00 0.00\n") && s.contains("{dragon_talisman=300}"));
        // None of the four fire sources hurts; lava is blocked even with an empty hand, by the
        // boost.
        assertFalse(Play.run(game, "hurt me in_fire 3", "hurt me on_fire 3", "hurt me hot_floor 3", "give empty", "hurt me lava 3").contains("hurt:"));
        // After clearing, fire damage lands: 20 − 3 = 17.
        assertTrue(Play.run(game, "/talisclear", "hurt me in_fire 3").endsWith("was hurt: health 17.0\n"));
    }

    @Test
    void dogPreventsDeathAndDamage() {
        game.player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 200, 0, false, false, false));
        // The dog in the off hand replaces the effect added above with its own regeneration.
        assertTrue(Play.run(game, "give dog_talisman off", "tick", "status").contains("effects: [regeneration 0 (20)]\n"));
        String s = Play.run(game, "give ox_talisman off", "tick", "give dog_talisman", "hurt me generic 30", "status");
        // A 30-damage hit is stopped at 1 health, starting a 1200-tick cooldown and three 300-tick
        // effects.
        assertTrue(s.contains("DOG TALISMAN: Death Prevented!") && s.contains("health 1.0 mode") && s.contains("{dog_talisman=1200}")
                && s.contains("effects: [regeneration 3 (300), absorption 2 (300), resistance 3 (300)]\n"));
        assertFalse(Play.run(game, "hurt me drown 5", "hurt me in_wall 5").contains("hurt:"));
        // Fall damage still lands: 1.0 − 0.5 leaves 0.5.
        assertTrue(game.run("hurt me fall 0.5").endsWith("was hurt: health 0.5\n"));
        // After the cooldown, use starts the boost, and with an empty hand neither 50 generic nor
        // 5 fall damage gets through.
        assertFalse(Play.run(game, "tick 1200", "use", "give empty", "hurt me generic 50", "hurt me fall 5").contains("hurt:"));
        s = Play.run(game, "give dog_talisman", "/talisclear", "tick 100", "hurt me generic 50", "hurt me generic 5");
        // With the boost cleared, the held dog saves the player from the first hit, but the second
        // kills him while the 1200-tick cooldown runs.
        assertTrue(s.contains("Death Prevented!") && s.contains("\nPlayer died\n"));
    }

    @Test
    void snakeKeepsFarMobsOff() {
        String far = game.run("spawn zombie 10 0 0").replaceAll("\\D", ""), near = game.run("spawn zombie 3 0 0").replaceAll("\\D", "");
        // A held snake keeps a zombie 10 blocks away off; once boosted, even one 3 blocks away
        // targets nothing.
        assertTrue(Play.run(game, "give snake_talisman", "target " + far).endsWith("targets nothing\n"));
        assertTrue(Play.run(game, "use", "target " + near).endsWith("targets nothing\n"));
        // With the boost cleared but the snake still held, the near zombie targets the player
        // again.
        assertTrue(Play.run(game, "/talisclear", "target " + near).endsWith("minecraft:player \"Player\"\n"));
    }

    @Test
    void monkeyTransformsMobsFromMainHandOnly() {
        String cow = game.run("spawn cow 2 0 3").replaceAll("\\D", ""), golem = game.run("spawn lanvinia:helper_golem 3 0 0").replaceAll("\\D", "");
        // From the off hand the talisman does nothing to the cow.
        assertTrue(Play.run(game, "give monkey_talisman off", "interact " + cow).endsWith("Off hand: Monkey Talisman\nNothing happens\n"));
        game.run("give monkey_talisman");
        // Neither the helper golem nor the player is changed.
        assertEquals("Nothing happens\nNothing happens\n", Play.run(game, "interact " + golem, "interact me"));
        assertEquals("", game.run("interact " + cow));
        String s = game.run("status");
        // The cow's number is gone and a mob of one of these kinds stands at its spot; the golem
        // remains, and the cooldown is 40.
        assertTrue(s.matches("(?s).*\n\\d+ minecraft:(pig|cow|sheep|chicken|zombie|skeleton|creeper|wolf|ocelot|rabbit|fox) \\S+ at 2.00 0.00 3.00 .*")
                && !s.contains("\n" + cow + " ") && s.contains("\n" + golem + " ") && s.contains("{monkey_talisman=40}"));
    }

    @Test
    void protectionsOfBothHandsAllApply() {
        Play.run(game, "give rabbit_talisman", "give dragon_talisman off");
        // Rabbit in the main hand and dragon in the off hand block both lava and fall; the dog
        // then replaces the dragon and blocks drowning.
        assertFalse(Play.run(game, "hurt me lava 3", "hurt me fall 3", "give dog_talisman off", "hurt me drown 3").contains("hurt:"));
        // Without the dragon, lava hurts again: 20 − 3 = 17.
        assertTrue(game.run("hurt me lava 3").endsWith("was hurt: health 17.0\n"));
    }
}
