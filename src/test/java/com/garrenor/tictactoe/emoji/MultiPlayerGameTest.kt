/*
 * Plays two-player and four-player games on one device through the UI. Both tests pick a board,
 * then pick emojis: the helper taps one emoji more than there are players and expects a toast
 * refusing the extra one. The players then take cells in turn, and the tests check each player's
 * piece count, whose move is announced and how many cells stay empty.
 */
package com.garrenor.tictactoe.emoji

import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import com.garrenor.tictactoe.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class MultiPlayerGameTest : AppTest() {
    /** Picks the first players + 1 emojis: the last tap is past the cap. */
    private fun pickEmojis(players: Int) {
        waitFor("Emoji Icon")
        repeat(players + 1) {
            rule.onAllNodesWithContentDescription("Emoji Icon")[it].performClick()
            idle()
        }
        // Only the extra tap is refused, so the selected count stays equal to the number of
        // players.
        assertEquals("Only $players players can pick an emoji", ShadowToast.getTextOfLatestToast())
        assertEquals(players, pieces("Selected Emoji Icon"))
        click("GO")
    }

    @Test
    fun twoPlayersPickEmojisAndPlayToAWin() {
        click("Two Players")
        click("GO")
        pickEmojis(2)
        waitFor("Player 1's Move")
        play(0)
        // Tapping the already taken cell 0 must not count as a move, so it is still Player 2's
        // turn.
        play(0)
        assertTrue(shows("Player 2's Move"))
        // Moves alternate starting from the earlier tap on cell 0: 3 goes to Player 2, 1 to Player
        // 1, 4 to Player 2 and 2 to Player 1, so Player 1 holds the top row 0, 1, 2.
        listOf(3, 1, 4, 2).forEach { play(it) }
        assertEquals(3, pieces("Player 1"))
        assertEquals(2, pieces("Player 2"))
        waitFor("Player 1 Wins!")
        // After the win the board is frozen: the tap on cell 5 leaves the five placed pieces, so 4
        // of the 9 cells stay empty.
        assertTrue(shows("Player 1's Move"))
        play(5)
        assertEquals(4, emptyCells(9).size)
        click("Game Close")
        waitFor("Select Board")
    }

    @Test
    fun fourPlayersGetNo3x3AndTakeTurnsInOrder() {
        click("Four Players")
        waitFor("4x4")
        assertFalse(shows("3x3"))
        click("5x5")
        click("GO")
        pickEmojis(4)
        waitFor("Player 1's Move")
        (0 until 4).forEach { play(it) }
        assertTrue((1..4).all { pieces("Player $it") == 1 })
        // Four pieces on 25 cells leave 21 empty, and after all four players have moved, the turn
        // comes back to Player 1.
        assertEquals(21, emptyCells(25).size)
        assertTrue(shows("Player 1's Move"))
    }
}
