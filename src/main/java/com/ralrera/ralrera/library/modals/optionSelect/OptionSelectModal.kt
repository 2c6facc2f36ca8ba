/*
 * Shows a list of toggleable options in a cancelable modal. The initializer from the intent's
 * resolver supplies the labels and starting flags. When apply is tapped, the adapter's flags go to
 * the updater, and the updater's result is returned as RESULT_OK data. Backdrop, close button and
 * back press cancel with RESULT_CANCELED.
 */
package com.ralrera.ralrera.library.modals.optionSelect

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.components.IconButton
import com.ralrera.ralrera.library.alerts.optionsSelectAlert.OptionSelectData
import com.ralrera.ralrera.library.modals.VSModalAlert
import com.ralrera.ralrera.models.OptionSelectModalInitializer
import java.io.Serializable

class OptionSelectModal: VSModalAlert() {

    private lateinit var modalData: OptionSelectData
    private lateinit var adapter: OptionSelectModalAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.modal_option_select)
        // Must follow setContentView, because it looks up views in the inflated layout.
        setAsCancelable(true)
        modalData = intent.getSerializableExtra("modal_date_key") as OptionSelectData
        // Throws a ClassCastException if the resolver returns anything other than an
        // OptionSelectModalInitializer.
        val initializer = modalData.resolver.resolve() as OptionSelectModalInitializer
        // The adapter toggles the status list in place, so adapter.selectedStatus holds the user's
        // picks when apply is tapped.
        adapter = OptionSelectModalAdapter(this, initializer.filterData.options, initializer.filterData.status)
        val recyclerView = findViewById<RecyclerView>(R.id.options_select_modal_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        findViewById<IconButton>(R.id.options_select_modal_apply_button).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == null) return
        // The apply button is neither root nor close button, so it fails this check and reaches
        // the when.
        if (shouldCancel(v)) {
            cancel()
        } else when (v.id) {
            R.id.options_select_modal_apply_button -> onApplyClicked()
            else -> Unit
        }
    }

    private fun onApplyClicked() {
        modalData.updater.update(adapter.selectedStatus)
        val updatedData = modalData.updater.result
        // The cast throws if the updater's result is not Serializable; the caller reads it back
        // under this key.
        val data = Intent().apply { putExtra("result_data_key", updatedData as Serializable) }
        setResult(RESULT_OK, data)
        dismiss()
    }

}
