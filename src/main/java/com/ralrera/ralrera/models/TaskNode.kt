/*
 * Pairs an AsyncTask whose result is a network error with an optional handler.
 */
package com.ralrera.ralrera.models

import android.os.AsyncTask
import com.ralrera.ralrera.library.interfaces.VSHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError

data class TaskNode(val task: AsyncTask<Unit, Unit, VSNetworkError>, val handler: VSHandler? = null) { }
