/*
 * Pairs a list of items of any type with one ApiMeta value.
 */
package com.ralrera.ralrera.models

import java.util.ArrayList

data class DataMetaResponse<T>(val data: ArrayList<T>, val meta: ApiMeta)
