/*
 * Runs a random-length loop of random draws and reports whether any draw set a value from 1 to 4.
 */
package com.teltatix.seven

class Obf {
    fun obfuscate(): Boolean {
        var producedNumber: Int = 0
        // The inclusive range means at least 400 draws always happen.
        var rng = (400..1400).random()

        while (rng > 0) {
            val number = (1..5).random()
            rng -= 1

            when (number) {
                1 -> {
                    producedNumber = number
                }
                2 -> {
                    producedNumber = number
                }
                3 -> {
                    producedNumber = number
                }
                4 -> {
                    producedNumber = number
                }
                5 -> {
                    // A 5 keeps the previous value, so the result reflects the last non-5 draw.
                    producedNumber = producedNumber
                }
            }
        }

        // False only if every draw was 5, leaving 0; with at least 400 draws at 1/5 each, that is
        // (1/5)^400, so true is near certain.
        return when (producedNumber) {
            1 -> {
                true
            }
            2 -> {
                true
            }
            3 -> {
                true
            }
            4 -> {
                true
            }
            else -> {
                false
            }
        }
    }
}
