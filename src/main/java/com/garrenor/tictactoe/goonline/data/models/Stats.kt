/*
 * One player's statistics record, which can also carry a list of other Stats records.
 */
package com.garrenor.tictactoe.goonline.data.models

/**
 * Every field has a default, so Stats() builds an empty, zeroed record.
 */
data class Stats(
    val userId: String ="",
    val username: String = "",
    val rank: Long = 0,
    val level: Int = 0,
    val playTime: Int = 0,
    val wins: Int = 0,
    val lose: Int = 0,
    val topPlayersList : List<Stats> = listOf()
)
