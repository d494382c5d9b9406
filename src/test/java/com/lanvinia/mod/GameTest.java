/*
 * Tests the game as a whole through its console: startup registration output, the creative tab
 * listing, tooltips, boost activation with its cooldown, boost countdown and expiry, and the
 * /talisclear command. JUnit builds a new instance for each test, so every test starts from a
 * fresh Game.
 */
package com.lanvinia.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import standin.Game;

class GameTest {
    private final Game game = new Game();

    @Test
    void startRegistersItemsEntitiesKeysCommandAndTab() {
        // The count of 12 matches the twelve talismans the tab lists below.
        assertTrue(game.started.contains("Items (12): rat_talisman \"Rat Talisman\""));
        assertTrue(game.started.contains("Entity types (2): helper_golem \"Helper Golem\", astral_body \"Astral Body\""));
        assertTrue(game.started.contains("Key J: \"Astral Projection\"") && game.started.contains("Key K: \"Heat Vision\""));
        assertTrue(game.started.contains("Command: /talisclear"));
        assertEquals("Tab lanvinia:lanvinia_tab: Talismans\nIcon: Tiger Talisman\nItems: Rat Talisman, Ox Talisman, Tiger Talisman, "
                + "Rabbit Talisman, Dragon Talisman, Snake Talisman, Horse Talisman, Goat Talisman, Monkey Talisman, "
                + "Rooster Talisman, Dog Talisman, Pig Talisman\n", game.run("tab"));
    }

    @Test
    void tooltipShowsTypeHeadingsAndDescriptions() {
        assertTrue(Play.run(game, "give ox_talisman", "tooltip").endsWith("Ox Talisman\nType: Ox Talisman\n"
                + "Holding Power (Main Hand / Offhand):\n  Strength V and Knockback Resistance\n"
                + "Right-Click Boost Mode (5 Minutes):\n  Strength X boost\n"));
        assertTrue(Play.run(game, "give rat_talisman", "tooltip").endsWith("Right-Click Power:\n  Summon a Helper Golem to fight for you\n"));
    }

    @Test
    void useStartsBoostAndCooldownThenWaitsForIt() {
        assertTrue(Play.run(game, "give snake_talisman", "use").contains("Snake Talisman BOOST ACTIVATED! (5 Minutes)"));
        String status = game.run("status");
        // 6000 ticks is 5 minutes at 20 ticks a second (5 × 60 × 20); 100 is the item cooldown in
        // ticks.
        assertTrue(status.contains("{lanvinia:boosts: {snake_boost: 6000}}") && status.contains("{snake_talisman=100}"));
        assertEquals("Nothing happens\n", game.run("use"));
        // Once the 100-tick cooldown is over, a second use resets the boost to a full 6000.
        assertTrue(Play.run(game, "tick 100", "use", "status").contains("snake_boost: 6000"));
    }

    @Test
    void boostCountsDownAndExpiryUndoesRoosterAndRabbit() {
        Play.run(game, "give rooster_talisman", "use", "give rabbit_talisman", "use", "tick 10");
        // Ten ticks of countdown: 6000 − 10 = 5990 for both boosts.
        assertTrue(game.run("status").contains("rooster_boost: 5990, rabbit_boost: 5990"));
        // The rooster boost grants mayfly; the rabbit boost raises step height from 0.60 to 1.25.
        assertTrue(game.run("status").contains("mayfly true flying false step 1.25"));
        // The hand is emptied first, so expiry does not need the talisman held; 5990 more ticks
        // bring both boosts to zero.
        String out = Play.run(game, "give empty", "tick 5990");
        assertTrue(out.contains("ROOSTER TALISMAN BOOST EXPIRED!") && out.contains("RABBIT TALISMAN BOOST EXPIRED!"));
        assertTrue(game.run("status").contains("mayfly false flying false step 0.60"));
    }

    @Test
    void talisclearRemovesBoosts() {
        assertTrue(Play.run(game, "give goat_talisman", "use", "/talisclear").endsWith("All talisman effects cleared.\n"));
        // After clearing, the whole persistent data is empty, not just the boost entry.
        assertTrue(game.run("status").contains("persistent data: {}"));
    }
}
