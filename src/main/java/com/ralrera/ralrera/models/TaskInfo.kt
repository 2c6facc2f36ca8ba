/*
 * Bundles an email, a URL and a log service into one value.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.logService.LogService

data class TaskInfo (val email: String, val url: String, val logService: LogService) {
}
