/*
 * Shows a cancelable alert with up to four option buttons and returns the chosen index. setup
 * hides every slot, resolves the intent's OptionSelectData to an OptionsSelectInitializer, then
 * calls the subclass's createButtons before initButtons, since initButtons uses the buttons
 * createButtons looks up. Option clicks reach checkChildClick, and accept passes selectedOption to
 * the updater and returns its result.
 */
package com.ralrera.ralrera.library.alerts.optionsSelectAlert

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.ralrera.ralrera.R
import com.ralrera.ralrera.components.IconButton
import com.ralrera.ralrera.library.alerts.VSAnimatedAlert
import com.ralrera.ralrera.models.OptionsSelectInitializer

import java.io.Serializable

abstract class BaseOptionSelectAlert<VB: ViewBinding>: VSAnimatedAlert<VB>() {
    companion object {
        /**
         * Matches the four ids in buttonIds; the setup loop indexes that array, so this must not
         * exceed its length.
         */
        const val MAX_SIZE = 4
    }
    private var data: OptionSelectData? = null
    /**
     * Index of the highlighted option; -1 when the initializer has no selectedIndex, so no button
     * matches and none is styled as selected.
     */
    protected var selectedOption: Int = 0

    override fun setup() {
        this.setAsCancelable()

        root.setOnClickListener(this)

        // All option slots start hidden; subclasses show the ones in use
        val buttonIds = arrayOf(R.id.alert_option_zero, R.id.alert_option_one, R.id.alert_option_two, R.id.alert_option_three)
        for (i in 0 ..< MAX_SIZE) {
            val button = findViewById<View>(buttonIds[i])
            button.visibility = View.GONE
        }

        this.data = this.intent.getSerializableExtra("alert_date_key") as OptionSelectData
        this.data?.let {
            val value = it.resolver.resolve() as? OptionsSelectInitializer
            value?.let { initializer ->
                this.selectedOption = initializer.selectedIndex ?: -1
                this.createButtons(initializer, buttonIds)
                this.initButtons(initializer.options)
            }
        }

        findViewById<TextView>(R.id.alert_title)?.let {
            it.text = this.intent.getStringExtra("title_key")
        }

        findViewById<IconButton>(R.id.alert_accept_button)?.let {
            it.text = this.intent.getStringExtra("accept_key")
            it.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        v ?: return

        // The cancel check runs first, so a view that shouldCancel accepts never reaches accept or
        // option handling.
        if (shouldCancel(v)) {
            cancel()
        } else if (v.id == R.id.alert_accept_button) {
            onAcceptClicked()
        } else {
            checkChildClick(v)
        }
    }

    protected abstract fun createButtons(data: OptionsSelectInitializer, ids: Array<Int>)

    protected abstract fun initButtons(options: Array<String>)

    private fun onAcceptClicked() {
        this.data?.updater?.update(this.selectedOption)
        val result = this.data?.updater?.result
        // Without a result the alert still reports RESULT_OK, just with a null intent.
        val intent = if (this.data != null && result != null) {
            Intent().apply {
                putExtra("result_data_key", result as Serializable)
            }
        } else {
            null
        }
        this.setResult(RESULT_OK, intent)
        this.dismiss()
    }

    protected abstract fun checkChildClick(clickedView: View)
}
