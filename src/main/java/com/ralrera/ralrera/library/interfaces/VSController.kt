/*
 * Lifecycle, result, click and refresh callbacks that a controller receives; every member has an
 * empty body, so implementers override only what they use.
 */
package com.ralrera.ralrera.library.interfaces

import android.content.Intent
import android.os.Bundle

interface VSController {

    fun onCreate() {}
    fun onViewCreated() {}
    fun onStart() {}
    fun onResume() {}
    fun onStop() {}
    fun onDestroy() {}
    fun onViewDestroy() {}

    fun onBackPressed() {}
    fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    fun setParams(bundle: Bundle?) {}

    fun onClick(id: Int) {}
    
    fun refresh(forceRefresh: Boolean = false) {}

    /**
     * Returns false unless overridden.
     */
    fun doesNeedRefresh(): Boolean { return false }

    fun toggleProgressBar(isEnabled: Boolean, backgroundResId: Int? = null) {}

}
