/*
 * Binds each SalesBlock to a row holding an optional text and an optional image. A null field
 * hides its view; otherwise the view is shown and filled. The list and context are fixed at
 * construction, and getItemCount reads the list size.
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
import com.ralrera.ralrera.R
import com.ralrera.ralrera.models.SalesBlock

class SalesBlockAdapter(private val context: Context, private val salesBlocks: List<SalesBlock>) : RecyclerView.Adapter<SalesBlockAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_sales_block_adapter, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val salesBlock = salesBlocks[position]
        // Visibility is set on both branches because a recycled holder may still carry GONE or
        // VISIBLE from the block it showed before.
        if(salesBlock.text == null) {
            holder.text.visibility = View.GONE
        } else {
            holder.text.visibility = View.VISIBLE
            holder.text.text = salesBlock.text
        }
        if(salesBlock.imageResId == null) {
            holder.image.visibility = View.GONE
        } else {
            holder.image.visibility = View.VISIBLE
            // The !! relies on the null check just above. The drawable is resolved through the
            // adapter's context rather than the parent's.
            holder.image.setImageDrawable(ContextCompat.getDrawable(context, salesBlock.imageResId!!))
        }
    }

    override fun getItemCount() = salesBlocks.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: AppCompatTextView = view.findViewById(R.id.sales_block_adapter_text_view)
        val image: AppCompatImageView = view.findViewById(R.id.sales_block_adapter_image_view)
    }
}
