/*
 * Receives the QuestionnaireStatus once fetching it succeeds; the status is the only argument.
 */
package com.ralrera.ralrera.library.network.handlers

import com.ralrera.ralrera.library.interfaces.VSHandler
import com.ralrera.ralrera.models.QuestionnaireStatus

interface GetQuestionnaireStatusHandler : VSHandler {
    fun onGetQuestionnaireStatusSuccess(questionnaireStatus: QuestionnaireStatus)
}
