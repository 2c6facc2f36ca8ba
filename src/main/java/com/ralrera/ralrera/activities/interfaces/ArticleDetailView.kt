/*
 * Declares an article detail view type that adds no members to VSActivityView.
 */
package com.ralrera.ralrera.activities.interfaces

import com.ralrera.ralrera.library.interfaces.VSActivityView

interface ArticleDetailView: VSActivityView
