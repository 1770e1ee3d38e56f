/*
 * Names the three board sizes, from three-by-three to five-by-five.
 */
package com.garrenor.tictactoe.common.enums

enum class BoardType {
    THREEX3,
    FOURX4,
    FIVEX5
}
