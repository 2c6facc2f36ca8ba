/*
 * Common contract for widget data providers: resolve() builds a widget's starting data and returns
 * it untyped as Any.
 */
package com.ralrera.ralrera.widgets.dataResolvers

import java.io.Serializable

interface DataResolver : Serializable {

    fun resolve(): Any

}
