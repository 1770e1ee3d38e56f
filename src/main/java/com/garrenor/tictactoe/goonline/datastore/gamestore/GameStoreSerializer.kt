/*
 * JSON serializer for the game store, falling back to GameDataStore().
 */
package com.garrenor.tictactoe.goonline.datastore.gamestore

import com.garrenor.tictactoe.goonline.datastore.JsonSerializer

val GameStoreSerializer = JsonSerializer(GameDataStore(), GameDataStore.serializer())
