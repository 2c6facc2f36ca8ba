/*
 * Holds a title, color resource id and text, each assigned once in init and read-only afterwards.
 */
package com.ralrera.ralrera.models

class MacroAdapterCell (title: String, colorResId: Int, text: String){
    val title: String
    val colorResId: Int
    val text: String

    init {
        this.title = title
        this.colorResId = colorResId
        this.text = text
    }
}
