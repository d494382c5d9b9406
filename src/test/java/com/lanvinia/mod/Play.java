package com.lanvinia.mod;

import standin.Game;

/**
 * Runs console lines on a stand-in game, as a person would, and gives back what they printed.
 */
class Play {
    static String run(Game game, String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) out.append(game.run(line));
        return out.toString();
    }
}
