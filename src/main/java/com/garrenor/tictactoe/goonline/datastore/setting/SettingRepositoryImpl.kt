/*
 * Exposes stored settings as a flow. An update replaces the whole stored value with the one given,
 * whatever was stored before.
 */
package com.garrenor.tictactoe.goonline.datastore.setting

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

class SettingRepositoryImpl(private val dataStore: DataStore<SettingDataStore>) : SettingRepository {
    override suspend fun getGameSetting(): Flow<SettingDataStore> = dataStore.data

    override suspend fun updateGameSetting(settingDataStore: SettingDataStore) {
        dataStore.updateData { settingDataStore }
    }
}
