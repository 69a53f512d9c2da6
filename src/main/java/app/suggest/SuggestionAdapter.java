/*
 * Backs an autocomplete dropdown with suggestions merged from three sources: up to five bookmarks
 * matched by SuggestionFilter, items from the history store, and remote suggestions parsed by
 * SuggestionFetchTask. Each source fills its own list. mergeResults interleaves the lists, and the
 * filter or fetch task sorts the merge with SuggestionComparator and copies it into displayItems,
 * which getCount, getItem and getView read. Each list is guarded by its own monitor, and allItems
 * by lock. Construction also starts a thread that deletes day-old suggestion cache files.
 */
package app.suggest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.alratec.cbrowser.R;
import com.alratec.cbrowser.activity.TabController;
import com.alratec.cbrowser.app.BrowserApp;

import app.browser.core.database.Bookmark;
import app.browser.core.database.BookmarkStore;
import app.browser.core.database.HistoryStore;
import app.browser.core.preference.BrowserSettings;
import app.browser.core.utils.ShortcutUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class SuggestionAdapter extends BaseAdapter implements Filterable {

    HistoryStore history;
    BookmarkStore bookmarks;
    BrowserSettings settings;
    TabController host;

    /**
     * The lists hold, in order: history matches, bookmark matches, remote suggestions, the merged
     * rows shown, and every loaded bookmark.
     */
    final List recentItems;
    final List prefixMatches;
    final List serverItems;
    final List displayItems;
    final List allItems;

    final String searchLabel;

    /**
     * Guards allItems while reloadBookmarks replaces it and SuggestionFilter scans it.
     */
    final Object lock;

    private final Context context;
    private final boolean offline;
    private SuggestionFilter filter;

    final boolean privateMode;
    boolean suggestionsEnabled;
    /**
     * Set while a SuggestionFetchTask's background work runs; SuggestionFilter starts no new fetch
     * while it is true.
     */
    boolean fetching = false;
    String language;

    static final String TAG = SuggestionAdapter.class.getSimpleName();
    static final Pattern SPACE_PATTERN = Pattern.compile(" ", Pattern.LITERAL);
    static final SuggestionComparator ORDER_COMPARATOR = new SuggestionComparator(null);

    /**
     * Takes one item from each of the prefix, server and history lists in turn, skipping any list
     * that has run out, until there are ten items or all three are exhausted. For example, 2
     * prefix, 3 server and 4 history items give p1,s1,h1,p2,s2,h2,s3,h3,h4. Callers hold
     * displayItems first. Locks then nest as the adapter, prefixMatches, recentItems, serverItems,
     * and any code holding more than one should keep that order.
     */
    final synchronized List mergeResults() {
        final List results = new ArrayList(5);
        synchronized (prefixMatches) {
            synchronized (recentItems) {
                synchronized (serverItems) {
                    Iterator prefixIterator = prefixMatches.iterator();
                    Iterator historyIterator = recentItems.iterator();
                    Iterator suggestionsIterator = serverItems.listIterator();
                    while (results.size() < 10) {
                        if (!(prefixIterator.hasNext() || suggestionsIterator.hasNext() ||
                                historyIterator.hasNext())) {
                            break;
                        }
                        if (prefixIterator.hasNext()) {
                            results.add(prefixIterator.next());
                        }
                        // The size checks inside each round stop the result at exactly ten; for
                        // example, after nine items, a round adds only its first available item.
                        if (suggestionsIterator.hasNext() && results.size() < 10) {
                            results.add(suggestionsIterator.next());
                        }
                        if (historyIterator.hasNext() && results.size() < 10) {
                            results.add(historyIterator.next());
                        }
                    }
                }
            }
        }
        return results;
    }

    /**
     * Refreshes allItems under lock, so a filter pass, which scans under the same lock, never sees
     * a half-cleared list.
     */
    public void reloadBookmarks() {
        synchronized (lock) {
            allItems.clear();
            allItems.addAll(bookmarks.getBookmarks(true));
        }
    }

    public void refreshSuggestionsEnabled() {
        suggestionsEnabled = settings.isSearchSuggestionsEnabled();
        // Dropping remote results means the next merge shows only bookmark and history items.
        if (!suggestionsEnabled) {
            synchronized (serverItems) {
                serverItems.clear();
            }
        }
    }

    public SuggestionAdapter(final Context context, final boolean includeOffline,
                             final boolean isIncognitoSearch) {
        recentItems = new ArrayList(5);
        prefixMatches = new ArrayList(5);
        serverItems = new ArrayList(5);
        displayItems = new ArrayList(5);
        allItems = new ArrayList(5);
        lock = new Object();
        suggestionsEnabled = true;

        // Must run before bookmarks and settings are read below, since this constructor never
        // assigns them itself.
        BrowserApp.getComponent().injectSuggestionAdapter(this);

        allItems.addAll(bookmarks.getBookmarks(true));

        suggestionsEnabled = settings.isSearchSuggestionsEnabled();
        this.context = context;
        searchLabel = context.getString(R.string.suggestion);
        // offline is true when either flag is set, while privateMode alone is what stops remote
        // fetches in SuggestionFilter.
        offline = includeOffline || isIncognitoSearch;
        privateMode = isIncognitoSearch;
        // The cache sweep runs on its own thread at the lowest thread priority.
        Thread cleanThread = new Thread(new CacheCleaner(null));
        ShortcutUtils.getThemedIcon(context, R.drawable.ic_bookmark, (offline));
        ShortcutUtils.getThemedIcon(context, R.drawable.ic_history, (offline));
        cleanThread.setPriority(Thread.MIN_PRIORITY);
        cleanThread.start();

        String language = Locale.getDefault().getLanguage();
        if (language.isEmpty()) {
            language = "en";
        }

        this.language = language;

    }

    @Override
    public int getCount() {
        return displayItems.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new SuggestionFilter(this, null);
        }
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return displayItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuggestionViewHolder holder;
        // A fresh view is inflated and wired; a recycled view reuses the holder stored as its tag.
        // The button listeners keep the holder rather than a position, so when clicked they read
        // the row's current title.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.two_line_autocomplete,
                    parent, false);
            holder = new SuggestionViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.url = (TextView) convertView.findViewById(R.id.url);

            holder.directButton = (ImageView) convertView.findViewById(R.id.button_direct);
            holder.directButton.setOnClickListener(new DirectButtonListener(this, holder));

            holder.mapButton = (ImageView) convertView.findViewById(R.id.button_map);
            holder.mapButton.setOnClickListener(new MapButtonListener(this, holder));

            holder.questionButton = (ImageView) convertView.findViewById(R.id.button_question);
            holder.questionButton.setOnClickListener(new QuestionButtonListener(this, holder));
            convertView.setTag(holder);
        } else {
            holder = (SuggestionViewHolder) convertView.getTag();
        }

        // Every item in displayItems must be a Bookmark, or this cast throws.
        Bookmark item = (Bookmark)displayItems.get(position);
        holder.title.setText(item.getTitle());
        holder.url.setText(item.getUrl());

        return convertView;
    }
}
