/*
 * Reads settings as a flow and writes them back as one whole record.
 */
package com.garrenor.tictactoe.goonline.datastore.setting

import kotlinx.coroutines.flow.Flow

interface SettingRepository {
    suspend fun getGameSetting(): Flow<SettingDataStore>
    suspend fun updateGameSetting(settingDataStore: SettingDataStore)
}
