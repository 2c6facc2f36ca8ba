/*
 * Shows one article from the controller: title, subtitle, cleaned body text, and either a video or
 * an image. onCreate creates the controller first, then wires the video view, the toolbar and the
 * post fields in that order, and each of these reads from the controller.
 */
package com.ralrera.ralrera.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.bumptech.glide.Glide
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.abstractClasses.VSVideoActivity
import com.ralrera.ralrera.activities.interfaces.ArticleDetailView
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.constants.Transition
import com.ralrera.ralrera.controllers.interfaces.ArticleDetailController
import com.ralrera.ralrera.databinding.ActivityArticleDetailBinding
import com.ralrera.ralrera.extentions.cleanHTML

class ArticleDetailActivity: VSVideoActivity<ArticleDetailController>(), ArticleDetailView {
	
	private lateinit var binding: ActivityArticleDetailBinding
	
	override fun onCreate(savedInstanceState: Bundle?) {
		// The controller is created first because every setup step below reads from it.
		createController(ControllerType.ARTICLE_DETAIL, this)
		binding = ActivityArticleDetailBinding.inflate(layoutInflater)
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		
		setupProtectedParams()
		setupSupportBar()
		setupPostData()
	}
	
	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		menuInflater.inflate(R.menu.menu_vsu_toolbar, menu)
		// The shared toolbar menu is reused with its hamburger item hidden, so the toolbar offers
		// only the up button.
		menu?.findItem(R.id.vsu_menu_hamburger)?.isVisible = false
		return true
	}
	
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return if (item.itemId == android.R.id.home) {
			pop(Transition.fromLeft)
			true
		} else {
			super.onOptionsItemSelected(item)
			false
		}
	}
	
	private fun setupProtectedParams() {
		binding.articledetailVideoVideoView.apply {
			// The layout's video view becomes the inherited fallback player, and it is made
			// visible only when the controller has a video URL.
			fallbackVideoPlayer = this
			controller.videoURL?.let {
				loadVideo(it, controller.logService)
				fallbackVideoPlayer.visibility = View.VISIBLE
			}
		}
	}
	
	private fun setupSupportBar() {
		setSupportActionBar(binding.articledetailToolbar.componentActionToolbar)
		supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_chevron_left)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
	}
	
	private fun setupPostData() {
		controller.post?.let { post ->

			binding.articledetailTitle.text = post.title
			binding.articledetailBody.text = (post.content).cleanHTML()

			// An image is loaded only when the post has an image URL and the controller has no
			// video URL.
			if ((post.imageUrl != null) && (controller.videoURL == null)) {
				binding.articledetailImage.visibility = View.VISIBLE
				Glide.with(this)
					.load(post.imageUrl)
					.into(binding.articledetailImage)
			}

			// The subtitle would repeat the title, so it is hidden when the body already contains
			// the title text; for example, title "Leg Day" inside content "Leg Day warm-up" hides
			// it.
			if (post.content.contains(post.title)) {
				binding.articledetailSubtitle.visibility = View.GONE
			} else {
				binding.articledetailSubtitle.text = post.title
			}
		}
	}
}
