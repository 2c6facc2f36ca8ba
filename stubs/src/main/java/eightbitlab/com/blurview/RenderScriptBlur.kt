@file:Suppress("UNUSED_PARAMETER")

package eightbitlab.com.blurview

import android.content.Context

/** Stand-in for BlurView's RenderScript blur algorithm: a name for the blur that BlurView does not render. */
class RenderScriptBlur(context: Context)
