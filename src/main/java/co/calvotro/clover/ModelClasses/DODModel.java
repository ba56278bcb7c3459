/*
 * Base for the paged date lists, holding the page size, total count, auto-search value, and
 * subscriber and validation flags, all 0 until set. The setters are protected, so only subclasses
 * and classes in this package change them, while anyone can read the values.
 */
package co.calvotro.clover.ModelClasses;

public class DODModel {
    private int pageSize;
    private int total;
    private int autoSearch;
    private int isSub;
    private int isVal;

    public DODModel() {
        this.pageSize = 0;
        this.total = 0;
        this.autoSearch = 0;
        this.isSub = 0;
        this.isVal = 0;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public int getAutoSearch() {
        return autoSearch;
    }

    public int getIsSub() {
        return isSub;
    }

    public int getIsVal() {
        return isVal;
    }

    protected void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    protected void setTotal(int total) {
        this.total = total;
    }

    protected void setAutoSearch(int autoSearch) {
        this.autoSearch = autoSearch;
    }

    protected void setIsSub(int isSub) {
        this.isSub = isSub;
    }

    protected void setIsVal(int isVal) {
        this.isVal = isVal;
    }
}
