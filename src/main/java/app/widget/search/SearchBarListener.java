package app.widget.search;

import android.view.View;

/**
 * 검색 막대의 검색 버튼과 공급자 버튼 클릭
 */
public interface SearchBarListener {

    void onSearchClick(View view);

    /**
     * view is the provider button that was clicked.
     */
    void onProviderClick(View view);
}
