/*
 * An emoji drawable id and whether a player has picked it.
 */
package com.garrenor.tictactoe.common.state

data class EmojiState(
    val emojiResourceId: Int,
    val isSelected: Boolean = false
)
