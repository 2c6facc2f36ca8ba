package com.ralrera.ralrera.adapters.baseAdapter

/**
 * View model classes need to implement this interface in order to be clickable in [BaseAdapter]
 */
interface AdapterClickItem
