/*
 * Sends the board to the cloud session with the turn passed to the other player and the board
 * marked as updated.
 */
package com.garrenor.tictactoe.game.presentation.viewmodel

/**
 * If currentUserTurnId equals _userId, the friend's ID is sent; any other value, including the
 * friend's ID, yields _userId.
 */
suspend fun GameViewModel.updateUserTurnBoard() {
    // Hand the turn to the other player
    val currentId = if (_gameBoardState.value.currentUserTurnId == _userId.value) _friendUserId.value else _userId.value
    cloudRepository.updateGameBoard(
        gameSessionKey = _gameSessionId.value,
        gameBoard = _gameBoardState.value.copy(
            currentUserTurnId = currentId,
            isUpdatedAtLeastOnce = true
        )
    )

}
