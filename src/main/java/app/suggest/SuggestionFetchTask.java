/*
 * Fetches remote search suggestions for a query in the background and caches each response in the
 * app cache directory for one day. It then parses the cached XML into Bookmark rows. On the UI
 * thread, showResults replaces the adapter's serverItems, re-merges and sorts all sources into
 * displayItems, and notifies the list. The adapter's fetching flag is set when background work
 * starts and cleared in showResults.
 */
package app.suggest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.text.format.DateUtils;
import android.util.Log;

import com.alratec.cbrowser.R;
import com.alratec.cbrowser.app.BrowserApp;

import app.browser.core.database.Bookmark;
import app.browser.core.utils.AppUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

class SuggestionFetchTask extends AsyncTask<String, Void, List> {

    final SuggestionAdapter owner;
    private XmlPullParserFactory factory;
    /**
     * Both are built on first use within this task and reused for the rest of its parse.
     */
    private XmlPullParser parser;

    SuggestionFetchTask(SuggestionAdapter adapter, DirectButtonListener unused) {
        owner = adapter;
    }

    @Override
    protected List doInBackground(String... params) {
        owner.fetching = true;
        final List result = new ArrayList();
        String query = params[0];
        try {
            // The query is encoded before it is hashed below, so the cache name depends on the
            // encoded text; if encoding fails, the raw query is used.
            query = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The cache name is the encoded query's hash plus ".sgg", the suffix CacheFileFilter and
        // CacheCleaner look for.
        File cacheFile = new File(BrowserApp.getAppContext().getCacheDir(), query.hashCode() + ".sgg");
        // A missing file has lastModified 0, so it always counts as expired. A file written 23
        // hours ago is still fresh, so no request is made.
        boolean isCacheExpired = System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS >= cacheFile.lastModified();
        if (isCacheExpired) {
            final ConnectivityManager manager =
                    (ConnectivityManager) BrowserApp.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = null;
            // getSystemService may return null, and the request is skipped unless there is an
            // active, connected network.
            if(null != manager) {
                netInfo = manager.getActiveNetworkInfo();
            }
            if (netInfo != null && netInfo.isConnected()) {
                HttpURLConnection connection = null;
                InputStream input = null;
                FileOutputStream fos = null;
                try {
                    URL url = new URL("https://google.com/complete/search?q=" + query + "&output=toolbar&hl=en");
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    // Only a 2xx response overwrites the cache. Any other code is logged, and the
                    // existing file, if there is one, is still parsed below.
                    if (connection.getResponseCode() < 300 && connection.getResponseCode() >= 200) {
                        input = connection.getInputStream();
                        if (null != input) {
                            fos = new FileOutputStream(cacheFile);
                            int ch;
                            while ((ch = input.read()) != -1) {
                                fos.write(ch);
                            }
                            fos.flush();
                        }
                        // Stamping the current time keeps the file fresh for the next day of
                        // lookups.
                        cacheFile.setLastModified(System.currentTimeMillis());
                    } else {
                        Log.e(SuggestionAdapter.TAG, "Search API Responded with code: "+ connection.getResponseCode());
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                    // A copy cut short leaves no cache file to be reused as fresh.
                    if (fos != null) cacheFile.delete();
                } finally {
                    AppUtils.close(input);
                    AppUtils.close(fos);
                }
            }
        }
        // The file is parsed whether it was just fetched, is still fresh, or is stale after a
        // request that failed or was skipped.
        if (cacheFile.exists()) {
            BufferedInputStream stream = null;
            try {
                stream = new BufferedInputStream(new FileInputStream(cacheFile));
                if (factory == null) {
                    factory = XmlPullParserFactory.newInstance();
                    factory.setNamespaceAware(true);
                }
                if (parser == null) {
                    parser = factory.newPullParser();
                }
                // Each suggestion element adds its data attribute. For example, data "cats"
                // becomes a row titled with searchLabel followed by "cats" in quotes, with URL
                // "cats" and the search icon.
                parser.setInput(stream, "ISO-8859-1");
                int eventType = parser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG && "suggestion".equals(parser.getName())) {
                        String suggestion = parser.getAttributeValue(null, "data");
                        result.add(new Bookmark(owner.searchLabel + " \"" + suggestion + "\"", suggestion, R.drawable.ic_search));
                    }
                    eventType = parser.next();
                }
            } catch (Exception e) {
                // A parse error returns the rows read up to that point.
                return result;
            } finally {
                AppUtils.close(stream);
            }
        }
        return result;
    }

    protected void showResults(final List searchResults) {
        // Clearing the flag here lets the next filter pass start a new fetch.
        owner.fetching = false;
        synchronized (owner.serverItems) {
            owner.serverItems.clear();
            owner.serverItems.addAll(searchResults);
        }
        // Holding displayItems while merging keeps the same lock order that
        // SuggestionFilter.publishResults uses.
        synchronized (owner.displayItems) {
            owner.displayItems.clear();
            List results = owner.mergeResults();
            Collections.sort(results, SuggestionAdapter.ORDER_COMPARATOR);
            owner.displayItems.addAll(results);
            owner.notifyDataSetChanged();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(List results) {
        // onPostExecute runs on the UI thread, so the adapter is updated and notified there.
        showResults(results);
    }
}
