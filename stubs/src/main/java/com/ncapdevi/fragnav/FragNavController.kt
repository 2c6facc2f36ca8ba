package com.ncapdevi.fragnav

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Stand-in for FragNav's controller: one stack of fragments per tab in the given container of the
 * given FragmentManager. The top of the current tab's stack is shown; the other tabs' fragments are
 * detached (fragmentHideStrategy 0) or hidden (any other value). Each tab's root fragment comes
 * from the RootFragmentListener, and the TransactionListener hears of tab switches and pops.
 */
class FragNavController(private val fragmentManager: FragmentManager, @IdRes private val containerId: Int) {

    interface RootFragmentListener {
        val numberOfRootFragments: Int
        fun getRootFragment(index: Int): Fragment
    }

    interface TransactionListener {
        fun onTabTransaction(fragment: Fragment?, index: Int)
        fun onFragmentTransaction(fragment: Fragment?, transactionType: TransactionType)
    }

    enum class TransactionType { POP }

    var rootFragmentListener: RootFragmentListener? = null
    var transactionListener: TransactionListener? = null
    /** True builds every tab's root fragment in initialize; false builds each on its first visit. */
    var createEager = false
    /** Used for the transactions that are given no options of their own. */
    var defaultTransactionOptions: FragNavTransactionOptions? = null
    var fragmentHideStrategy = 0

    private val stacks = mutableListOf<MutableList<Fragment>>()
    private var currentStackIndex = 0

    /** The fragment on top of the current tab's stack; null before initialize. */
    val currentFrag: Fragment?
        get() = stacks.getOrNull(currentStackIndex)?.lastOrNull()

    /** True when the current tab shows its root fragment (or nothing yet). */
    val isRootFragment: Boolean
        get() = (stacks.getOrNull(currentStackIndex)?.size ?: 0) <= 1

    /**
     * Restores the stacks that onSaveInstanceState wrote into savedInstanceState, or else replaces
     * any fragments of an earlier initialize with new root fragments and shows the tab at index.
     */
    fun initialize(index: Int, savedInstanceState: Bundle?) {
        if (savedInstanceState == null || !restore(savedInstanceState)) {
            val transaction = fragmentManager.beginTransaction()
            stacks.flatten().forEach { transaction.remove(it) }
            stacks.clear()
            repeat(rootFragmentListener!!.numberOfRootFragments) { stacks.add(mutableListOf()) }
            currentStackIndex = index
            stacks.indices.filter { createEager || it == index }.forEach { addRootFragment(transaction, it) }
            transaction.commitNow()
        }
        transactionListener?.onTabTransaction(currentFrag, currentStackIndex)
    }

    fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions?) {
        if (index != currentStackIndex) {
            val transaction = beginTransaction(transactionOptions, false)
            currentFrag?.let { hide(transaction, it) }
            currentStackIndex = index
            val stack = stacks[index]
            if (stack.isEmpty()) addRootFragment(transaction, index) else show(transaction, stack.last())
            transaction.commitNow()
        }
        transactionListener?.onTabTransaction(currentFrag, index)
    }

    /** Pops the current tab's stack down to its root fragment. */
    fun clearStack() {
        val stack = stacks[currentStackIndex]
        if (stack.size <= 1) return
        val transaction = beginTransaction(defaultTransactionOptions, true)
        while (stack.size > 1) transaction.remove(stack.removeAt(stack.lastIndex))
        show(transaction, stack.last())
        transaction.commitNow()
        transactionListener?.onFragmentTransaction(currentFrag, TransactionType.POP)
    }

    /** Saves the current tab and the depth of each stack; the FragmentManager keeps the fragments. */
    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_CURRENT_INDEX, currentStackIndex)
        outState.putIntArray(KEY_STACK_SIZES, stacks.map { it.size }.toIntArray())
    }

    private fun restore(savedInstanceState: Bundle): Boolean {
        val sizes = savedInstanceState.getIntArray(KEY_STACK_SIZES) ?: return false
        val restored = sizes.mapIndexed { tab, size ->
            MutableList(size) { position -> fragmentManager.findFragmentByTag(tag(tab, position)) ?: return false }
        }
        stacks.clear()
        stacks.addAll(restored)
        currentStackIndex = savedInstanceState.getInt(KEY_CURRENT_INDEX)
        return true
    }

    private fun addRootFragment(transaction: FragmentTransaction, tab: Int) {
        val fragment = rootFragmentListener!!.getRootFragment(tab)
        stacks[tab].add(fragment)
        transaction.add(containerId, fragment, tag(tab, 0))
        if (tab != currentStackIndex) hide(transaction, fragment)
    }

    private fun beginTransaction(options: FragNavTransactionOptions?, isPop: Boolean): FragmentTransaction {
        val transaction = fragmentManager.beginTransaction()
        options?.let {
            if (isPop) transaction.setCustomAnimations(it.popEnterAnimation, it.popExitAnimation)
            else transaction.setCustomAnimations(it.enterAnimation, it.exitAnimation)
        }
        return transaction
    }

    private fun hide(transaction: FragmentTransaction, fragment: Fragment) {
        if (fragmentHideStrategy == 0) transaction.detach(fragment) else transaction.hide(fragment)
    }

    private fun show(transaction: FragmentTransaction, fragment: Fragment) {
        if (fragmentHideStrategy == 0) transaction.attach(fragment) else transaction.show(fragment)
    }

    private fun tag(tab: Int, position: Int) = "fragnav:$containerId:$tab:$position"

    private companion object {
        const val KEY_CURRENT_INDEX = "fragnav:currentIndex"
        const val KEY_STACK_SIZES = "fragnav:stackSizes"
    }
}
