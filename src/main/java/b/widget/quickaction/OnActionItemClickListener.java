package b.widget.quickaction;

/**
 * QuickAction 항목 클릭
 */
public interface OnActionItemClickListener {

    /**
     * @param source   항목이 있는 팝업
     * @param pos      항목 위치 (추가한 순서, 0부터)
     * @param actionId 항목을 추가할 때 준 번호
     */
    void onItemClick(QuickAction source, int pos, int actionId);
}
