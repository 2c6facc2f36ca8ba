/*
 * Reads the long remote-config value under the drop-down timer key and returns it multiplied by
 * 1000.
 */
package com.ralrera.ralrera.firebase

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

object FirebaseValues {
  private const val VSL_DROP_DOWN_TIMER = "vslDropDownTimer"

  fun getVSLDropDownTimer() = (Firebase.remoteConfig.getLong(VSL_DROP_DOWN_TIMER) * 1000)
}
