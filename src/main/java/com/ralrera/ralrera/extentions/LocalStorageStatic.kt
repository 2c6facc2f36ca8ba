/*
 * Top-level wrappers that each forward to the LocalStorage function of the same name. None adds
 * logic: return types and null handling are those of the forwarded function, and the setters pass
 * null through unchanged.
 */
package com.ralrera.ralrera.extentions

import com.ralrera.ralrera.models.InAppNotification
import com.ralrera.ralrera.models.MobileBanner
import com.ralrera.ralrera.models.ProgramStates
import com.ralrera.ralrera.models.ReviewData
import com.ralrera.ralrera.models.UnverifiedPurchase
import com.ralrera.ralrera.storage.LocalStorage

/**
 * The accessors of LocalStorage.kt in the form getUser(storage), with the storage as the first
 * argument, as many callers write them. They stand in their own file, because they have the same
 * JVM signatures as those functions.
 */
fun getUser(storage: LocalStorage) = storage.getUser()

fun getAccessID(storage: LocalStorage) = storage.getAccessID()

fun getSettings(storage: LocalStorage) = storage.getSettings()

fun getProgramStates(storage: LocalStorage) = storage.getProgramStates()

/**
 * Passing null forwards null to storage.setProgramStates; what that does is up to LocalStorage.
 */
fun setProgramStates(storage: LocalStorage, programStates: ProgramStates?) = storage.setProgramStates(programStates)

fun getReviewData(storage: LocalStorage) = storage.getReviewData()

fun setReviewData(storage: LocalStorage, data: ReviewData?) = storage.setReviewData(data)

fun getVSUMenuItems(storage: LocalStorage) = storage.getVSUMenuItems()

fun getAllPrograms(storage: LocalStorage) = storage.getAllPrograms()

/**
 * The ability string goes through as it is, with no trimming or change of case.
 */
fun getProgramByAbility(storage: LocalStorage, ability: String) = storage.getProgramByAbility(ability)

fun getMobileBanners(storage: LocalStorage) = storage.getMobileBanners()

fun setMobileBanners(storage: LocalStorage, banners: List<MobileBanner>?) = storage.setMobileBanners(banners)

fun getAllOrders(storage: LocalStorage) = storage.getAllOrders()

/**
 * Adding and removing pair by id: removeUnverifiedPurchase takes the id string, not the purchase
 * object.
 */
fun addUnverifiedPurchase(storage: LocalStorage, unverifiedPurchase: UnverifiedPurchase) = storage.addUnverifiedPurchase(unverifiedPurchase)

fun removeUnverifiedPurchase(storage: LocalStorage, id: String) = storage.removeUnverifiedPurchase(id)

fun getCampaigns(storage: LocalStorage) = storage.getCampaigns()

fun getShippingAddress(storage: LocalStorage) = storage.getShippingAddress()

fun getMobileSalesPages(storage: LocalStorage) = storage.getMobileSalesPages()

/**
 * getInAppNotification and getUserInAppNotification forward to two separate LocalStorage
 * functions; keep them apart when changing either.
 */
fun getInAppNotification(storage: LocalStorage) = storage.getInAppNotification()

fun setInAppNotification(storage: LocalStorage, inAppNotification: InAppNotification?) = storage.setInAppNotification(inAppNotification)

fun getUserInAppNotification(storage: LocalStorage) = storage.getUserInAppNotification()
