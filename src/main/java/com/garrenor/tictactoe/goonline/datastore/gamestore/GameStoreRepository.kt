/*
 * Wraps the DataStore for this device's online state. gameStore emits the whole stored value, and
 * each update replaces one field through updateData, whose read-modify-write keeps the other
 * fields as they are.
 */
package com.garrenor.tictactoe.goonline.datastore.gamestore

import androidx.datastore.core.DataStore
import com.garrenor.tictactoe.goonline.data.models.GameBoard
import com.garrenor.tictactoe.goonline.data.models.Playground
import com.garrenor.tictactoe.goonline.data.models.UserProfile
import kotlinx.coroutines.flow.Flow

/**
 * This device's copy of its online profile, playground and current board.
 */
class GameStoreRepository(private val dataStore: DataStore<GameDataStore>) {
    val gameStore: Flow<GameDataStore> = dataStore.data

    suspend fun updateUserProfile(userProfile: UserProfile) = dataStore.updateData { it.copy(userProfile = userProfile) }

    suspend fun updatePlayground(playground: Playground) = dataStore.updateData { it.copy(playGround = playground) }

    /**
     * CloudRepository's board listener calls this for every board it receives.
     */
    suspend fun updateBoardState(gameBoard: GameBoard) = dataStore.updateData { it.copy(boardState = gameBoard) }
}
