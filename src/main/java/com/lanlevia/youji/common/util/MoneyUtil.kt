/*
 * Converts amounts between fen and yuan at a scale of 100 using DecimalUtil, so the results follow
 * its rounding rules.
 */
package com.lanlevia.youji.common.util

/**
 * 金额操作相关方法类
 */
object MoneyUtil {
    private val MONEY_SCALE = 100

    /**
     * 分转元      1100 ——> 11
     */
    fun fenToYuan(money:Long):Double{
        // divide gives two decimals rounded half up. For example, 1155 gives "11.55", which
        // becomes 11.55.
        val ret = DecimalUtil.divide(money,MONEY_SCALE)
        if(ret.length > 0){
            return ret.toDouble()
        }else{
            return 0.0
        }
    }

    /**
     * 元转分      11 ——> 1100
     *
     * @param money 单位元
     * @return 单位分
     */
    fun yuanToFen(money: Long): Long {
        val ret = DecimalUtil.multiply(money,MONEY_SCALE)
        if(ret.length > 0){
            return ret.toLong()
        }else{
            return 0
        }
    }

    /**
     * 元转分      "100.00" ——> 10000L
     *
     * @param data 单位元
     * @return 单位分
     */
    fun getStringYuanToFen(data: String): Long {
        var ret :Long = 0
        try{
            val number = data.toDouble()
            // The Double is turned back into a string, so "100.00" becomes 100.0. Times 100, that
            // is floored to "10000". Any parse failure gives 0.
            ret = DecimalUtil.multiply(number,MONEY_SCALE).toLong()
        }catch (e:Exception){
            ret = 0L
        }
        return ret
    }
}
