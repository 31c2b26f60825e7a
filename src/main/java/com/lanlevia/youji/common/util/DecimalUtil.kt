/*
 * Turns each Number into a BigDecimal through its toString, so values are exact decimals, and
 * returns the result as a string. add and subtract round down to two decimals, multiply rounds
 * down to a whole number, and divide rounds half up to two decimals.
 */
package com.lanlevia.youji.common.util

import java.math.BigDecimal
import java.math.RoundingMode

object DecimalUtil {
    fun add(number1:Number,number2:Number):String{
        val ret = BigDecimal(number1.toString())
            .add(BigDecimal(number2.toString()))
            .setScale(2, RoundingMode.FLOOR)
            .toString()
        return ret
    }

    fun subtract(number1:Number,number2:Number):String{
        val ret = BigDecimal(number1.toString())
            .subtract(BigDecimal(number2.toString()))
            .setScale(2, RoundingMode.FLOOR)
            .toString()
        return ret
    }

    fun multiply(number1:Number,number2:Number):String{
        val ret = BigDecimal(number1.toString())
            .multiply(BigDecimal(number2.toString()))
            .setScale(0, RoundingMode.FLOOR)
            .toString()
        return ret
    }

    fun divide(number1:Number,number2:Number):String{
        val ret = BigDecimal(number1.toString()).divide(BigDecimal(number2.toString()),2, BigDecimal.ROUND_HALF_UP).toString()
        return ret
    }
}
