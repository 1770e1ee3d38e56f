package com.garrenor.tictactoe.goonline.datastore.gamestore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

/**
 * Keep this the only DataStore on game-store.json; DataStore allows one active instance per file.
 */
val Context.gameStore: DataStore<GameDataStore> by dataStore(
    fileName = "game-store.json",
    serializer = GameStoreSerializer
)
