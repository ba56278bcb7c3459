package co.calvotro.clover.Live.gift

/**
 * 礼品类别选择监听接口
 * 当用户在界面上选择礼品类别时触发回调
 */
interface OnGiftCategorySelectedListener {

    /**
     * 当用户选择礼品类别时调用
     *
     * @param category 选中礼品类别
     */
    fun onCategorySelected(category: String)
}
