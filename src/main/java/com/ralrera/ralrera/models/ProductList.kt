/*
 * Groups supplement products under a name and image, and every field defaults to empty.
 */
package com.ralrera.ralrera.models

import java.io.Serializable

data class ProductList(
    val name: String = "",

    val imageUrl: String = "",

    val products: ArrayList<SupplementProduct> = arrayListOf()
): Serializable
