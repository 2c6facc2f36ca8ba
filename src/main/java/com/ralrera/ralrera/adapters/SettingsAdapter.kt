/*
 * Binds a list of settings cells to RecyclerView rows, using each cell's CellType ordinal as the
 * view type. onCreateViewHolder picks a layout and holder for that type, and onBindViewHolder
 * casts the holder back and calls the matching setup. Each holder reads its value from
 * cell.resolver.resolve() and casts it to the type it expects. User edits go back through
 * cell.updater, and text edits also reach the click listener. When no listener is given, rows take
 * no taps, and text fields and switches are disabled.
 */
package com.ralrera.ralrera.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.constants.CellType
import com.ralrera.ralrera.models.DateInitializer
import com.ralrera.ralrera.models.EditTextInitializer
import com.ralrera.ralrera.models.OptionsSelectInitializer
import com.ralrera.ralrera.models.SettingsActionInitializer
import com.ralrera.ralrera.models.SettingsAdapterCell

class SettingsAdapter(private val itemClickListener: OnItemClickListener?, private var cells: ArrayList<SettingsAdapterCell>) :  RecyclerView.Adapter<SettingsAdapter.BaseViewHolder>() {

    /**
     * Replacing the list redraws every row with no diffing, so use insertItem or removeItem for
     * single changes.
     */
    var tableCells: ArrayList<SettingsAdapterCell>
        get() = cells
        set(value) {
            cells = value
            notifyDataSetChanged()
        }

    /**
     * Only notifies the view; the caller must already have inserted the cell at idx, or
     * RecyclerView's positions fall out of step with cells.
     */
    fun insertItem(idx: Int) = notifyItemInserted(idx)

    /**
     * Same as insertItem: remove the cell from the list first, then call this with its old index.
     */
    fun removeItem(idx: Int) = notifyItemRemoved(idx)

    interface OnItemClickListener {
        fun onItemClicked(cell: SettingsAdapterCell)
    }

    abstract inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        /**
         * Set by setup, so a click that comes before the first bind reports nothing.
         */
        var cell: SettingsAdapterCell? = null

        val title = view.findViewById<AppCompatTextView>(R.id.settings_adapter_cell_title_text_view)

        init {
            // Rows get a click handler only when there is someone to tell.
            if (itemClickListener != null) {
                itemView.setOnClickListener(this)
            }
        }

        open fun setup(cell: SettingsAdapterCell) {
            this.cell = cell
            title.text = cell.title
        }

