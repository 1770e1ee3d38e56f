/*
 * Unit tests for GameRules on plain cell lists, where 0 marks an empty cell, the others hold USER
 * or AI, and cells are indexed row by row. They check that winner finds every full row, column and
 * diagonal on sizes 3 to 5 and nothing else, and that isDraw needs a full board with no line. They
 * also check each level's aiMove, and an exhaustive search shows HARD never lets the user win on
 * 3x3.
 */
package com.garrenor.tictactoe.game

import com.garrenor.tictactoe.common.enums.GameLevel
import com.garrenor.tictactoe.game.domain.GameRules
import com.garrenor.tictactoe.game.domain.GameRules.AI
import com.garrenor.tictactoe.game.domain.GameRules.USER
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GameRulesTest {
    /**
     * Builds a size×size board of zeros and places each (cell, player) pair; a later pair for the
     * same cell overwrites an earlier one.
     */
    private fun board(size: Int, vararg taken: Pair<Int, Int>) =
        MutableList(size * size) { 0 }.also { cells -> taken.forEach { (cell, player) -> cells[cell] = player } }

    @Test
    fun aFullRowColumnOrDiagonalWinsOnEverySize() {
        for (size in 3..5) {
            GameRules.lines(size).forEach { line ->
                assertEquals("$size: $line", AI, GameRules.winner(board(size, *line.map { it to AI }.toTypedArray()), size))
            }
            val almost = GameRules.lines(size).first().dropLast(1).map { it to USER }.toTypedArray()
            // A line one cell short of full, or a full line with one USER among the AI cells,
            // gives no winner, which is 0.
            assertEquals(0, GameRules.winner(board(size, *almost), size))
            val mixed = GameRules.lines(size).last().mapIndexed { i, cell -> cell to if (i == 0) USER else AI }.toTypedArray()
            assertEquals(0, GameRules.winner(board(size, *mixed), size))
        }
        // 5 rows, 5 columns and 2 diagonals make 12 lines on a 5x5 board.
        assertEquals(2 * 5 + 2, GameRules.lines(5).size)
    }

    @Test
    fun aFullBoardWithoutALineIsADraw() {
        val draw = listOf(1, 2, 1, 1, 2, 2, 2, 1, 1)
        assertTrue(GameRules.isDraw(draw, 3))
        assertFalse(GameRules.isDraw(draw.toMutableList().also { it[8] = 0 }, 3))
        // Column pairs alternate from row to row: rows 0 and 2 read 1,1,2,2 and rows 1 and 3 read
        // 2,2,1,1, so no row, column or diagonal is all one player.
        val fourByFour = List(16) { if ((it / 4 + it % 4 / 2) % 2 == 0) 1 else 2 }
        assertEquals(0, GameRules.winner(fourByFour, 4))
        assertTrue(GameRules.isDraw(fourByFour, 4))
    }

    @Test
    fun eachLevelChoosesItsMove() {
        // AI can win at 2, and must otherwise block the user at 5
        val winnable = board(3, 0 to AI, 1 to AI, 3 to USER, 4 to USER)
        for (level in listOf(GameLevel.MEDIUM, GameLevel.HARD)) {
            assertEquals(2, GameRules.aiMove(winnable, 3, level))
            assertEquals(5, GameRules.aiMove(board(3, 0 to AI, 3 to USER, 4 to USER), 3, level))
            // On 5x5 the user holds 15 to 18 of the bottom row 15..19, so 19 is the only block.
            assertEquals(19, GameRules.aiMove(board(5, 15 to USER, 16 to USER, 17 to USER, 18 to USER, 0 to AI), 5, level))
        }
        // EASY is random, so 200 tries must reach every empty cell of the board: 2, 5, 6, 7 and 8.
        // That shows EASY may pass over both the win and the block.
        val easyMoves = (1..200).map { GameRules.aiMove(winnable, 3, GameLevel.EASY) }.toSet()
        assertEquals(setOf(2, 5, 6, 7, 8), easyMoves)
        // on an open 4x4 board HARD takes a cell on a diagonal, where the most lines cross
        assertTrue(GameRules.aiMove(board(4), 4, GameLevel.HARD) in listOf(0, 3, 5, 6, 9, 10, 12, 15))
    }

    @Test
    fun hardNeverLosesOn3x3() {
        // Tries every user reply from each position and answers it with HARD's move, failing if
        // any user move wins; a branch ends at a draw or an AI win.
        fun play(cells: List<Int>) {
            for (cell in cells.indices.filter { cells[it] == 0 }) {
                val afterUser = cells.toMutableList().also { it[cell] = USER }
                assertNotEquals(afterUser.toString(), USER, GameRules.winner(afterUser, 3))
                if (GameRules.isDraw(afterUser, 3)) continue
                // also mutates afterUser, which is already a fresh copy for this cell, so sibling
                // branches are unaffected.
                val afterAi = afterUser.also { it[GameRules.aiMove(afterUser, 3, GameLevel.HARD)] = AI }
                if (GameRules.winner(afterAi, 3) == 0 && !GameRules.isDraw(afterAi, 3)) play(afterAi)
            }
        }
        play(List(9) { 0 })
    }
}
