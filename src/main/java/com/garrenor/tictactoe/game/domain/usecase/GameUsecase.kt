/*
 * Each subclass is one event. A data object carries nothing, and a data class carries the value
 * that event needs. Because the class is sealed, a when over it can cover every case without else.
 */
package com.garrenor.tictactoe.game.domain.usecase

/**
 * Events the game screen sends to its GameViewModel.
 */
sealed class GameUsecase {
    data class OnUserTick(val position: Int) : GameUsecase()
    data object OnAIMove : GameUsecase()
    data class OnDelayLaunch(val isLaunched: Boolean) : GameUsecase()
    data object OnGameRetry : GameUsecase()
    data object OnClearGameBoard : GameUsecase()
    data object GameExitEvent : GameUsecase()
    data class OnBackPress(val isPressed: Boolean) : GameUsecase()
    data object OnCancelPlayRequest : GameUsecase()
    data object OnAcceptPlayAgainRequest : GameUsecase()
    data class UpdateUserId(val userId: String) : GameUsecase()
    data class OnUpdateInGameInfo(val isInGame: Boolean) : GameUsecase()
}
