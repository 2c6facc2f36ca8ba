/*
 * Shows the settings screen: a controller built by the base activity supplies the list cells,
 * title, message and logout permission, and this activity binds them to views and passes clicks
 * and long clicks back to it. After a returned activity result, or when the controller calls
 * updateSettings, insertNewItem or removeItem, the list adapter is refreshed. The companion builds
 * the Bundle of title, message and button id under fixed keys.
 */
package com.ralrera.ralrera.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.interfaces.SettingsView
import com.ralrera.ralrera.adapters.SettingsAdapter
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.interfaces.SettingsController
import com.ralrera.ralrera.databinding.ActivitySettingsBinding
import com.ralrera.ralrera.library.activities.VSActivity
import com.ralrera.ralrera.models.SettingsAdapterCell
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SettingsActivity: VSActivity<SettingsController>(), SettingsView, SettingsAdapter.OnItemClickListener, View.OnLongClickListener {
    companion object {
        /**
         * Puts the three values under fixed string keys, so any reader of this Bundle must use the
         * same keys.
         */
        fun createBundle(buttonId: Int, title: String, message: String): Bundle {
            val bundle = Bundle()

            bundle.putString("message_key", message)
            bundle.putString("title_key", title)
            bundle.putInt("fragment_data_key", buttonId)

            return bundle
        }
    }

    private lateinit var binding: ActivitySettingsBinding
    private lateinit var settingsAdapter: SettingsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The controller is created before super.onCreate, so it already exists while the base
        // class's onCreate runs.
        createController(ControllerType.SETTINGS, this)

        super.onCreate(savedInstanceState)

        binding = ActivitySettingsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // The adapter starts from the controller's current cells; later changes arrive through
        // updateSettings, onActivityResult or the insert and remove calls below.
        settingsAdapter = SettingsAdapter(this, controller.adapterCells)
        val layoutMgr = LinearLayoutManager(binding.settingsInfoRecyclerView.context, LinearLayoutManager.VERTICAL, false)
        binding.settingsInfoRecyclerView.layoutManager = layoutMgr
        binding.settingsInfoRecyclerView.adapter = settingsAdapter

        binding.settingsMessageTextView.text = controller.message
        binding.settingsHeaderTitleTextView.text = controller.title

        binding.settingsMessageTextView.setOnLongClickListener(this)
        binding.settingsCopyright.setOnLongClickListener(this)

        binding.termsConditions.setOnClickListener(this)
        binding.privacyPolicy.setOnClickListener(this)
        binding.settingsSaveButton.setOnClickListener(this)
        // INVISIBLE keeps the save button's space in the layout, unlike the logout button below,
        // which is removed with GONE when logging out is not allowed.
        binding.settingsSaveButton.visibility = View.INVISIBLE

        binding.settingsHeaderLogoutButton.setOnClickListener(this)
        binding.settingsHeaderLogoutButton.visibility = if (controller.canLogOut) View.VISIBLE else View.GONE

        //create copyright string - ([YEAR])
        val dfYear = SimpleDateFormat("yyyy", Locale.US)
        val year = dfYear.format(Date())
        binding.settingsCopyright.text = getString(R.string.settings_copyright, year)
    }

    override fun onItemClicked(cell: SettingsAdapterCell) {
        controller.onItemClick(cell)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        controller.onResult(requestCode, resultCode, data)

        // This runs after onResult, so the adapter gets the cells the controller has just updated
        // rather than the stale list.
        settingsAdapter.tableCells = controller.adapterCells
    }

    override fun updateSettings(adapterCells: ArrayList<SettingsAdapterCell>) {
        settingsAdapter.tableCells = adapterCells
    }

    override fun insertNewItem(index: Int) {
        // Posting puts the adapter change after the work already queued on the main thread, so it
        // is not applied in the middle of a layout pass.
        binding.settingsInfoRecyclerView.post {
            settingsAdapter.insertItem(index)
        }
    }

    override fun removeItem(index: Int) {
        binding.settingsInfoRecyclerView.post {
            settingsAdapter.removeItem(index)
        }
    }

    override fun onLongClick(v: View?): Boolean {
        when (v) {
            binding.settingsMessageTextView -> controller.onClick(binding.settingsMessageTextView.id)
            binding.settingsCopyright -> controller.onClick(binding.settingsCopyright.id)
        }

        return true
    }
}
