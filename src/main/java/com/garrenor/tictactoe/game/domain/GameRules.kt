/*
 * Pure functions over a flat cell list indexed as row * size + column, so on 3x3 index 4 is the
 * centre. The line lists are built once per board size and cached. winner, isDraw and the AI's
 * move choice all read those lists. On 3x3, HARD runs a full minimax search that alternates AI and
 * USER until a win or a full board.
 */
package com.garrenor.tictactoe.game.domain

import com.garrenor.tictactoe.common.enums.GameLevel

/**
 * Rules on a board of size x size cells, each 0 when empty or the number of the player on it.
 */
object GameRules {
    const val USER = 1
    const val AI = 2

    private val linesBySize = mutableMapOf<Int, List<List<Int>>>()

    /**
     * Every row, column and both diagonals, as cell indices.
     */
    fun lines(size: Int): List<List<Int>> = linesBySize.getOrPut(size) {
        (0 until size).map { row -> (0 until size).map { row * size + it } } +
            (0 until size).map { column -> (0 until size).map { it * size + column } } +
            listOf((0 until size).map { it * (size + 1) }, (1..size).map { it * (size - 1) })
    }

    /**
     * The player who fills a whole line, or 0.
     */
    fun winner(cells: List<Int>, size: Int): Int =
        lines(size).map { line -> line.map { cells[it] }.distinct() }
            .firstOrNull { it.size == 1 && it[0] != 0 }?.first() ?: 0

    /**
     * Because winner is checked first, a last move that fills the board and completes a line
     * counts as a win, not a draw.
     */
    fun isDraw(cells: List<Int>, size: Int) = winner(cells, size) == 0 && cells.none { it == 0 }

    /**
     * EASY plays any empty cell; MEDIUM wins or blocks a win when it can, else plays any cell;
     * HARD also wins or blocks, then on 3x3 plays the best move of a full search, so it never
     * loses, and on larger boards the cell with the most open lines.
     */
    fun aiMove(cells: List<Int>, size: Int, level: GameLevel): Int {
        val empty = cells.indices.filter { cells[it] == 0 }
        // random on an empty list throws, so aiMove may only be called while a cell is free.
        if (level == GameLevel.EASY) return empty.random()
        (winningMove(cells, size, AI) ?: winningMove(cells, size, USER))?.let { return it }
        // Reached only when no side can win in one move; MEDIUM then plays at random.
        if (level != GameLevel.HARD) return empty.random()
        // Scores each move by the search with the user to reply. maxBy keeps the first of equal
        // scores, so among equally good moves the lowest index is played.
        if (size == 3) return empty.maxBy { search(place(cells, it, AI), size, USER) }
        return empty.maxBy { cell ->
            lines(size).filter { cell in it }.sumOf { line ->
                val players = line.map { cells[it] }
                // Per line through the cell: a line with no user piece scores its AI pieces + 1, a
                // line with only user pieces scores their count, and a mixed line scores 0.
                // Example: on 4x4, an empty cell whose row holds two AI pieces gets 3 from that
                // row.
                if (USER !in players) players.count { it == AI } + 1 else if (AI !in players) players.count { it == USER } else 0
            }
        }
    }

    private fun place(cells: List<Int>, cell: Int, player: Int) = cells.toMutableList().also { it[cell] = player }

    /**
     * Tries empty cells in index order and returns the first that makes player the winner; aiMove
     * checks AI wins before user blocks.
     */
    private fun winningMove(cells: List<Int>, size: Int, player: Int) =
        cells.indices.firstOrNull { cells[it] == 0 && winner(place(cells, it, player), size) == player }

    /**
     * 1 when the AI can force a win, -1 when the user can, 0 for a draw.
     */
    private fun search(cells: List<Int>, size: Int, toMove: Int): Int {
        when (winner(cells, size)) {
            AI -> return 1
            USER -> return -1
        }
        // AI + USER - toMove switches turns: with USER 1 and AI 2, 3 - 1 gives 2.
        val scores = cells.indices.filter { cells[it] == 0 }.map { search(place(cells, it, toMove), size, AI + USER - toMove) }
        // A full board with no winner scores 0, a draw.
        return if (scores.isEmpty()) 0 else if (toMove == AI) scores.max() else scores.min()
    }
}
