/*
 * Accepts only file names ending in ".sgg", the suffix SuggestionFetchTask gives its cached
 * suggestion responses.
 */
package app.suggest;

import java.io.File;
import java.io.FilenameFilter;

class CacheFileFilter implements FilenameFilter {

    CacheFileFilter(DirectButtonListener unused) { }

    @Override
    public boolean accept(File dir, String filename) {
        return filename.endsWith(".sgg");
    }
}
