/*
 * Models each settings event as a sealed subtype carrying its payload: a setting type, an on/off
 * flag, or a clicked language or color index.
 */
package com.garrenor.tictactoe.setting.usecase

import com.garrenor.tictactoe.common.enums.SettingType

/**
 * Sealed, so a when over these events needs no else branch once every subtype is handled.
 */
sealed class SettingUseCase{
    data class OnUpdateSettingType(val settingType: SettingType):SettingUseCase()
    data class OnMusicToggle(val toggle:Boolean):SettingUseCase()
    data class OnSoundToggle(val toggle:Boolean):SettingUseCase()
    data class OnNotificationToggle(val toggle:Boolean):SettingUseCase()
    data class OnVibrationToggle(val toggle:Boolean):SettingUseCase()
    data class OnLanguageClickEvent(val langIndex:Int):SettingUseCase()
    data class OnColorClickEvent(val colorIndex:Int):SettingUseCase()
}
