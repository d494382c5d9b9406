/*
 * Tests the helper golem summoned by the rat talisman: where it appears and who owns it, the use
 * cooldown, following its owner, choosing and hitting targets, how it is drawn, and what survives
 * a reload. spawn keeps only the number from the spawn reply, which the other commands then use to
 * refer to that entity.
 */
package com.lanvinia.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvinia.mod.entity.HelperGolemEntity;
import org.junit.jupiter.api.Test;

import standin.Game;

class GolemTest {
    private final Game game = new Game();
    private final String me = "OwnerUUID: " + game.player.m_20148_();

    private String spawn(String line) {
        // Every non-digit is stripped, leaving only the entity's number from the reply.
        return game.run("spawn " + line).replaceAll("\\D", "");
    }

    @Test
    void ratUseSpawnsOwnedGolemThenCoolsDown() {
        String s = Play.run(game, "tp 5 0 -3", "give rat_talisman", "use", "status");
        // The player stands at 5 0 -3, and the golem appears one block over on both x and z, at 6
        // 0 -2.
        assertTrue(s.contains("helper_golem \"Helper Golem\" at 6.00 0.00 -2.00") && s.contains(me + ", IsStrong: false"));
        assertTrue(s.contains("{rat_talisman=100}"));
        assertEquals("Nothing happens\n", game.run("use"));
        // Splitting on the name and subtracting one counts golems: still exactly one after the
        // refused use.
        assertEquals(1, game.run("status").split("helper_golem").length - 1);
        // Without the subtraction, a length of 3 means two golems once the cooldown has ended.
        assertEquals(3, Play.run(game, "tick 100", "use", "status").split("helper_golem").length);
    }

    @Test
    void golemWalksToFarOwnerAndStopsNear() {
        Play.run(game, "give rat_talisman", "use", "tp 10 0 0", "tick 40");
        // After 40 ticks the golem has walked toward the owner at x 10 but stops short, about 1.5
        // blocks away (10 − 8.51).
        assertTrue(game.run("status").contains("Golem\" at 8.51 0.00 0.17"));
    }

    @Test
    void golemTargetsAndHitsOwnersAttackerThenOwnersVictim() {
        Play.run(game, "give rat_talisman", "use");
        String z = spawn("zombie 6 0 0");
        // The zombie hurts the owner, and one tick later the golem targets that zombie.
        Play.run(game, "hurt me mob_attack 2 " + z, "tick");
        assertTrue(game.run("status").contains("target " + z + " renderer"));
        // Fourteen more ticks let the golem land a hit, taking the zombie from 20 to 5.0.
        assertTrue(Play.run(game, "tick 14", "status").contains("zombie\" at 6.00 0.00 0.00 health 5.0"));
        String b = spawn("zombie -4 0 0");
        // Now the owner hurts zombie b, and the golem turns on it once the first zombie is dead.
        Play.run(game, "tick 20", "hurt " + b + " generic 2 me", "tick 40");
        String s = game.run("status");
        assertFalse(s.contains(z + " minecraft:zombie"));
        // 3.0 = 20 − 2 from the owner's hit − 15 from the golem.
        assertTrue(s.contains("zombie\" at -4.00 0.00 0.00 health 3.0"));
    }

    @Test
    void statusDrawsGolemByStrengthAndBodyWithSkin() {
        Play.run(game, "give rat_talisman", "use", "give goat_talisman", "key J");
        String s = game.run("status");
        // A golem that is not strong draws at scale 0.4; making it strong doubles that to 0.8.
        assertTrue(s.contains("renderer HelperGolemRenderer texture minecraft:textures/entity/iron_golem/iron_golem.png scale 0.4"));
        assertTrue(s.contains("renderer AstralBodyRenderer texture minecraft:textures/entity/player/wide/steve.png scale 1.0"));
        ((HelperGolemEntity) game.level.entities().get(1)).setStrong(true);
        assertTrue(game.run("status").contains("HelperGolemRenderer texture minecraft:textures/entity/iron_golem/iron_golem.png scale 0.8"));
    }

    @Test
    void reloadKeepsOwnersStrengthAndName() {
        Play.run(game, "give rat_talisman", "use", "give goat_talisman", "key J");
        ((HelperGolemEntity) game.level.entities().get(1)).setStrong(true);
        assertTrue(game.run("reload").contains("lanvinia:astral_body \"Player\""));
        String s = game.run("status");
        // The owner id, strength and owner name all survive the reload, and the strong golem keeps
        // scale 0.8.
        assertTrue(s.contains(me + ", IsStrong: true") && s.contains(me + ", OwnerName: Player") && s.contains("scale 0.8"));
    }

    @Test
    void golemSkipsItselfAndPrefersOwnersAttacker() {
        Play.run(game, "give rat_talisman", "use");
        // g is the number of the second listed entity, the golem, in the form the hurt command
        // takes.
        String g = "" + game.level.entities().get(1).m_19879_(), p = spawn("pig 3 0 3"), z = spawn("zombie 6 0 0");
        // The owner hitting its own golem must not make the golem target itself.
        Play.run(game, "hurt " + g + " generic 2 me", "tick");
        assertFalse(game.run("status").contains(" target "));
        // In the same tick the owner hits the pig and the zombie hits the owner; the golem picks
        // the zombie.
        Play.run(game, "hurt " + p + " generic 2 me", "hurt me mob_attack 2 " + z, "tick");
        assertTrue(game.run("status").contains("target " + z + " renderer"));
    }
}
