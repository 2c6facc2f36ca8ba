/*
 * Base activity for the alerts. onCreate inflates the subclass's binding, sets it as the content
 * and then calls setup. Setup must assign root and alertCard before it calls setAsCancelable or
 * anything else that reads them. Clicks default to RESULT_OK plus dismiss, the back press goes
 * through cancel, and finish turns off the transition animation.
 */
package com.ralrera.ralrera.library.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

abstract class VSAlert<VB: ViewBinding> : AppCompatActivity(), View.OnClickListener {
    protected lateinit var root: ConstraintLayout
    protected lateinit var alertCard: ConstraintLayout
    private var _binding: VB? = null
    protected val binding: VB
        get() = requireNotNull(_binding)
    abstract val bindingInflater: (LayoutInflater) -> VB
    protected var isCancelable: Boolean = false

    abstract fun setup()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    protected fun cancel() {
        if(isCancelable) {
            setResult(RESULT_CANCELED)
            dismiss()
        }
    }

    protected fun setAsCancelable() {
        isCancelable = true
        root.setOnClickListener(this)
        alertCard.setOnClickListener(this)
    }

    /**
     * True only for a tap on the root. If the root and card shared an id, for example both
     * View.NO_ID, the card check would make this always false.
     */
    protected open fun shouldCancel(v: View): Boolean = isCancelable && v.id != alertCard.id && v.id == root.id

    override fun onClick(v: View?) {
        setResult(RESULT_OK)
        dismiss()
    }

    override fun onBackPressed() {
        cancel()
    }

    /**
     * Empty here, so a subclass that doesn't override it sets a result from cancel or onClick but
     * never finishes.
     */
    protected open fun dismiss() {

    }
}
