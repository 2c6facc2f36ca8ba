package com.ralrera.ralrera.activities.interfaces

import androidx.appcompat.app.AppCompatActivity
import com.ralrera.ralrera.library.interfaces.VSActivityView

/**
 * SalesPageView - An object which presents most of the functionality of
 * the SalesPageActivity.
 *
 */

interface SalesPageView: VSActivityView {
    /**
     * Implementers must supply the hosting AppCompatActivity as a non-null, read-only property.
     */
    val activity: AppCompatActivity
    fun update()
}
