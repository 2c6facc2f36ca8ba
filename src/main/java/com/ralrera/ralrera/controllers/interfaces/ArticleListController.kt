/*
 * Contract for a paged article list controller: a titled, category-filtered list of recycler
 * items, with paging state, load-more and detail navigation.
 */
package com.ralrera.ralrera.controllers.interfaces

import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.models.ApiMeta

interface ArticleListController: VSController, AdapterClickListener {
    /**
     * Receives the list's LinearLayoutManager, from which the scroll position can be read.
     */
    fun pagination(layoutManager: LinearLayoutManager)

    fun presentArticleDetail(item: AdapterClickItem)

    fun loadMore()

    var title: String
    var paginationData: ApiMeta
    val articleList: List<RecyclerItem>
    /**
     * Settable, so the implementer can mark a load as in progress.
     */
    var isLoading: Boolean
    fun isLastPage(): Boolean
    var category: String
}
