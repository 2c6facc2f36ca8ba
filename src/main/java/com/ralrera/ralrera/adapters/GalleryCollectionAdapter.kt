/*
 * Shows gallery images in a RecyclerView, loading each one with Glide from its URL plus the access
 * id as a query parameter. Binding sets the holder's image and uri, and the uri setter starts a
 * load only once the image view has a nonzero size; otherwise the first layout change starts it.
 * Each load shows the spinner, clears any earlier Glide request on the view, and sizes the request
 * to the view's measured height. Glide callbacks hide the spinner and, on failure, paint a
 * brand-blue background. Clicks on the row or the more button report the bound image and its
 * position.
 */
package com.ralrera.ralrera.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralrera.ralrera.R
import com.ralrera.ralrera.models.GalleryImage

/**
 * Adapter showing a collection of gallery images loaded with Glide.
 *
 * @param images List<GalleryImage>: images to display
 * @param accessID String: access id appended to each image URL
 * @param listener OnItemClickListener: notified when the user clicks an image or its more button
 */
class GalleryCollectionAdapter(
    private val context: Context,
    private var images: List<GalleryImage>,
    private var accessID: String,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<GalleryCollectionAdapter.CollectionImageViewHolder>() {

    interface OnItemClickListener {
        fun onItemClicked(galleryImage: GalleryImage, position: Int, wasMoreClicked: Boolean = false)
    }

    inner class CollectionImageViewHolder(view: View)
        : RecyclerView.ViewHolder(view), View.OnClickListener, View.OnLayoutChangeListener,
        RequestListener<Drawable>
    {

        var image: GalleryImage? = null
        private val profileImage: AppCompatImageView = view.findViewById(R.id.gallery_adapter_image_view)
        /**
         * Kept so each new load can restore the background that onLoadFailed may have replaced
         * with a solid color.
         */
        private val defaultBackground: Drawable? = profileImage.background
        private val loadingIndicator: ProgressBar = view.findViewById(R.id.gallery_progress_bar_view)
        private val optionsButton: AppCompatImageView = view.findViewById(R.id.gallery_more_button_image_view)
        val profileIndicatorImageView: AppCompatImageView = view.findViewById(R.id.gallery_profile_indicator_image_view)

        /**
         * Last measured size of the image view; both stay 0 until the first layout pass, which
         * keeps the uri setter from loading.
         */
        private var width = 0
        private var height = 0

        var uri: String = ""
            set(value) {
                field = value
                // Before the first layout the target size is unknown, so the load is left to
                // onLayoutChange.
                if (width != 0 && height != 0) {
                    setImage()
                }
            }

        init {
            itemView.setOnClickListener(this)
            optionsButton.setOnClickListener(this)
            profileImage.addOnLayoutChangeListener(this)
        }

        private fun setImage() {
            loadingIndicator.visibility = View.VISIBLE
            profileImage.background = defaultBackground

            // A recycled holder may still have a request pending for its previous image; clearing
            // it first stops that old result from landing on the new item.
            Glide.with(profileImage).clear(profileImage)

            // The holder is its own listener, so the spinner is hidden whether the load succeeds
            // or fails.
            Glide.with(profileImage)
                .load(uri)
                .listener(this)
                .override(0, height)
                .into(profileImage)
        }

        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            val newWidth = right - left
            val newHeight = bottom - top
            // A relayout with the same bounds, for example 300 by 200 again, returns here so
            // repeated layouts do not restart the load.
            if (newWidth == width && newHeight == height) {
                return
            }
            width = newWidth
            height = newHeight
            // Reloads only when the size has actually changed.
            setImage()
        }

        override fun onClick(v: View?) {
            if (v == null) {
                return
            }

            // Only the more button sets the flag; a click on the row itself is reported as a plain
            // item click.
            val wasMoreClicked = v.id == R.id.gallery_more_button_image_view
            // Clicks before the first bind, while image is still null, are dropped.
            val image = this.image ?: return
            listener.onItemClicked(image, adapterPosition, wasMoreClicked)
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            profileImage.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBrandBlue))
            loadingIndicator.visibility = View.INVISIBLE
            // Returning false lets Glide go on with its normal failure handling for the target.
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            loadingIndicator.visibility = View.INVISIBLE
            // Returning false lets Glide set the loaded drawable on the view as usual.
            return false
        }
    }

    fun getGalleryImages(): List<GalleryImage> {
        return this.images
    }

    fun setGalleryImages(images: List<GalleryImage>) {
        this.images = images
        // The list reference is stored as given, so the adapter and the caller share the same
        // list.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_gallery_adapter, parent, false)
        return CollectionImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: CollectionImageViewHolder, position: Int) {
        val image = this.images[position]
        holder.image = image
        // Setting uri may start a load at once if the view already has a size; otherwise
        // onLayoutChange loads it later.
        holder.uri = image.url + "?access_id=" + accessID
        // Only images whose tag is exactly "avatar" show the profile indicator; for all others
        // GONE also removes it from the layout.
        holder.profileIndicatorImageView.visibility = if (image.tag == "avatar") View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int { return this.images.size }
}
