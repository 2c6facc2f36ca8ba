/*
 * Gives Kotlin callers property syntax, such as storage.user, over the LocalStorage getters and
 * setters. Each property reads or writes through its function on every access and holds no value
 * of its own.
 */
package com.ralrera.ralrera.extentions

import com.ralrera.ralrera.models.InAppNotification
import com.ralrera.ralrera.models.Order
import com.ralrera.ralrera.models.ProgramStates
import com.ralrera.ralrera.models.Settings
import com.ralrera.ralrera.models.ShippingAddress
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.storage.LocalStorage

/**
 * Property forms of the accessors in LocalStorage.kt. They stand in their own file, because their
 * JVM accessors have the same signatures as those functions.
 */
var LocalStorage.environment: String
    get() = getEnvironment()
    set(value) = setEnvironment(value)

/**
 * campaigns, user, accessID and allOrders are val: no setter is offered, so assigning them does
 * not compile.
 */
val LocalStorage.campaigns: ArrayList<String>
    get() = getCampaigns()

val LocalStorage.user: User?
    get() = getUser()

val LocalStorage.accessID: String
    get() = getAccessID()

var LocalStorage.settings: Settings?
    get() = getSettings()
    set(value) = setSettings(value)

var LocalStorage.programStates: ProgramStates?
    get() = getProgramStates()
    set(value) = setProgramStates(value)

var LocalStorage.shippingAddress: ShippingAddress?
    get() = getShippingAddress()
    set(value) = setShippingAddress(value)

var LocalStorage.inAppNotification: InAppNotification?
    get() = getInAppNotification()
    set(value) = setInAppNotification(value)

val LocalStorage.allOrders: ArrayList<Order>
    get() = getAllOrders()
