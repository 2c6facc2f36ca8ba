/*
 * Implements a compound gallery view that shows a title, an upload button, an arrow image, and
 * either a grid of at most four images or a "no photos" message. Each constructor inflates the
 * same layout and registers this view as the click listener of the arrow and upload children, so
 * their clicks arrive in onClick. They are then relayed to the listener stored by
 * setOnClickListener or initialize. Image taps travel from GalleryCollectionAdapter to
 * onItemClicked, which relays them to the item listener stored by initialize. The grid is only
 * filled once initialize is called.
 */
package com.ralrera.ralrera.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.GalleryCollectionAdapter
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.models.GalleryImage

/**
 * Acts as the adapter's item listener and as the click listener of its own child views, passing
 * both kinds of event outward to whichever listeners it currently stores.
 */
class GalleryComponent : ConstraintLayout, GalleryCollectionAdapter.OnItemClickListener,
    View.OnClickListener {

    private val recyclerView: RecyclerView
    private val titleTextView: AppCompatTextView
    private val uploadButton: IconButton
    private val arrowImage: AppCompatImageView
    private val noPhotosView: AppCompatTextView

    /**
     * Set only by initialize; it stays null until then, so image taps are dropped.
     */
    private var onItemClickListener: GalleryCollectionAdapter.OnItemClickListener? = null
    private var onClickListener: OnClickListener? = null

    companion object {
        /**
         * Caps how many images the grid shows: with this value of 4, a list of 10 images still
         * yields only 4 cells.
         */
        private const val MAX_DISPLAY_INDEX = 4
    }

    constructor(context: Context) : super(context) {
        // Inflating into this, with this as the parent, must come before the findViewById calls
        // below, which search the newly added children.
        View.inflate(context, R.layout.component_gallery_view, this)
        titleTextView = findViewById(R.id.gallery_component_title_text_view)
        recyclerView = findViewById(R.id.gallery_component_recycler_view)
        uploadButton = findViewById(R.id.gallery_component_upload_button)
        arrowImage = findViewById(R.id.gallery_component_arrow_button)
        noPhotosView = findViewById(R.id.gallery_component_no_photos_text_view)
        // Both children report to this component, so onClick can pass the actual child view on to
        // the outer listener.
        arrowImage.setOnClickListener(this)
        uploadButton.setOnClickListener(this)
        titleTextView.text = VSSystem.getString(R.string.gallery_frag_title)
    }

    /**
     * Used for XML inflation; attrs go only to the superclass, and no custom attributes are read
     * here.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(
        context,
        attrs
    ) {
        View.inflate(context, R.layout.component_gallery_view, this)
        titleTextView = findViewById(R.id.gallery_component_title_text_view)
        recyclerView = findViewById(R.id.gallery_component_recycler_view)
        uploadButton = findViewById(R.id.gallery_component_upload_button)
        arrowImage = findViewById(R.id.gallery_component_arrow_button)
        noPhotosView = findViewById(R.id.gallery_component_no_photos_text_view)
        arrowImage.setOnClickListener(this)
        uploadButton.setOnClickListener(this)
        titleTextView.text = VSSystem.getString(R.string.gallery_frag_title)
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, R.layout.component_gallery_view, this)
        titleTextView = findViewById(R.id.gallery_component_title_text_view)
        recyclerView = findViewById(R.id.gallery_component_recycler_view)
        uploadButton = findViewById(R.id.gallery_component_upload_button)
        arrowImage = findViewById(R.id.gallery_component_arrow_button)
        noPhotosView = findViewById(R.id.gallery_component_no_photos_text_view)
        arrowImage.setOnClickListener(this)
        uploadButton.setOnClickListener(this)
        titleTextView.text = VSSystem.getString(R.string.gallery_frag_title)
    }

    /**
     * Passes the child view that was tapped, not this component, so the outer listener can tell
     * the arrow from the upload button by id.
     */
    override fun onClick(v: View?) {
        onClickListener?.onClick(v)
    }

    override fun onItemClicked(
        galleryImage: GalleryImage,
        position: Int,
        wasMoreClicked: Boolean
    ) {
        onItemClickListener?.onItemClicked(galleryImage, position, wasMoreClicked)
    }

    /**
     * Stores the listener instead of calling super, so it receives clicks on the arrow and upload
     * children rather than on the layout itself.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        onClickListener = l
    }

    fun initialize(
        images: List<GalleryImage>,
        accessID: String,
        onItemClickListener: GalleryCollectionAdapter.OnItemClickListener?,
        onClickListener: OnClickListener? = null
    ) {
        // Both listeners are overwritten on every call; because onClickListener defaults to null,
        // calling initialize without one clears a listener set earlier through setOnClickListener.
        this.onItemClickListener = onItemClickListener
        this.onClickListener = onClickListener

        if (images.isNotEmpty()) {
            noPhotosView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            recyclerView.apply {
                // Column count comes from a resource, so it can differ by configuration; the grid
                // fills top to bottom.
                layoutManager = GridLayoutManager(
                    context,
                    resources.getInteger(R.integer.grid_column_count),
                    RecyclerView.VERTICAL,
                    false
                )
                // The grid takes the tail of the list: with 7 images, displayCount is 4 and images
                // 3 to 6 are shown; with 2 images, both are shown.
                val displayCount = Math.min(images.size, MAX_DISPLAY_INDEX)
                // The adapter reports taps back to this component, which forwards them through
                // onItemClicked.
                adapter = GalleryCollectionAdapter(
                    context,
                    images.takeLast(displayCount),
                    accessID,
                    this@GalleryComponent
                )
            }
        } else {
            // An empty list only hides the grid; any adapter set by an earlier call stays attached
            // but is not visible.
            recyclerView.visibility = View.GONE
            noPhotosView.visibility = View.VISIBLE
        }
    }
}
