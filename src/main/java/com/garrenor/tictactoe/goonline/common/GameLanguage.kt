/*
 * Fixed set of language choices, declared as plain enum constants.
 */
package com.garrenor.tictactoe.goonline.common

enum class GameLanguage{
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
