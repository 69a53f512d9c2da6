package app.browser.core.page;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import app.browser.core.utils.AppUtils;
import core.browser.app.database.DatabaseHolder;

/**
 * 탭에 보이는 방문 기록 페이지 (history 테이블로 만든 history.html)
 */
public final class HistoryPage {

    /**
     * 방문 기록 페이지를 새로 쓰고 그 file:// 주소를 반환한다.
     */
    public static String getPageUrl(Context context) {
        File page = new File(context.getFilesDir(), "history.html");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>History</title></head><body>");
        Cursor c = DatabaseHolder.open().rawQuery("select title, url, create_dt from history order by create_dt desc", null);
        while (c.moveToNext()) {
            // Title and url are HTML-escaped before going into the page. An empty title shows the
            // url as link text instead.
            html.append("<p><a href=\"").append(TextUtils.htmlEncode(c.getString(1))).append("\">")
                    .append(TextUtils.htmlEncode(TextUtils.isEmpty(c.getString(0)) ? c.getString(1) : c.getString(0)))
                    .append("</a><br><small>").append(c.getString(2)).append("</small></p>");
        }
        c.close();
        // A write failure is only logged; the address is returned either way.
        FileWriter out = null;
        try {
            out = new FileWriter(page);
            out.write(html.append("</body></html>").toString());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            AppUtils.close(out);
        }
        return "file://" + page.getAbsolutePath();
    }
}
