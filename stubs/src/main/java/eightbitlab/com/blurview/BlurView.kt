@file:Suppress("UNUSED_PARAMETER")

package eightbitlab.com.blurview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Stand-in for BlurView's view: a plain container that draws its children over no blur. It takes
 * the setup chain that the code calls; the blur it describes is not rendered.
 */
class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun setupWith(rootView: ViewGroup): BlurView = this

    fun setFrameClearDrawable(frameClearDrawable: Drawable?): BlurView = this

    fun setBlurAlgorithm(algorithm: RenderScriptBlur): BlurView = this

    fun setBlurRadius(radius: Float): BlurView = this

    fun setHasFixedTransformationMatrix(hasFixedTransformationMatrix: Boolean): BlurView = this
}
