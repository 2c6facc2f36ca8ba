/*
 * Hosts the VSU screen. onCreate creates the controller, inflates the binding and installs the
 * toolbar as the action bar, and loadSlideFragment places a slide fragment into the layout's
 * container. Toolbar items either pop back or ask the controller for the side menu. Link requests
 * go either to an external browser or to the in-app browser, and activity results are forwarded to
 * the controller.
 */
package com.ralrera.ralrera.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.interfaces.VSUView
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.constants.Transition
import com.ralrera.ralrera.controllers.interfaces.VSUController
import com.ralrera.ralrera.databinding.ActivityVsuBinding
import com.ralrera.ralrera.fragments.VSUSlideFragment
import com.ralrera.ralrera.library.activities.VSActivity
import com.ralrera.ralrera.library.alerts.Alerts
import com.ralrera.ralrera.library.system.VSSystem

class VSUActivity : VSActivity<VSUController>(), VSUView {

    private lateinit var binding: ActivityVsuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        createController(ControllerType.VSU, this)
        // Binding is inflated before super.onCreate here, while setContentView and the toolbar
        // setup come after it.
        binding = ActivityVsuBinding.inflate(layoutInflater)

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupSupportBar()
    }

    override fun loadSlideFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        // replace swaps out any fragment already in the container, so repeated calls leave a
        // single slide fragment there.
        transaction.replace(binding.vsuSlideFragment.id, VSUSlideFragment()).commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_vsu_toolbar, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow enabled in setupSupportBar arrives as android.R.id.home and pops with a
            // from-left transition.
            android.R.id.home -> {
                pop(Transition.fromLeft)
                return true
            }

            R.id.vsu_menu_hamburger -> {
                controller.presentSideMenu()
                return false
            }

            else -> {
                // Other items reach super, but its return value is not used and false is returned
                // below.
                super.onOptionsItemSelected(item)
            }
        }

        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode, resultCode and data go to the controller unchanged after the superclass has
        // seen them.
        controller.onResult(requestCode, resultCode, data)
    }

    override fun launchURL(url: String) {
        // Only the three listed addresses open outside the app; any other URL is pushed into
        // InternalBrowserActivity with a bundle tagged "vsu".
        when (url) {
            "https://help.company.example",
            "https://m.facebook.com/groups/examplegroupforwomen/",
            "https://m.facebook.com/groups/examplegroupformen/" -> {
                launchExternalBrowser(url)
            }

            else -> {
                val bundle = InternalBrowserActivity.createBundle("vsu", url)
                push(InternalBrowserActivity::class.java, bundle)
            }
        }
    }

    override fun launchExternalBrowser(url: String) {
        VSSystem.launchExternalBrowser(this, url)
    }

    override fun displayQuestionAndAnswerModal(requestCode: Int) {
        // null is passed as the second argument, and requestCode is handed through unchanged.
        Alerts.questionAndAnswers(this, null, requestCode)
    }

    private fun setupSupportBar() {
        setSupportActionBar(binding.vsuToolbar.componentActionToolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_chevron_left)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

}
