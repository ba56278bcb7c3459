package co.calvotro.clover.Live.model

import co.calvotro.clover.DataModel.BaseDataObject

/**
 * A gift category of the gift panel: its name, whether it is the selected one, and the page and gift last
 * selected in it, so coming back to the category returns there.
 */
class GiftCategoryModel(val name: String = "") : BaseDataObject() {
    var isSelected: Boolean = false
    var currentPage: Int = 0
    /**
     * -1 means no gift is chosen in this category. Setting a negative value leaves currentPage as
     * it was.
     */
    private var position: Int = -1
    val selectedPosition: Int
        get() = position

    fun setSelectedPosition(position: Int) {
        this.position = position
        if (position >= 0) {
            // Example: position 19 gives page 19 / 8 = 2, which is the third page.
            currentPage = position / GIFTS_PER_PAGE
        }
    }

    companion object {
        /** LiveStreamGiftAdapter shows the gifts in pages of eight. */
        const val GIFTS_PER_PAGE = 8
    }
}
