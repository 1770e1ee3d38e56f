/*
 * Shortens an ID string: input longer than ten characters becomes its last five characters,
 * prefixed by three letters mapped from its last three characters, while shorter input passes
 * through unchanged.
 */
package com.garrenor.tictactoe.common.functionality

object Generate {

    fun uniqueId(data: String): String {
        if (data.length <= 10) {
            return data
        }
        // Example: "123456789012" keeps "89012", maps "012" to "AXF", and returns "AXF89012", so
        // long input always gives eight characters.
        var part3 = data.substring(data.length - 5, data.length)
        val part4 = data.substring(data.length - 3, data.length)
        part3 = getUniqueCharacters(part4) + part3
        return part3
    }

    private fun getUniqueCharacters(data: String): String {
        var characters = ""
        for (digit in data) {
            characters += getCharacterKey(digit)
        }
        return characters
    }

    /**
     * Each digit maps to its own fixed letter, and any non-digit character maps to P.
     */
    private fun getCharacterKey(digit: Char): Char {
        when (digit) {
            '0' -> {
                return 'A'
            }

            '1' -> {
                return 'X'
            }

            '2' -> {
                return 'F'
            }

            '3' -> {
                return 'D'
            }

            '4' -> {
                return 'R'
            }

            '5' -> {
                return 'N'
            }

            '6' -> {
                return 'Y'
            }

            '7' -> {
                return 'Q'
            }

            '8' -> {
                return 'W'
            }

            '9' -> {
                return 'T'
            }

            else -> {
                return 'P'
            }
        }

    }

}
