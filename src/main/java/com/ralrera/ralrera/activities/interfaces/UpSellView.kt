/*
 * Declares an up-sell view that exposes its hosting AppCompatActivity and a price refresh call.
 */
package com.ralrera.ralrera.activities.interfaces

import androidx.appcompat.app.AppCompatActivity
import com.ralrera.ralrera.library.interfaces.VSActivityView

interface UpSellView : VSActivityView {
    val activity: AppCompatActivity
    fun updatePrice()
}
