package com.ralrera.ralrera

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.ralrera.ralrera.activities.OnBoardingActivity
import com.ralrera.ralrera.library.alerts.ActionCancelAlert
import com.ralrera.ralrera.library.alerts.InfoAlert
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

@RunWith(AppTestRunner::class)
class StartTest {
    @Test
    fun aFreshInstallStartsAtOnBoarding() {
        val harness = Harness()
        harness.launch()
        // Play Billing can't connect here: the app says so, and goes on once the alert is answered.
        harness.waitForScreen<InfoAlert>()
        assertEquals(listOf("Error", "The products could not be loaded.", "OK"), harness.texts())
        harness.click(R.id.alert_accept_button)
        // Unsigned and installed by hand, this device fails the app's security check, which warns and goes on.
        harness.waitForScreen<ActionCancelAlert>()
        harness.click(R.id.alert_accept_button)
        harness.waitForScreen<OnBoardingActivity>()
    }

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val context = ContextThemeWrapper(Harness().app, R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val bindings = File(javaClass.getResource("/com/ralrera/ralrera/databinding/")!!.toURI()).list()!!
            .filter { it.endsWith("Binding.class") }.map { Class.forName("com.ralrera.ralrera.databinding." + it.removeSuffix(".class")) }
        assertEquals(142, bindings.size)
        for (binding in bindings) {
            // Merge layouts inflate into a parent; the others on their own. bind() throws on a missing view.
            val bound = binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                ?.invoke(null, inflater, null, false)
                ?: binding.getMethod("inflate", LayoutInflater::class.java, android.view.ViewGroup::class.java)
                    .invoke(null, inflater, FrameLayout(context))
            assertEquals(binding, bound!!.javaClass)
        }
    }
}
