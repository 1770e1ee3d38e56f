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
import kotlinx.coroutines.launch

class SettingViewModel(private val settingRepository: SettingRepository) : ViewModel() {
    val setting = mutableStateOf(SettingDataStore())
    val settingType = mutableStateOf<SettingType?>(null)

    init {
        viewModelScope.launch {
            settingRepository.getGameSetting().collect { setting.value = it }
        }
    }

    fun onEvent(event: SettingUseCase) {
        val current = setting.value
        when (event) {
            is SettingUseCase.OnUpdateSettingType -> settingType.value = event.settingType
            is SettingUseCase.OnMusicToggle -> update(current.copy(music = event.toggle))
            is SettingUseCase.OnSoundToggle -> update(current.copy(sound = event.toggle))
            is SettingUseCase.OnNotificationToggle -> update(current.copy(notification = event.toggle))
            is SettingUseCase.OnVibrationToggle -> update(current.copy(vibration = event.toggle))
            is SettingUseCase.OnLanguageClickEvent -> update(current.copy(language = GameLanguage.entries[event.langIndex]))
            is SettingUseCase.OnColorClickEvent -> update(current.copy(theme = GameTheme.entries[event.colorIndex]))
        }
    }

    private fun update(settingDataStore: SettingDataStore) {
        setting.value = settingDataStore
        viewModelScope.launch { settingRepository.updateGameSetting(settingDataStore) }
    }
}
