package com.ralrera.ralrera.library.system

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import androidx.annotation.StringRes
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.environment.Env

/**
 * Small helpers over the Android system: strings, sizes, and the outside apps the app hands off
 * to (browser, mail, share, Play Store).
 */
object VSSystem {

    fun getString(@StringRes resId: Int): String = VSApp.context.getString(resId)

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String = VSApp.context.getString(resId, *formatArgs)

    /**
     * For example 10 dp on a density of 3.0 gives 30 px.
     */
    fun dpToPX(dp: Int): Int = (dp * VSApp.context.resources.displayMetrics.density).toInt()

    val statusBarHeightPx: Int
        get() = systemDimension("status_bar_height")

    val systemNavBarHeightPx: Int
        get() = systemDimension("navigation_bar_height")

    /**
     * True for a link to the app's S3 bucket or to the environment's asset host.
     */
    fun isS3Url(url: String): Boolean {
        val s3Url = Env.current.s3Url
        return url.contains("s3.amazonaws.com") || (s3Url.isNotEmpty() && url.startsWith(s3Url))
    }

    fun isCloudFrontUrl(url: String): Boolean = Uri.parse(url).host?.endsWith("cloudfront.net") == true

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    fun clearCookies(context: Context) {
        CookieManager.getInstance().apply {
            removeAllCookies(null)
            flush()
        }
    }

    fun hideSoftKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = activity.currentFocus ?: activity.window.decorView
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun launchExternalBrowser(activity: Activity, url: String) {
        start(activity, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun launchPlayStore(context: Context, packageName: String) {
        try {
            context.startActivity(newTask(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))))
        } catch (e: ActivityNotFoundException) {
            start(context, Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    fun email(context: Context, address: String, subject: String = "", message: String = "") {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, message)
        }
        start(context, intent)
    }

    /**
     * Shares the app's download link.
     */
    fun share(activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, Env.SHARE_LINK)
        }
        start(activity, Intent.createChooser(intent, null))
    }

    private fun systemDimension(name: String): Int {
        val resources = VSApp.context.resources
        val id = resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /**
     * A context that is not an activity can only start an activity in a new task.
     */
    private fun newTask(context: Context, intent: Intent): Intent =
        if (context is Activity) intent else intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /**
     * Does nothing when no app on the device handles the intent.
     */
    private fun start(context: Context, intent: Intent) {
        try {
            context.startActivity(newTask(context, intent))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
