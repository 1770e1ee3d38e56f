/*
 * Stores the player's game preferences as one serializable record, with every toggle on, the blue
 * theme and English by default; the companion returns the DataStore that saves it.
 */
package com.garrenor.tictactoe.goonline.datastore.setting

import android.content.Context

import androidx.datastore.core.DataStore

import com.garrenor.tictactoe.goonline.common.GameLanguage
import com.garrenor.tictactoe.goonline.common.GameTheme

import kotlinx.serialization.Serializable

/**
 * Defaults let a fresh install start with a complete record and no stored file.
 */
@Serializable
data class SettingDataStore(
    val music: Boolean = true,
    val sound: Boolean = true,
    val vibration: Boolean = true,
    val notification: Boolean = true,
    val theme: GameTheme = GameTheme.THEME_BLUE,
    val language: GameLanguage = GameLanguage.ENGLISH,
) {
    companion object {
        private val settingDatastore:DataStore<SettingDataStore>? = null
        fun getDataStore(context: Context) = settingDatastore ?: context.settingStore
    }

}
