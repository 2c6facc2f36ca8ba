/*
 * Formats to two decimals in the default locale; showSymbol adds a prefix, e.g. "$3.50".
 */
package com.ralrera.ralrera.extentions

import java.math.BigDecimal

fun BigDecimal.toCurrencyString(showSymbol: Boolean = false, symbol: String = "$") =
    "%.2f"
        .format(this).let {
            if (showSymbol) symbol + it
            else it
        }
