/*
 * Checks that after start the home screen shows its title and all six menu entries, each found by
 * text or by description.
 */
package com.garrenor.tictactoe

import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun mainActivityShowsTheHomeScreen() {
        waitFor("Tic Tac Toe")
        assertTrue(listOf("Play vs Computer", "Two Players", "Four Players", "Play Online", "Stats", "Settings").all { shows(it) })
    }
}
