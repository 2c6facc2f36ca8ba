/*
 * Fills one owned-program card from a ProgramListItem. bind sets the title, an optional ability
 * description and the image, then hands off to setStatus. setStatus picks one of three status
 * styles, or hides the status controls through setButtonVisibility. The seven views are looked up
 * once per holder and reused as the row is recycled, so each bind has to set every view it styles.
 */
package com.ralrera.ralrera.adapters.cells.ownedProgram

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralrera.ralrera.R
import com.ralrera.ralrera.constants.ProgramMap
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.library.util.diskCaching
import com.ralrera.ralrera.models.Program
import com.ralrera.ralrera.models.ProgramListItem
import com.ralrera.ralrera.models.ProgramStates

class OwnedProgramViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val image                   = view.findViewById<AppCompatImageView>(R.id.program_image_view)
    private val titleTextView           = view.findViewById<AppCompatTextView>(R.id.program_adapter_cell_title_text_view)
    private val subtitleTextView        = view.findViewById<AppCompatTextView>(R.id.program_adapter_cell_subtitle_text_view)
    private val statusBackgroundView    = view.findViewById<View>(R.id.program_adapter_status_view)
    private val statusTextView          = view.findViewById<AppCompatTextView>(R.id.program_adapter_status_text_view)
    private val actionBackground        = view.findViewById<View>(R.id.program_adapter_play_button_background_view)
    private val actionIcon              = view.findViewById<AppCompatImageView>(R.id.program_adapter_play_button)

    fun bind(item: ProgramListItem) {
        titleTextView.text = item.program.title

        // Descriptions are keyed by the program's ability. With no entry the subtitle is set to
        // GONE so the layout closes the gap, and the VISIBLE branch restores it on a recycled row
        // that was hidden before.
        val description = ProgramMap.descriptions[item.program.ability]
        if (description == null) {
            subtitleTextView.visibility = View.GONE
        } else {
            subtitleTextView.visibility = View.VISIBLE
            subtitleTextView.text = description
        }

        // The image source prefers the uri and falls back to the url, and the placeholder is the
        // program's initial image for the item's gender. The height dimension is truncated to
        // whole pixels, so 96.7 becomes 96. Any exception thrown while building the request is
        // swallowed, so setStatus still runs.
        try {
            Glide.with(itemView)
                    .load(item.program.image.uri ?: item.program.image.url)
                    .diskCaching()
                    .placeholder(item.program.getInitialImage(item.gender))
                    .override(0, itemView.resources.getDimension(R.dimen.program_adapter_cell_image_height).toInt())
                    .into(image)
        } catch (t: Throwable) { /* image load errors are ignored */ }

        setStatus(item.program, item.programStates)
    }

    /**
     * The checks are ordered. A trial program wins even if a saved state exists for its ability,
     * and a saved state wins over a program that is only trackable. The controls are hidden only
     * when none of the three applies. A null programStates, or a map without the ability, falls
     * through to the trackable check.
     */
    private fun setStatus(program: Program, programStates: ProgramStates?) {
        if (program.isTrial) {
            setButtonVisibility(true)

            val accentColor = ContextCompat.getColor(itemView.context, R.color.colorBrandRed)
            val backgroundColor = ContextCompat.getDrawable(itemView.context, R.drawable.background_rounded_alpha_red)
            statusTextView.text = VSSystem.getString(R.string.program_trial_button_title)
            actionBackground.background.setTint(accentColor)
            // Unlike the resume and get-started styles, the trial label uses white text rather
            // than the accent color.
            statusTextView.setTextColor(Color.WHITE)
            statusBackgroundView.background = backgroundColor
        } else if (programStates?.map?.get(program.ability) != null) {
            setButtonVisibility(true)

            val accentColor = ContextCompat.getColor(itemView.context, R.color.program_resume_green)
            val backgroundColor = ContextCompat.getDrawable(itemView.context, R.drawable.background_rounded_alpha_green)
            statusTextView.text = VSSystem.getString(R.string.program_resume_button_title)
            actionBackground.background.setTint(accentColor)
            statusTextView.setTextColor(accentColor)
            statusBackgroundView.background = backgroundColor
        } else if (program.canBeTracked()) {
            setButtonVisibility(true)

            val accentColor = ContextCompat.getColor(itemView.context, R.color.program_get_started_blue)
            val backgroundColor = ContextCompat.getDrawable(itemView.context, R.drawable.background_rounded_alpha_blue)
            statusTextView.text = VSSystem.getString(R.string.program_get_started_button_title)
            actionBackground.background.setTint(accentColor)
            statusTextView.setTextColor(accentColor)
            statusBackgroundView.background = backgroundColor
        } else {
            setButtonVisibility(false)
        }
    }

    /**
     * Every styled branch calls this with true first, because a recycled row may still have these
     * four views set to GONE by an earlier bind that took the hidden branch.
     */
    private fun setButtonVisibility(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        statusTextView.visibility               = visibility
        statusBackgroundView.visibility         = visibility
        actionBackground.visibility             = visibility
        actionIcon.visibility                   = visibility
    }
}
