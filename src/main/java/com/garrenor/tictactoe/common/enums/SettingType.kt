package com.garrenor.tictactoe.common.enums

/**
 * Lists the settings a player can change, such as sound or language.
 */
enum class SettingType {
    MUSIC,
    SOUND,
    VIBRATION,
    NOTIFICATION,
    COLOR,
    LANGUAGE
}
