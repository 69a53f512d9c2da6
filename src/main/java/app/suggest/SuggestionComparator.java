/*
 * Orders suggestions by icon: bookmark-icon items first, history-icon items next, all others last.
 * Equal icons compare as 0, so Collections.sort keeps their merge order.
 */
package app.suggest;

import com.alratec.cbrowser.R;

import app.browser.core.database.Bookmark;

import java.util.Comparator;

class SuggestionComparator implements Comparator<Bookmark> {

    SuggestionComparator(DirectButtonListener unused) { }

    @Override
    public int compare(Bookmark left, Bookmark right) {
        if (left.getImageId() == right.getImageId()) {
            return 0;
        }
        if (left.getImageId() == R.drawable.ic_bookmark) {
            return -1;
        }
        // For example, history against a search item returns -1, and history against a bookmark
        // returns 1.
        if (right.getImageId() != R.drawable.ic_bookmark &&
                left.getImageId() == R.drawable.ic_history) {
            return -1;
        }
        return 1;
    }
}
