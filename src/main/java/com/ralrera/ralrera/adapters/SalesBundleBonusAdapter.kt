/*
 * Binds each MobileSalesPageBonus to a row with a Glide-loaded image, a numbered heading drawn in
 * titleColor, an optional "Normally" price, a title and a description. The heading number comes
 * from the adapter position, not from any field of the bonus, so it follows list order. titleColor
 * is a colour resource id that is resolved through the adapter's context on every bind.
 */
package com.ralrera.ralrera.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralrera.ralrera.R
import com.ralrera.ralrera.extentions.toCurrencyString
import com.ralrera.ralrera.library.util.diskCaching
import com.ralrera.ralrera.models.MobileSalesPageBonus

class SalesBundleBonusAdapter(private val context: Context, private val bonuses: ArrayList<MobileSalesPageBonus>, @ColorRes private val titleColor: Int) :
        RecyclerView.Adapter<SalesBundleBonusAdapter.BonusesViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusesViewHolder {
        return BonusesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_sales_bundle_bonus_adapter, parent, false))
    }

    override fun onBindViewHolder(holder: BonusesViewHolder, position: Int) {
        val bonus = bonuses[position]
        Glide.with(context).load(bonus.imageUrl).diskCaching().into(holder.image)
        // For example, position 0 shows "Free Bonus #1:" and position 2 shows "Free Bonus #3:".
        val text = "Free Bonus #${position + 1}:"
        holder.bonusCount.text = text
        holder.bonusCount.setTextColor(ContextCompat.getColor(context, titleColor))
        // A missing price, or one that converts to 0.0, hides the view. Visibility is reset on
        // both branches because holders are recycled.
        if (bonus.normalPrice == null || bonus.normalPrice?.toDouble() == 0.0) {
            holder.normalPrice.visibility = View.GONE
        } else {
            holder.normalPrice.visibility = View.VISIBLE
            // The price is formatted by toCurrencyString(true) and then wrapped in "(Normally …)".
            val price = "(Normally ${bonus.normalPrice?.toCurrencyString(true)})"
            holder.normalPrice.text = price
        }
        holder.title.text = bonus.title
        holder.description.text = bonus.description
    }

    override fun getItemCount() = bonuses.size

    class BonusesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: AppCompatImageView = view.findViewById(R.id.sales_bundle_bonus_image_view)
        val bonusCount: AppCompatTextView = view.findViewById(R.id.sales_bundle_bonus_bonus_count)
        val normalPrice: AppCompatTextView = view.findViewById(R.id.sales_bundle_bonus_normal_price_text_view)
        val title: AppCompatTextView = view.findViewById(R.id.sales_bundle_bonus_title_text_view)
        val description: AppCompatTextView = view.findViewById(R.id.sales_bundle_bonus_description_text_view)
    }
}
