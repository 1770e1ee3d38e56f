/*
 * JSON serializer for settings, falling back to SettingDataStore().
 */
package com.garrenor.tictactoe.goonline.datastore.setting

import com.garrenor.tictactoe.goonline.datastore.JsonSerializer

val GameSettingSerializer = JsonSerializer(SettingDataStore(), SettingDataStore.serializer())
