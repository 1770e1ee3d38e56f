/*
 * Plays a HARD 3x3 game against the computer, with the user always taking the lowest empty cell,
 * and expects the computer to win or draw within the user's five moves. It then checks that
 * restarting clears every piece. Back must ask for confirmation: No keeps the board and Yes
 * returns home.
 */
package com.garrenor.tictactoe.game

import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.performClick
import com.garrenor.tictactoe.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AiGameTest : AppTest() {
    @Test
    fun hardComputerWinsOrDrawsThenRetryClearsAndBackLeaves() {
        click("Play vs Computer")
        click("3x3")
        rule.onAllNodes(isSelectable())[2].performClick() // HARD
        click("GO")
        waitFor("Player's Move")
        var moves = 0
        while (!shows("You Lose!") && !shows("DRAW")) {
            play(emptyCells(9).first())
            // The long idle gives the computer's reply time to appear before the pieces are
            // counted.
            idle(3_000)
            moves++
            assertEquals(moves, pieces("Player"))
            // Nine cells with the user moving first allow at most five user moves, so a sixth
            // means the game never ended.
            assertTrue(moves <= 5)
        }
        click(if (shows("DRAW")) "Play Again" else "Retry")
        assertEquals(0, pieces("Player") + pieces("AI"))
        assertEquals(9, emptyCells(9).size)
        back()
        click("No")
        assertTrue(!shows("Leave the game?") && shows("Cell 0"))
        back()
        click("Yes")
        waitFor("Play vs Computer")
    }
}
