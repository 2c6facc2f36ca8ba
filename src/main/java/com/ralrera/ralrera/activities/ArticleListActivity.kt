/*
 * Lists articles from the controller in a vertical recycler view, under a toolbar titled by the
 * controller. Taps on list items are forwarded to the controller's onClick. Every scroll event
 * asks the controller to paginate using the list's layout manager. The toolbar's up button pops
 * the screen with a left transition.
 */
package com.ralrera.ralrera.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.interfaces.ArticleListView
import com.ralrera.ralrera.adapters.SquareCardAdapter
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.constants.Transition
import com.ralrera.ralrera.controllers.interfaces.ArticleListController
import com.ralrera.ralrera.databinding.ActivityArticleListBinding
import com.ralrera.ralrera.library.activities.VSActivity

class ArticleListActivity: VSActivity<ArticleListController>(), ArticleListView, AdapterClickListener {
	
	private lateinit var binding: ActivityArticleListBinding
	
	/**
	 * Kept as a field so the scroll listener passes the controller the same manager that the list
	 * lays out with.
	 */
	private lateinit var postLayoutManager: LinearLayoutManager
	private var squareCardAdapter: SquareCardAdapter? = null
	
	override fun onCreate(savedInstanceState: Bundle?) {
		// Created before the binding and the base onCreate, so the setup below can read
		// controller.title and controller.articleList.
		createController(ControllerType.ARTICLE_LIST, this)
		binding = ActivityArticleListBinding.inflate(layoutInflater)
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		
		setupSupportBar()
		setupRecyclerView()
	}
	
	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		menuInflater.inflate(R.menu.menu_vsu_toolbar, menu)
		menu?.findItem(R.id.vsu_menu_hamburger)?.isVisible = false
		return true
	}
	
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Only the up button is handled here; any other item falls through to the base
		// implementation, and its result is returned.
		return if (item.itemId == android.R.id.home) {
			pop(Transition.fromLeft)
			true
		} else {
			super.onOptionsItemSelected(item)
		}
	}
	
	override fun onClick(position: Int, item: AdapterClickItem?) {
		controller.onClick(position, item)
	}
	
	private fun setupSupportBar() {
		setSupportActionBar(binding.articlelistToolbar.componentActionToolbar)
		binding.articlelistToolbar.componentActionToolbarText.text = controller.title
		supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_chevron_left)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
	}
	
	private fun setupRecyclerView() {
		binding.articlelistRecyclerView.apply {
			postLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
			layoutManager = postLayoutManager
			
			val posts = controller.articleList
			squareCardAdapter = SquareCardAdapter(posts, controller)
			adapter = squareCardAdapter
			
			addOnScrollListener(object: RecyclerView.OnScrollListener() {
				override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
					super.onScrolled(recyclerView, dx, dy)
					// Runs on every scroll callback, even a tiny move, so deciding whether another
					// page is needed is left entirely to the controller.
					controller.pagination(postLayoutManager)
				}
			})
		}
	}
}
