/*
 * Turns a price into plain decimal text without trailing zeros, e.g. 129.50 gives "129.5", and
 * toPlainString avoids exponent forms such as "1E+2" for 100.
 */
package com.norviza.shoppingguide.util.format;

import java.math.BigDecimal;

/**
 * 价格格式化:去掉末尾的0,如9.90为"9.9",10.00为"10"
 */
public class PriceFormatter {

    public static String format(double price) {
        return BigDecimal.valueOf(price).stripTrailingZeros().toPlainString();
    }
}
