/*
 * Contract for a controller with nested menu items and local storage that handles adapter clicks
 * and presents an article list per section.
 */
package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.models.VSNestedMenuItem
import com.ralrera.ralrera.storage.LocalStorage
import java.util.ArrayList

interface VSUSlideController : VSController, AdapterClickListener {

    val menuItems: ArrayList<VSNestedMenuItem>
    val storageService: LocalStorage
    /**
     * The only property here that callers can set.
     */
    var tabIndex: Int
    fun presentArticleList(section: Int)

}
