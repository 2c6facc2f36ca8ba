package com.ralrera.ralrera.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralrera.ralrera.activities.interfaces.SideMenuView
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.interfaces.SideMenuController
import com.ralrera.ralrera.databinding.ActivitySideMenuBinding
import com.ralrera.ralrera.library.activities.VSActivity

/**
 * Hosts the program or VSU side menu that the controller loads; the menu fragments return their
 * choice through the controller's popWithResult.
 */
class SideMenuActivity: VSActivity<SideMenuController>(), SideMenuView {
    private lateinit var binding: ActivitySideMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        createController(ControllerType.SIDE_MENU, this)
        super.onCreate(savedInstanceState)

        binding = ActivitySideMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun load(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(binding.sideMenuContentLayout.id, fragment).commit()
    }
}
