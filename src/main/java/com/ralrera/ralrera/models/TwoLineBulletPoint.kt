/*
 * A recycler list row with a title, an optional subtitle and an optional check color.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem

data class TwoLineBulletPoint(val title: String,
							  val subTitle: String? = null,
							  val checkColorId: Int? = null) : RecyclerItem {

	override val recyclerItemId: String get() {
		// Null parts are concatenated as the text null, so title Run with neither subtitle nor
		// color gives Runnullnull.
		return title + subTitle + checkColorId
	}
}
