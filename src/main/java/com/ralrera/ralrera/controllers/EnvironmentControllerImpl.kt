/*
 * Lets the user pick a backend environment. onStart reads the stored name and keeps it as both the
 * original and the current choice. onChange replaces the current choice and enables the apply
 * button only when it differs from the original. Apply saves the name and logs out.
 */
package com.ralrera.ralrera.controllers

import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.interfaces.EnvironmentView
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.controllers.interfaces.EnvironmentController
import com.ralrera.ralrera.environment.Environment
import com.ralrera.ralrera.extentions.environment
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.storage.LocalStorage

class EnvironmentControllerImpl(
  viewParam: VSActivityView,
  private val storageService: LocalStorage,
  private val apiService: APIService
) : EnvironmentController {
  /**
   * The cast throws if the view does not implement EnvironmentView.
   */
  private val view = viewParam as EnvironmentView
  private lateinit var originalEnvironment: Environment
  private lateinit var currentEnvironment: Environment

  override fun onStart() {
    originalEnvironment = Environment.getEnv(storageService.environment)
    currentEnvironment = originalEnvironment
    view.setInitialValue(currentEnvironment.name)
    view.updateView(currentEnvironment)
    super.onStart()
  }

  override fun onClick(id: Int) {
    when (id) {
      R.id.environment_apply_button -> {
        // The name is saved before logout is called.
        storageService.environment = currentEnvironment.name
        apiService.logout()
      }
    }
  }

  override fun onChange(key: String, value: String) {
    currentEnvironment = Environment.getEnv(key)
    view.updateView(currentEnvironment)
    // Choosing the starting environment again disables the button.
    view.toggleButton(originalEnvironment != currentEnvironment)
  }
}
