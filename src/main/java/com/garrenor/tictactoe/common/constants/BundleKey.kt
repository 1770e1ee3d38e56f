/*
 * Holds the string keys for storing and reading values in argument bundles; each key's text equals
 * its constant name.
 */
package com.garrenor.tictactoe.common.constants

object BundleKey {
    const val PLAYER_COUNT = "PLAYER_COUNT"
    const val GAME_MODE = "GAME_MODE"
    const val BOARD_TYPE = "BOARD_TYPE"
    const val SETTING_TYPE = "SETTING_TYPE"
    const val SELECTED_LEVEL = "SELECTED_LEVEL"
    const val SESSION_ID = "SESSION_ID"
    const val USER_ID = "USER_ID"
    const val FRIEND_ID = "FRIEND_ID"
    const val EMOJI_LIST = "EMOJI_LIST"
    const val NEXT_DESTINATION = "NEXT_DESTINATION"
}
