/*
 * Shows the settings of one Environment and lets the user pick another from a dropdown. The
 * dropdown is filled from Environment's value and name lists and passes changes to the controller.
 * The EnvironmentView methods below let the controller set the starting selection, fill each label
 * from an Environment and show or hide the apply button. Clicks on the apply button go to the
 * activity, which is their listener.
 */
package com.ralrera.ralrera.activities

import android.os.Bundle
import android.view.View

import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.interfaces.EnvironmentView
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.constants.Lambdas
import com.ralrera.ralrera.controllers.interfaces.EnvironmentController
import com.ralrera.ralrera.databinding.ActivityEnvironmentBinding
import com.ralrera.ralrera.environment.Environment
import com.ralrera.ralrera.library.activities.VSActivity

class EnvironmentActivity : VSActivity<EnvironmentController>(), EnvironmentView {

    private lateinit var binding: ActivityEnvironmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The controller is created before super.onCreate, and it must exist by the end of
        // onCreate because it becomes the dropdown's listener.
        createController(ControllerType.ENVIRONMENT, this)
        super.onCreate(savedInstanceState)

        binding = ActivityEnvironmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.environmentApplyButton.setOnClickListener(this)

        binding.environmentDropdown.initialize(
            "",
            Lambdas.validateNonEmpty,
            Environment.environmentValues,
            Environment.environmentNames
        )
        // Dropdown changes go straight to the controller rather than through this activity.
        binding.environmentDropdown.listener = controller
    }

    /**
     * Sets the dropdown's selected value, for example to restore the environment chosen earlier.
     */
    override fun setInitialValue(environment: String) {
        binding.environmentDropdown.value = environment
    }

    override fun updateView(environment: Environment) {
        // Each label is a formatted string resource with the Environment field in its placeholder.
        binding.environmentBaseUrl.text =
            getString(R.string.environment_base_url, environment.baseUrl)
        binding.environmentApiUrl.text = getString(R.string.environment_api_url, environment.apiUrl)
        binding.environmentS3Url.text = getString(R.string.environment_s3_url, environment.s3Url)
        binding.environmentFbMaleUrl.text =
            getString(R.string.environment_fb_male_url, environment.fbMaleUrl)
        binding.environmentFbFemaleUrl.text =
            getString(R.string.environment_fb_female_url, environment.fbFemaleUrl)
        binding.environmentSupportUrl.text =
            getString(R.string.environment_support_url, environment.supportUrl)
        binding.environmentApiVersion.text =
            getString(R.string.environment_api_version, environment.apiVersion)
        // joinToString uses its default ", " separator, so topics a and b show as "a, b".
        binding.environmentTopics.text = getString(
            R.string.environment_topics,
            environment.messageTopics.joinToString()
        )
        // The Boolean is shown as the text "true" or "false".
        binding.environmentLogsEvents.text =
            getString(R.string.environment_logs_events, environment.shouldLogPurchases.toString())
    }

    override fun toggleButton(shouldShow: Boolean) {
        // INVISIBLE, not GONE, so the button keeps its space and the layout does not shift when it
        // is toggled.
        binding.environmentApplyButton.visibility =
            if (shouldShow) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
    }
}
