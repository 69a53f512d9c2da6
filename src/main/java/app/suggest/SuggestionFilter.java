/*
 * Runs the autocomplete search for the adapter. performFiltering, on Filter's worker thread,
 * refills the bookmark and history lists and may start a remote fetch. publishResults, on the UI
 * thread, merges and sorts those lists into displayItems and notifies the view.
 */
package app.suggest;

import android.os.AsyncTask;
import android.widget.Filter;

import app.browser.core.database.Bookmark;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

class SuggestionFilter extends Filter {

    final SuggestionAdapter owner;

    SuggestionFilter(SuggestionAdapter adapter, DirectButtonListener unused) {
       owner = adapter;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        // Picking a suggestion puts its URL, not its title, into the text field.
        return ((Bookmark) resultValue).getUrl();
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // A null constraint leaves the lists untouched, so publishResults shows the previous merge
        // again.
        if (constraint == null) {
            return results;
        }
        String query = constraint.toString().toLowerCase(Locale.getDefault());
        // The fetch runs on the serial executor, and only when suggestions are enabled, the
        // adapter is not private and no fetch is running.
        if (owner.suggestionsEnabled && !owner.privateMode && !owner.fetching) {
            new SuggestionFetchTask(owner, null).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, query);
        }
        synchronized (owner.prefixMatches) {
            owner.prefixMatches.clear();
            synchronized (owner.lock) {
                int matches = 0;
                // Scans bookmarks in order and keeps the first five whose lowercased title starts
                // with the query or whose URL contains it; for example, query "ne" matches the
                // title "News". The URL is not lowercased, so that test is case-sensitive.
                for (int count = 0; count < owner.allItems.size() && matches < 5; count++) {

                    if (((Bookmark) owner.allItems.get(count)).getTitle().toLowerCase(Locale.getDefault()).startsWith(query)) {
                        owner.prefixMatches.add(owner.allItems.get(count));
                        matches++;
                    }

                    else if (((Bookmark) owner.allItems.get(count)).getUrl().contains(query)) {
                        owner.prefixMatches.add(owner.allItems.get(count));
                        matches++;
                    }
                }
            }
        }
        // History is searched with the original constraint, not the lowercased query.
        List searches = owner.history.findItemsContaining(constraint.toString());
        synchronized (owner.recentItems) {
            owner.recentItems.clear();
            owner.recentItems.addAll(searches);
        }
        results.count = 1;
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        synchronized (owner.displayItems) {
            owner.displayItems.clear();
            List list = owner.mergeResults();
            Collections.sort(list, SuggestionAdapter.ORDER_COMPARATOR);
            owner.displayItems.addAll(list);
        }
        owner.notifyDataSetChanged();
    }
}
