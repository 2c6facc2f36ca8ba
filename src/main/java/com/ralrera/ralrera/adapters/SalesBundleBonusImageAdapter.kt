/*
 * Shows only the images of a list of MobileSalesPageBonus, one image per row, loaded with Glide
 * through the diskCaching extension into the row's image view. No other field of the bonus is
 * read, and the list size gives the item count.
 */
package com.ralrera.ralrera.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralrera.ralrera.R
import com.ralrera.ralrera.library.util.diskCaching
import com.ralrera.ralrera.models.MobileSalesPageBonus

class SalesBundleBonusImageAdapter(private val bonuses: ArrayList<MobileSalesPageBonus>) :
        RecyclerView.Adapter<SalesBundleBonusImageAdapter.BonusImageViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusImageViewHolder {
        return BonusImageViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_sales_bundle_bonus_image_adapter, parent, false))
    }

    override fun onBindViewHolder(holder: BonusImageViewHolder, position: Int) {
        // Glide is tied to the image view's own context, so this adapter needs no Context
        // argument.
        Glide.with(holder.image.context)
                .load(bonuses[position].imageUrl)
                .diskCaching()
                .into(holder.image)
    }

    override fun getItemCount() = bonuses.size

    class BonusImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: AppCompatImageView = view.findViewById(R.id.sales_bundle_bonus_image_view)
    }
}
