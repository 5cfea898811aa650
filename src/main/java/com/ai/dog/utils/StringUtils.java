package com.ai.dog.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtils {

    /**
     * An amount with at most two decimals and no trailing zeros: 0.01, 30, 19.9.
     */
    public static String getAmountText(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
