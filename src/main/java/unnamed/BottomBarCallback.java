/*
 * Callback through which a bottom bar reports the selected function type.
 */
package unnamed;

public interface BottomBarCallback {
    void onFuncTypeSelected(FuncType type);
}
