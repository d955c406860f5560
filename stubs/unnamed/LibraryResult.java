// Stands in for Media3 LibraryResult: a result code with one item, a list of items or nothing.
package unnamed;

import java.util.List;

public final class LibraryResult<V> {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_ERROR_BAD_VALUE = -3;
    public static final int RESULT_ERROR_NOT_SUPPORTED = -6;

    public final int resultCode;
    public final V value;
    public final LibraryParams params;

    private LibraryResult(int resultCode, V value, LibraryParams params) {
        this.resultCode = resultCode;
        this.value = value;
        this.params = params;
    }

    public static LibraryResult<Void> ofVoid() {
        return new LibraryResult<>(RESULT_SUCCESS, null, null);
    }

    /**
     * Media3 rejects an item with no media ID or unset isBrowsable or isPlayable, here and in
     * ofItemList; this stub checks nothing.
     */
    public static <V> LibraryResult<V> ofItem(V item, LibraryParams params) {
        return new LibraryResult<>(RESULT_SUCCESS, item, params);
    }

    public static <V> LibraryResult<List<V>> ofItemList(List<V> items, LibraryParams params) {
        return new LibraryResult<>(RESULT_SUCCESS, items, params);
    }

    public static <V> LibraryResult<V> ofError(int errorCode) {
        return new LibraryResult<>(errorCode, null, null);
    }

    @Override
    public String toString() {
        return "LibraryResult{" + resultCode + ", " + value + "}";
    }
}
