/*
 * Numeric helpers: rounding a double up to two decimal places, and making Int values from the
 * clock plus a shared counter.
 */
package com.telvivo.maker.app.photo.editor.collageart.utils

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

object EditUtils {
    private val atomicInteger = AtomicInteger(0)

    fun roundOffDecimal(number: Double): Double {
        val df = DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT))
        df.roundingMode = RoundingMode.CEILING
        return df.format(number).toDouble()
    }

    fun getNextUniqueValue(): Int {
        // toInt keeps only the low 32 bits of the sum, so the result can be negative.
        return (System.currentTimeMillis() + atomicInteger.incrementAndGet()).toInt()
    }

}
