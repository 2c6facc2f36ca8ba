/*
 * Thrown by CellTypes.of(item) when no cell's belongsTo accepts the item.
 */
package com.ralrera.ralrera.adapters.baseAdapter

internal class NoSuchRecyclerItemTypeException : RuntimeException()
