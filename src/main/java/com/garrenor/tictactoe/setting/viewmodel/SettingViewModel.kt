/*
 * Mirrors the stored game settings into Compose state and writes the user's changes back through
 * the repository. The collector started in init keeps `setting` following every value
 * getGameSetting emits. onEvent either sets the in-memory settingType or sends a toggle, language
 * or theme pick through update. Each update reads the latest stored value, applies the change and
 * writes the result back, all under a Mutex that every instance shares, so two quick taps never
 * both start from the same old value.
 */
package com.garrenor.tictactoe.setting.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrenor.tictactoe.common.enums.SettingType
import com.garrenor.tictactoe.goonline.common.GameLanguage
import com.garrenor.tictactoe.goonline.common.GameTheme
import com.garrenor.tictactoe.goonline.datastore.setting.SettingDataStore
import com.garrenor.tictactoe.goonline.datastore.setting.SettingRepository
import com.garrenor.tictactoe.setting.usecase.SettingUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SettingViewModel(private val settingRepository: SettingRepository) : ViewModel() {
    val setting = mutableStateOf(SettingDataStore())
    val settingType = mutableStateOf<SettingType?>(null)

    init {
        viewModelScope.launch {
            // The collector runs for the view model's whole life, and `setting` holds the default
            // SettingDataStore until the first stored value arrives.
            settingRepository.getGameSetting().collect { setting.value = it }
        }
    }

    fun onEvent(event: SettingUseCase) {
        // Language and theme events carry an index into the enum's entries, so an index outside
        // that range throws instead of storing anything.
        when (event) {
            is SettingUseCase.OnUpdateSettingType -> settingType.value = event.settingType
            is SettingUseCase.OnMusicToggle -> update { it.copy(music = event.toggle) }
            is SettingUseCase.OnSoundToggle -> update { it.copy(sound = event.toggle) }
            is SettingUseCase.OnNotificationToggle -> update { it.copy(notification = event.toggle) }
            is SettingUseCase.OnVibrationToggle -> update { it.copy(vibration = event.toggle) }
            is SettingUseCase.OnLanguageClickEvent -> update { it.copy(language = GameLanguage.entries[event.langIndex]) }
            is SettingUseCase.OnColorClickEvent -> update { it.copy(theme = GameTheme.entries[event.colorIndex]) }
        }
    }

    /**
     * Changes the stored settings one change at a time, each on the latest stored value,
     * across every settings screen.
     */
    private fun update(change: (SettingDataStore) -> SettingDataStore) {
        viewModelScope.launch {
            // Reading with first() inside the lock, instead of using setting.value, applies the
            // change to what is stored right now, even if the collector has not yet delivered the
            // last write.
            updateLock.withLock { settingRepository.updateGameSetting(change(settingRepository.getGameSetting().first())) }
        }
    }

    companion object {
        /**
         * Because the lock lives in the companion object, updates from separate SettingViewModel
         * instances also wait their turn.
         */
        private val updateLock = Mutex()
    }
}
