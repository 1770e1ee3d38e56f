/*
 * Binds a per-Context DataStore that saves settings to a JSON file through GameSettingSerializer.
 */
package com.garrenor.tictactoe.goonline.datastore.setting

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

val Context.settingStore:DataStore<SettingDataStore> by dataStore(
    fileName = "game-setting-store.json",
    serializer = GameSettingSerializer
)
