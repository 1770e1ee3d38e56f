/*
 * Holds the game snapshot that is persisted through Jetpack DataStore, which GameStoreSerializer
 * writes to game-store.json.
 */
package com.garrenor.tictactoe.goonline.datastore.gamestore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.garrenor.tictactoe.goonline.data.models.GameBoard
import com.garrenor.tictactoe.goonline.data.models.Playground
import com.garrenor.tictactoe.goonline.data.models.UserProfile
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a store with nothing saved yet can still be an empty instance.
 */
@Serializable
data class GameDataStore(
    val userProfile: UserProfile? = null,
    val playGround: Playground? = null,
    val boardState: GameBoard? = null
)

/**
 * The dataStore delegate keeps one DataStore per process for this file, so each Context uses the
 * same instance.
 */
val Context.gameStore: DataStore<GameDataStore> by dataStore(
    fileName = "game-store.json",
    serializer = GameStoreSerializer
)
