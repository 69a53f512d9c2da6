package b.widget.quickaction;

/**
 * QuickAction 팝업이 닫힘
 */
public interface OnDismissListener {

    /**
     * Called on every close, including after an item click and after a touch outside.
     */
    void onDismiss();
}
