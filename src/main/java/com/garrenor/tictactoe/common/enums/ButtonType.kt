/*
 * Names two button kinds, ACCEPT and REQUEST, with no extra data.
 */
package com.garrenor.tictactoe.common.enums

enum class ButtonType {
    ACCEPT,
    REQUEST
}
