package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.components.CardSectionView
import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.models.CardSection

/**
 * This interface handles the data Communication between
 * ProgramFragment and the CardSectionView Components
 */
interface ProgramController : VSController, CardSectionView.CardSectionViewListener {

    /**
     * Implementers also act as the CardSectionView listener, so events from section views arrive
     * here.
     */
    fun loadTrainingPlans()
    fun getSections(): ArrayList<CardSection>
}
