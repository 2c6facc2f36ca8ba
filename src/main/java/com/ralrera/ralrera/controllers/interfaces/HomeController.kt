/*
 * Contract for the home screen's parent controller. It holds the current navigation index, the
 * unread-notification flag and the active mobile banner. It supplies the root fragments behind the
 * navigation, and it finds, shows, acts on and removes banners by location, including removing
 * them from local storage.
 */
package com.ralrera.ralrera.controllers.interfaces

import androidx.fragment.app.Fragment
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.library.interfaces.VSParentController
import com.ralrera.ralrera.models.MobileBanner

interface HomeController : VSParentController {

    /**
     * Nullable, so an implementation may have no selected index yet.
     */
    var currentIndex: Int?
    var unreadNotifications: Boolean
    var mobileBanner: MobileBanner?

    val initialIndex: Int
    val initialTitle: String
    val numberOfRootFragments: Int
    fun getRootFragment(index: Int): Fragment

    fun directToNotificationCenter()
    fun selectNavIndex(index: Int)
    fun getMobileBannerByLocation(location: String): MobileBanner?
    fun displayBanner(location: String, adapterItems: ArrayList<RecyclerItem>? = null): MobileBanner?
    fun getBanners()
    /**
     * newBanner defaults to null, so callers may invoke this without a banner.
     */
    fun handleBannerAction(newBanner: MobileBanner? = null)
    fun share()
    fun onNavItemSelected(menuId: Int, title: String): Boolean
    fun removeBanner()
    fun removeBannerFromLocalStorage(banner: MobileBanner)
}
