/*
 * A sealed set of four selection events, each a data class carrying one value, so a `when` over
 * them can be exhaustive without an else branch.
 */
package com.garrenor.tictactoe.board.usecase

import com.garrenor.tictactoe.common.enums.BoardType
import com.garrenor.tictactoe.common.enums.GameMode
import com.garrenor.tictactoe.common.enums.PlayerCount

sealed class SelectBoardUseCase {
    data class OnBoardTypeChange(val index: Int) : SelectBoardUseCase()
    data class OnGameModeEvent(val gameMode: GameMode) : SelectBoardUseCase()
    data class OnPlayerCountEvent(val playerCount: PlayerCount) : SelectBoardUseCase()
    /**
     * Carries a BoardType and an Int together as one Pair.
     */
    data class OnBoardInfoEvent(val boardInfo: Pair<BoardType, Int>) : SelectBoardUseCase()
}
