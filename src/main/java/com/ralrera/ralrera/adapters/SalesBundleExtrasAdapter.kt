/*
 * Binds each extra, held as a MobileSalesPageBonus, to a row with a Glide-loaded image, a title
 * and a description, and alternates the title colour by position. PostSurveyBundleColors supplies
 * the two colour resources, which are resolved through the adapter's context on each bind.
 */
package com.ralrera.ralrera.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralrera.ralrera.R
import com.ralrera.ralrera.library.util.diskCaching
import com.ralrera.ralrera.models.MobileSalesPageBonus
import com.ralrera.ralrera.models.PostSurveyBundleColors

class SalesBundleExtrasAdapter(private val context: Context, private val extras: ArrayList<MobileSalesPageBonus>, private val colors: PostSurveyBundleColors) :
        RecyclerView.Adapter<SalesBundleExtrasAdapter.ExtrasViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtrasViewHolder {
        return ExtrasViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_sales_bundle_extra_adapter, parent, false))
    }

    override fun onBindViewHolder(holder: ExtrasViewHolder, position: Int) {
        val extra = extras[position]
        Glide.with(context).load(extra.imageUrl).diskCaching().into(holder.image)
        // Even positions take extrasEvenColor and odd positions take extrasOddColor, so positions
        // 0, 2 and 4 share one colour and positions 1 and 3 share the other. The colour follows
        // the row's position, not the item itself.
        val titleColor = if((position % 2) == 0) colors.extrasEvenColor else colors.extrasOddColor
        // The chosen value is treated as a colour resource id and resolved with
        // ContextCompat.getColor.
        holder.title.setTextColor(ContextCompat.getColor(context, titleColor))
        holder.title.text = extra.title
        holder.description.text = extra.description
    }

    override fun getItemCount() = extras.size

    class ExtrasViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: AppCompatImageView = view.findViewById(R.id.sales_bundle_extra_image_view)
        val title: AppCompatTextView = view.findViewById(R.id.sales_bundle_extra_title_text_view)
        val description: AppCompatTextView = view.findViewById(R.id.sales_bundle_extra_description_text_view)
    }
}
