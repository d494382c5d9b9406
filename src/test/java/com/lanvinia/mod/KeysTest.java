/*
 * Tests the two key actions and the pig talisman's use. J, with the goat talisman, sends the
 * player out as a spectator, leaves a body in his place and returns him to it; drifting to 150
 * blocks forces a return while 100 does not. K toggles heat vision with the pig talisman. Damage
 * to the body passes to the player, and the pig's use lasers the nearest mob, fires volleys and
 * sets fire to the ground.
 */
package com.lanvinia.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import standin.Game;

class KeysTest {
    private final Game g = new Game();

    @Test
    void jProjectsAndReturns() {
        String s = g.run("status");
        assertTrue(g.run("key J").startsWith("You must hold the Goat Talisman"));
        // A refused projection leaves the status unchanged.
        assertEquals(s, g.run("status"));
        s = Play.run(g, "give goat_talisman", "tp 3 0 4", "key J", "status");
        assertTrue(s.contains("Spirit projected!") && s.contains("mode SPECTATOR"));
        // The body stays where the player projected from and holds the same items.
        assertTrue(s.contains("astral_body \"Player\" at 3.00 0.00 4.00 health 20.0 hands goat_talisman / air"));
        assertTrue(s.contains("OwnerUUID: " + g.player.m_20148_()));
        // Returning works from another dimension and puts the player back in the overworld at the
        // body.
        s = Play.run(g, "tp 20 0 0 the_nether", "key J", "status");
        assertTrue(s.startsWith("Goat Talisman: Returned to physical body.\nPlayer"));
        assertTrue(s.contains("at 3.00 0.00 4.00 in minecraft:overworld motion") && s.contains("mode SURVIVAL") && !s.contains("astral_body"));
    }

    @Test
    void driftPastHundredBlocksReturns() {
        // Using the goat talisman starts its boost, which lets J project even with an empty hand;
        // at 100 blocks the tick prints nothing.
        Play.run(g, "give goat_talisman", "use", "give empty", "key J", "tp 100 0 0");
        assertEquals("", g.run("tick"));
        String s = Play.run(g, "tp 150 0 0", "tick", "status");
        assertTrue(s.startsWith("You are drifting too far from your physical body!\nGoat Talisman: Returned"));
        // The body was left at the origin, so the return lands at 0 0 0.
        assertTrue(s.contains("at 0.00 0.00 0.00 in minecraft:overworld motion") && s.contains("mode SURVIVAL"));
    }

    @Test
    void bodyPassesHurtToOwnerAndGoesWithHim() {
        int z = Integer.parseInt(g.run("spawn zombie 5 0 0").replaceAll("\\D", ""));
        Play.run(g, "give goat_talisman", "key J");
        // The body spawns right after the zombie, so its number is the zombie's plus one; the
        // owner drops from 20 to 16.
        assertTrue(g.run("hurt " + (z + 1) + " mob_attack 4 " + z).endsWith("was hurt: health 16.0\n"));
        assertTrue(g.run("status").contains("health 16.0 mode SPECTATOR"));
        // The player's m_21188_ result is the zombie that hit the body.
        assertEquals(z, g.player.m_21188_().m_19879_());
        // Clearing the projecting flag by hand makes the next tick remove the body.
        g.player.getPersistentData().m_128379_("lanvinia:astral_projecting", false);
        assertTrue(!Play.run(g, "tick", "status").contains("astral_body"));
        // The player dying while projected also leads to the body's removal.
        assertTrue(Play.run(g, "key J", "hurt me generic 16").startsWith("Goat Talisman: Spirit projected!"));
        assertTrue(!Play.run(g, "tick", "status").contains("astral_body"));
    }

    @Test
    void kTogglesHeatVision() {
        assertTrue(g.run("key K").startsWith("You must hold the Pig Talisman"));
        assertTrue(Play.run(g, "give pig_talisman", "look 90 0", "key K").contains("Heat Vision ENABLED!"));
        // The pattern matches a small fireball at height 1.62 with negative x, the direction a
        // look of 90 0 faces.
        String r = "small_fireball\" at -[\\d.]+ 1.62 0.00\n";
        // split with -1 keeps trailing pieces, so 6 pieces mean 5 fireballs in 20 ticks.
        assertEquals(6, Play.run(g, "tick 20", "status").split(r, -1).length);
        assertTrue(g.run("key K").contains("Heat Vision DISABLED."));
        // After disabling, the count stays 6, so no new fireballs are shot.
        assertEquals(6, Play.run(g, "tick 20", "status").split(r, -1).length);
    }

    @Test
    void useLasersNearestMobThenVolleys() {
        Play.run(g, "spawn zombie 0 0 5", "spawn pig 0 0 10", "give pig_talisman", "look 0 0");
        assertTrue(g.run("use").contains("PIG TALISMAN BOOST ACTIVATED!"));
        String s = g.run("status");
        // The laser only hits the nearer zombie (burning, 20 to 16); the pig at 10 blocks keeps
        // its full 10.
        assertTrue(s.contains("zombie\" at 0.00 0.00 5.00 burning health 16.0") && s.contains("pig\" at 0.00 0.00 10.00 health 10.0"));
        assertTrue(s.contains("{pig_talisman=100}") && s.contains("pig_boost: 6000"));
        // 21 pieces mean 20 fireballs over the next 100 ticks.
        assertEquals(21, Play.run(g, "tick 100", "status").split("small_fireball\" at").length);
        // Looking 45 degrees down lasers the ground and sets fire at 0 0 1.
        assertTrue(Play.run(g, "look 0 45", "use", "status").contains("Block 0 0 1: fire"));
    }

    @Test
    void groundShieldsMobBelowIt() {
        Play.run(g, "spawn zombie 0 -4 5", "give pig_talisman", "look 0 45", "use");
        String s = g.run("status");
        // A zombie 4 blocks below is shielded by the ground, which the laser hits first: it keeps
        // 20 health while the fire appears.
        assertTrue(s.contains("0.00 -4.00 5.00 health 20.0") && s.contains("Block 0 0 1: fire"));
    }

    @Test
    void ownerSparedByDogStillGetsBodysAttacker() {
        int z = Integer.parseInt(g.run("spawn zombie 5 0 0").replaceAll("\\D", ""));
        Play.run(g, "give dog_talisman", "use", "give goat_talisman", "key J");
        // The body's damage is reported as 16, but the dog boost keeps the owner at 20.
        assertTrue(g.run("hurt " + (z + 1) + " mob_attack 4 " + z).endsWith("health 16.0\n"));
        assertTrue(g.run("status").contains("health 20.0 mode SPECTATOR"));
        // Even though the owner took no damage, the zombie is still recorded against him.
        assertEquals(z, g.player.m_21188_().m_19879_());
    }
}
