/*
 * Static helpers: close a stream and only log failures, convert dp to pixels with the system
 * display density, and hand a download to the system DownloadManager.
 */
package app.browser.core.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

import java.io.Closeable;
import java.io.IOException;

public final class AppUtils {

    /** null이면 무시하고 닫기 오류도 무시한다 */
    public static void close(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static int dpToPx(int dp) {
        // Uses the system density rather than an activity's, e.g. 16 dp at density 2.75 becomes 44
        // px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * 시스템 DownloadManager로 url을 내려받아 Download 폴더에 저장한다.
     * @param fileName 비어 있으면 url과 contentDisposition에서 정한다
     */
    public static void downloadFile(Activity activity, String url, String fileName, String contentDisposition) {
        if (fileName == null || fileName.isEmpty()) {
            // guessFileName derives the name from the Content-Disposition value or the url path; a
            // null MIME type leaves the extension to those two.
            fileName = URLUtil.guessFileName(url, contentDisposition, null);
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        // The notification stays after completion, so the user can open the file.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
