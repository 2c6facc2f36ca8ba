/*
 * Opens the option-select modal as an activity for result, passing the modal data in the intent.
 * When a fragment is given, the fragment starts the activity, so the fragment gets the result
 * instead of the activity.
 */
package com.ralrera.ralrera.library.modals

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ralrera.ralrera.library.alerts.optionsSelectAlert.OptionSelectData
import com.ralrera.ralrera.library.modals.optionSelect.OptionSelectModal

class Modals {
    companion object {

        private const val NO_ANIMATION = 0

        fun optionSelect(
            activity: FragmentActivity,
            requestCode: Int,
            modalData: OptionSelectData,
            startingFragment: Fragment? = null) {
            val intent = Intent(activity, OptionSelectModal::class.java)
            // This key must match the one OptionSelectModal reads in onCreate, or the cast there
            // fails.
            intent.putExtra("modal_date_key", modalData)
            startActivityForResult(activity, startingFragment, intent, requestCode)
            // Skips the system transition, because the modal slides its own card in once it
            // resumes.
            activity.overridePendingTransition(NO_ANIMATION, NO_ANIMATION)
        }

        private fun startActivityForResult(activity: FragmentActivity, fragment: Fragment?, intent: Intent, requestCode: Int) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode)
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
        }

    }
}
