package com.ralrera.ralrera.adapters.baseAdapter

/**
 * A [CellTypes] is an object that contains all
 * the available [Cell]s associated with its generalized item models.
 *
 */
class CellTypes<T>(vararg types: Cell<T>) {
    private val cellTypes = ArrayList<Cell<T>>()

    init {
        types.forEach { addType(it) }
    }

    private fun addType(type: Cell<T>) {
        cellTypes.add(type)
    }

    /**
     * Iterates on [cellTypes] and return if there is a compatible
     * [Cell] by determining if [Cell] belongsTo the item.
     *
     * @throws NoSuchRecyclerItemTypeException If no compatible cell is found
     */
    fun of(item: T): Cell<T> {
        // First match wins in registration order, so cells whose belongsTo overlap must be
        // registered most specific first.
        cellTypes.forEach {
            if (it.belongsTo(item))
                return it
        }
        throw NoSuchRecyclerItemTypeException()
    }

    /**
     * Iterates on [cellTypes] and return the [Cell] that has its [Cell.type]
     * equal to viewType.
     *
     * @throws NoSuchRecyclerViewTypeException If no compatible cell is found
     */
    fun of(viewType: Int): Cell<T> {
        // Two cells sharing a layout id would always resolve to the first one registered.
        cellTypes.forEach {
            if (it.type() == viewType)
                return it
        }
        throw NoSuchRecyclerViewTypeException()
    }


}
