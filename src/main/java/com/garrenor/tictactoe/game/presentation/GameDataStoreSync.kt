package com.garrenor.tictactoe.game.presentation

import android.util.Log
import com.garrenor.tictactoe.game.domain.usecase.GameUsecase
import com.garrenor.tictactoe.goonline.datastore.gamestore.GameDataStore

/**
 * Runs from GameFragment.onCreate for each GameDataStore value.
 * Pushes the stored values into the game ViewModel and refreshes playground
 * and board info from the cloud repository.
 */
class GameDataStoreSync(private val fragment: GameFragment) {

    suspend fun sync(store: GameDataStore) {
        val viewModel = fragment.viewModel
        // A missing profile still sends an update, with an empty user id.
        viewModel.onEvent(GameUsecase.UpdateUserId(store.userProfile?.userId ?: ""))
        // Without a stored playground, the user is treated as in a game.
        val isInGame = store.playGround?.inGame ?: true
        viewModel.onEvent(GameUsecase.OnUpdateInGameInfo(isInGame))
        // Reads the id back from the ViewModel, after the update event above.
        fragment.cloudRepository.fetchPlaygroundInfoAndStore(
            viewModel.userId.value
        )
        fragment.cloudRepository.fetchGameBoardInfoAndStore(
            viewModel.gameSessionId.value
        )
        Log.i(
            "BPLAY_AGAIN",
            "onCreate: Board State ${store.boardState}"
        )
        store.boardState?.let { viewModel.gameBoardUpdate(it) }
        store.playGround?.let { viewModel.playGroundUpdate(it) }
    }
}
