package com.garrenor.tictactoe.common.enums

/**
 * Lists the languages the game can be set to use.
 */
enum class GameLanguage {
    ENGLISH,
    HINDI,
    MARATHI,
    TELGU,
    RUSSIAN,
    KANNADA,
    ARABIC,
    CHINESE,
    MANDORIAN,
    KOREAN
}