        override fun onClick(v: View?) {
            cell?.let { itemClickListener?.onItemClicked(it) }
        }
    }

    inner class EditTextViewHolder(view: View) : BaseViewHolder(view) {
        val editText: AppCompatEditText = view.findViewById(R.id.settings_adapter_cell_edit_text_view)
        // The watcher of the cell this recycled holder showed before; it must not hear the new text.
        private var watcher: TextWatcher? = null

        init {
            // With no listener the field is shown as plain, read-only text.
            if (itemClickListener == null) {
                editText.apply {
                    isEnabled = false
                    background = null
                }
            }
        }
        override fun setup(cell: SettingsAdapterCell) {
            super.setup(cell)
            // If the resolver gives something other than an EditTextInitializer, only the title
            // changes. The input type, hint, text and watcher from the previous bind stay.
            val initializer = cell.resolver.resolve() as? EditTextInitializer ?: return
            // Keep the current typeface; changing the input type can reset it.
            val face = editText.typeface
            editText.apply {
                inputType = initializer.inputType
                setTypeface(face)
                hint = initializer.hint
                // Without this removal, a recycled field would keep feeding text into every cell
                // it had shown before.
                watcher?.let { removeTextChangedListener(it) }
                watcher = object: TextWatcher {
                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        val newVal = s?.toString() ?: ""
                        cell.updater?.update(newVal)
                        // Each text change is also reported to the click listener as a tap on this
                        // cell.
                        onClick(null)
                    }
                }
                // The watcher is added before setText, so each bind fires afterTextChanged once.
                // That pushes initializer.text into the updater and calls the listener.
                addTextChangedListener(watcher)
                setText(initializer.text)
            }

        }
    }

    private inner class ToggleViewHolder(view: View) : BaseViewHolder(view), CompoundButton.OnCheckedChangeListener {
        val toggle = view.findViewById<SwitchCompat>(R.id.settings_adapter_cell_switch)

        init {
            // BaseViewHolder's init has already run and may have set a row click handler; toggle
            // rows clear it and react only to the switch.
            itemView.setOnClickListener(null)
            toggle.setOnCheckedChangeListener(this)
            // No listener means the switch is disabled and reports no changes.
            if (itemClickListener == null) {
                toggle.apply {
                    isEnabled = false
                    setOnCheckedChangeListener(null)
                }
            }
        }
        override fun setup(cell: SettingsAdapterCell) {
            super.setup(cell)
            // A non-Boolean value leaves the switch in whatever state the recycled holder had.
            val isOn = cell.resolver.resolve() as? Boolean ?: return
            // If the value differs, this fires onCheckedChanged. super.setup has already stored
            // the new cell, so its updater receives the resolved value.
            toggle.isChecked = isOn
        }

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            cell?.updater?.update(isChecked)
        }
    }

    private inner class ViewHolder(view: View) : BaseViewHolder(view) {
        val subtitle = view.findViewById<AppCompatTextView>(R.id.settings_adapter_cell_sub_title_text_view)

        fun setupDate(cell: SettingsAdapterCell) {
            setup(cell)
            val initializer = cell.resolver.resolve() as? DateInitializer ?: return
            subtitle.text = initializer.displayDate
        }
        fun setupOptionSelect(cell: SettingsAdapterCell) {
            setup(cell)
            val initializer = cell.resolver.resolve() as? OptionsSelectInitializer ?: return
            // A null selectedIndex shows the first option. For example, options [A, B, C] give "A"
            // for null and "C" for 2. The index must lie inside options.
            val selIdx = initializer.selectedIndex ?: 0
            subtitle.text = initializer.options[selIdx]
        }

        fun setupAction(cell: SettingsAdapterCell) {
            setup(cell)
            val initializer = cell.resolver.resolve() as? SettingsActionInitializer ?: return
            subtitle.text = initializer.subTitle
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val vh: BaseViewHolder
        // ACTION rows use the action layout. Every other type that is neither edit text nor
        // toggle, such as date or option select, uses the generic layout; both get a plain
        // ViewHolder.
        if (viewType == CellType.EDIT_TEXT.ordinal) {
            val view = inflater.inflate(R.layout.list_item_settings_adapter_edit_text, parent, false)
            vh = EditTextViewHolder(view)
        } else if (viewType == CellType.TOGGLE.ordinal) {
            val view = inflater.inflate(R.layout.list_item_settings_adapter_toggle, parent, false)
            vh = ToggleViewHolder(view)
        } else if (viewType == CellType.ACTION.ordinal) {
            val view = inflater.inflate(R.layout.list_item_settings_adapter_action, parent, false)
            vh = ViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.list_item_settings_adapter, parent, false)
            vh = ViewHolder(view)
        }
        return vh
    }

    override fun getItemCount(): Int = cells.size

    /**
     * Ordinals are compared directly in onCreateViewHolder, so reordering CellType changes no
     * mapping as long as both sides use ordinal.
     */
    override fun getItemViewType(position: Int): Int = cells[position].type.ordinal

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val cell = this.cells[position]
        // Each cast relies on onCreateViewHolder having built the matching holder for that type;
        // any other type is left unbound.
        when (cell.type) {
            CellType.DATE_SELECT -> (holder as ViewHolder).setupDate(cell)
            CellType.ACTION -> (holder as ViewHolder).setupAction(cell)
            CellType.OPTION_SELECT -> (holder as ViewHolder).setupOptionSelect(cell)
            CellType.EDIT_TEXT -> (holder as EditTextViewHolder).setup(cell)
            CellType.TOGGLE -> (holder as ToggleViewHolder).setup(cell)
            else -> return
        }
    }
}
