/*
 * Fills a sales banner for one purchasable program: title, subtitle, a bundle flag, a "Get"/"Open"
 * label and a background image. initialize stores the program in mPurchasable, which load later
 * reads. The image can only be loaded once the view has a positive height. If initialize runs
 * before layout, load returns early, and onSizeChanged loads the image later with the measured
 * height.
 */
package com.ralrera.ralrera.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.ralrera.ralrera.R
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.constants.ProgramMap
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.library.util.diskCaching
import com.ralrera.ralrera.models.PurchasableProgram

class SalesBannerView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Null until initialize runs. While it is null, load does nothing.
     */
    private var mPurchasable: PurchasableProgram? = null

    private val backgroundImage: AppCompatImageView
    private val title: AppCompatTextView
    private val subtitle: AppCompatTextView
    private val buttonLabel: AppCompatTextView
    private val flagLabel: AppCompatTextView

    init {
        inflate(context, R.layout.component_sales_banner_view, this)

        backgroundImage = findViewById(R.id.sales_banner_view_background_image_view)
        title = findViewById(R.id.sales_banner_view_title_text_view)
        subtitle = findViewById(R.id.sales_banner_view_subtitle_text_view)
        buttonLabel = findViewById(R.id.sales_banner_view_get_button)
        flagLabel = findViewById(R.id.sales_banner_bundle_text_view)
    }

    /**
     * Covers the case where initialize ran before layout. This passes the banner's own new height,
     * not the image view's.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        load(
            h
        )
    }

    fun initialize(purchasable: PurchasableProgram) {
        mPurchasable = purchasable

        title.text = purchasable.program.title
        // Subtitle fallback order: the sales page short description, then the description mapped
        // to the program's ability, then a generic string.
        subtitle.text = purchasable.salesPage?.shortDescription
            ?: ProgramMap.descriptions[purchasable.program.ability]
                    ?: VSSystem.getString(
                R.string.home_and_gym_training
            )
        // INVISIBLE rather than GONE, so the flag's space stays reserved in the layout when there
        // is no bundle value.
        flagLabel.visibility = (if (purchasable.salesPage?.offerable?.bundleValue != null) VISIBLE else INVISIBLE)

        setButtonLabel()
        load(
            backgroundImage.height
        )
    }

    private fun setButtonLabel() {
        // A null purchasable or a null ownership flag both count as not owned, which shows "Get".
        buttonLabel.text = if (mPurchasable?.isOwned == true) "Open" else "Get"
    }

    private fun load(imageHeight: Int) {
        // A height of zero or less means the view is not measured yet. Skipping here avoids
        // requesting an image with no height.
        if (imageHeight <= 0) {
            return
        }

        mPurchasable?.let { purchasable ->
            Glide.with(VSApp.context).load(purchasable.program.image?.url).diskCaching()
                .override(0, imageHeight).into(backgroundImage)
        }
    }
}
