/*
 * Deletes suggestion cache files (names ending in ".sgg") in the app cache directory that were
 * last modified more than one day before the run.
 */
package app.suggest;

import android.text.format.DateUtils;

import com.alratec.cbrowser.app.BrowserApp;

import java.io.File;

class CacheCleaner implements Runnable {

    CacheCleaner(DirectButtonListener unused) { }

    @Override
    public void run() {
        final File dir = new File(BrowserApp.getAppContext().getCacheDir().toString());
        String[] files = dir.list(new CacheFileFilter(null));
        // One day matches the freshness window SuggestionFetchTask uses, so a file written 25
        // hours ago falls below the cutoff and is deleted.
        final long cutOffTime = System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS;
        for (String file : files) {
            File target = new File(dir, file);
            if (cutOffTime > target.lastModified()) {
                target.delete();
            }
        }
    }
}
