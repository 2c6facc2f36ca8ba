/*
 * Backs a paged article list. setParams seeds the category, title, first page of items and
 * pagination metadata from the Bundle. pagination checks the list's LinearLayoutManager, and near
 * the end it calls loadMore, which fetches the next page from APIService. The view's
 * handleNetworkResponse then hands a successful result to handlePostIndexData, which appends the
 * items and replaces the metadata. The isLoading flag stops a second request while one is running.
 */
package com.ralrera.ralrera.controllers

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.ralrera.ralrera.activities.ArticleDetailActivity
import com.ralrera.ralrera.activities.interfaces.ArticleListView
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.api.responses.ApiMetaResponse
import com.ralrera.ralrera.constants.Transition
import com.ralrera.ralrera.controllers.interfaces.ArticleListController
import com.ralrera.ralrera.extentions.capitalizeAll
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.models.ApiMeta
import com.ralrera.ralrera.models.PostIndex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArticleListControllerImpl(viewParam: VSActivityView, private val apiService: APIService): ArticleListController {
    
    private val view = viewParam as ArticleListView
    
    override var isLoading = false
    override val articleList = mutableListOf<RecyclerItem>()
    override var paginationData = ApiMeta()
    override var title = ""
    override var category = ""

    override fun isLastPage(): Boolean {
        // Pages count as exhausted only when the numbers are equal, for example page 3 of 3.
        return paginationData.currentPage == paginationData.lastPage
    }

    override fun setParams(bundle: Bundle?) {
        if (bundle != null) {
            category = bundle.getString("category_key", "")
            title = category.capitalizeAll("-")
            articleList.addAll(bundle.getSerializable("post_index_key") as MutableList<RecyclerItem>)
            paginationData = bundle.getSerializable("meta") as ApiMeta
        }
    }

    override fun onClick(position: Int, item: AdapterClickItem?) {
      if (item is PostIndex) {
        presentArticleDetail(item)
      }
    }

    override fun presentArticleDetail(item: AdapterClickItem) {
      val bundle = Bundle()
      bundle.putSerializable("post_index_key", (item as PostIndex))
      view.push(ArticleDetailActivity::class.java, bundle, Transition.fromRight, Transition.fromLeft)
    }

    override fun pagination(layoutManager: LinearLayoutManager) {
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        // Load the next page once the list has been scrolled to its end
        if (!isLoading && !isLastPage()) {
            // For example, 5 visible rows starting at position 15 with 20 items loaded gives 5 +
            // 15 >= 20, so a load starts. A position of -1 means nothing is laid out. The total
            // check stops requests once the loaded count passes paginationData.total.
            if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount && 
                firstVisibleItemPosition >= 0) && 
                totalItemCount <= paginationData.total) {
                loadMore()
            }
        }
    }

    override fun loadMore() {
        // The metadata is captured before the launch, so the request is built from the page that
        // was current at that moment; currentPage 2 asks for page 3.
        val currentPaginationData = paginationData
        isLoading = true

        CoroutineScope(Dispatchers.Main.immediate).launch {
          val postIndexData = apiService.getPostIndex(currentPaginationData.currentPage + 1,
            currentPaginationData.perPage.toInt(), category)
          view.handleNetworkResponse(postIndexData, "Post Index") { handlePostIndexData(it.value)
          }
          // This runs after handleNetworkResponse returns, so the flag is cleared even when the
          // success callback does not run.
          isLoading = false
        }
    }

    private fun handlePostIndexData(postIndexList: ApiMetaResponse<List<PostIndex>>) {
        isLoading = false
        articleList.addAll(postIndexList.data as MutableList<RecyclerItem>)
        paginationData = postIndexList.meta
    }
}
