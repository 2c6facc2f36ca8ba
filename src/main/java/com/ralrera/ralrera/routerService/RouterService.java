package com.ralrera.ralrera.routerService;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.ralrera.ralrera.controllers.interfaces.HomeController;

/**
 * Keeps a deep link until Home can open it, and the UTM campaign and content of the last link for
 * the purchases that follow. Written in Java so that callers may use either the getters or the
 * property form (route, utmCampaign, hasPendingRoute...).
 */
public interface RouterService {
    @Nullable
    Uri getRoute();

    /**
     * Sets the pending route; a link also replaces the UTMs with its utm_campaign and utm_content.
     */
    void setRoute(@Nullable Uri route);

    boolean getHasPendingRoute();

    @Nullable
    String getUtmCampaign();

    @Nullable
    String getUtmContent();

    /**
     * The ability whose sales page (or program, when owned) the Programs tab should open.
     */
    @Nullable
    String getSalesPageRoute();

    void clearSalesPageRoute();

    void resetUTMs();

    /**
     * Opens the pending route from Home, once: the route is cleared as it is read.
     */
    void linkToPageIfNeeded(HomeController parent);

    /**
     * Asks Facebook for the link that led to this install; when there is one it becomes the
     * pending route.
     */
    void checkForDeferredDeepLinks();
}
