/*
 * Thrown by CellTypes.of(viewType) when no cell's type() matches it.
 */
package com.ralrera.ralrera.adapters.baseAdapter

internal class NoSuchRecyclerViewTypeException : RuntimeException()
