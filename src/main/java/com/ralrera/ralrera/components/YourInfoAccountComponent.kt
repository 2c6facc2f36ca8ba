/*
 * A card with a fixed title, a vertical list of settings cells, an edit button and an arrow image.
 * Clicks on the button and the image both go to one stored listener, which receives the clicked
 * view so it can tell the two apart. That listener is set either through the overridden
 * `setOnClickListener` or through `initialize`, and whichever runs last wins.
 */
package com.ralrera.ralrera.components

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.SettingsAdapter
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.models.SettingsAdapterCell

class YourInfoAccountComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private var listener: OnClickListener? = null
    private val titleTextView: AppCompatTextView
    private val recyclerView: RecyclerView
    private val editButton: IconButton
    private val arrowImage: AppCompatImageView

    init {
        inflate(context, R.layout.component_your_info_view, this)
        titleTextView = this.findViewById(R.id.your_info_title_text_view)
        recyclerView = this.findViewById(R.id.your_info_recycler_view)
        editButton = this.findViewById(R.id.your_info_edit_button)
        arrowImage = this.findViewById(R.id.your_info_arrow_button)
        editButton.setOnClickListener(this)
        arrowImage.setOnClickListener(this)
        titleTextView.text = VSSystem.getString(R.string.your_info_title)
    }

    /**
     * The override only stores the listener for the two child controls and does not pass it to the
     * view itself.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        listener = l
    }

    fun initialize(
        infoCells: ArrayList<SettingsAdapterCell>, onClickListener: OnClickListener? = null
    ) {
        // The default is null, so calling `initialize` without a listener clears one set earlier
        // through `setOnClickListener`.
        listener = onClickListener
        with(recyclerView) {
            layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false
            )
            // Passes no item click listener, so the cells get no click handler from here.
            adapter = SettingsAdapter(itemClickListener = null, cells = infoCells)
        }
    }

    /**
     * `v` is the edit button or the arrow image, the only views that have this component as their
     * listener.
     */
    override fun onClick(v: View?) {
        listener?.onClick(v)
    }
}
