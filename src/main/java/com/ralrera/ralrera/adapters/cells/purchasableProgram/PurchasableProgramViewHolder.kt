/*
 * Fills one purchasable-program row from a PurchasableProgram. It sets the title, a subtitle
 * chosen by setSubtitle, an "Open" or "Get" label based on ownership, the bundle tag, and the
 * image loaded through Glide.
 */
package com.ralrera.ralrera.adapters.cells.purchasableProgram

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralrera.ralrera.R
import com.ralrera.ralrera.constants.ProgramMap
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.library.util.diskCaching
import com.ralrera.ralrera.models.PurchasableProgram

class PurchasableProgramViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val title           = view.findViewById<AppCompatTextView>(R.id.purchasable_program_adapter_title_text_view)
    private val subtitle        = view.findViewById<AppCompatTextView>(R.id.purchasable_program_adapter_sub_title_text_view)
    private val image           = view.findViewById<AppCompatImageView>(R.id.purchasable_program_adapter_image_view)
    private val buttonTitle     = view.findViewById<AppCompatTextView>(R.id.purchasable_program_get_text_view)
    private val bundleDisplay   = view.findViewById<AppCompatTextView>(R.id.purchasable_program_bundle_text_view)

    fun bind(item: PurchasableProgram) {
        title.text          = item.program.title
        subtitle.text       = setSubtitle(item)
        buttonTitle.text    = if (item.isOwned) "Open" else "Get"

        // INVISIBLE rather than GONE keeps the tag's space, so rows with and without the tag line
        // up alike.
        bundleDisplay.visibility = if (item.shouldDisplayBundleTag) View.VISIBLE else View.INVISIBLE

        // The uri is preferred over the url, as in the owned card. The target height is whatever
        // height the image view has at the moment bind runs.
        Glide.with(itemView)
             .load(item.program.image.uri ?: item.program.image.url)
             .diskCaching()
             .override(0, image.height)
             .into(image)
    }

    /**
     * Falls back in order: the sales page's short description, then the ability description from
     * ProgramMap, then the home and gym training string. A null salesPage and a null
     * shortDescription both move on to the next choice.
     */
    private fun setSubtitle(item: PurchasableProgram): String {
        return item.salesPage?.shortDescription ?: ProgramMap.descriptions[item.program.ability] ?: VSSystem.getString(R.string.home_and_gym_training)
    }
}
