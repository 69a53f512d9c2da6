/*
 * Keeps visited pages in the history table, one row per url as long as updateHistory is the only
 * writer. A visit either refreshes the existing row's title and time or inserts a new one.
 * findItemsContaining returns up to five recent matches as Bookmark objects with the history icon.
 */
package app.browser.core.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alratec.cbrowser.R;

import java.util.ArrayList;
import java.util.List;

import core.browser.app.database.DatabaseHolder;

/**
 * history 테이블의 방문 기록 저장소. create_dt는 현지 시각 'YYYY-MM-DD HH:MM:SS'이다.
 */
public class HistoryStore {

    public HistoryStore(Context context) {
    }

    /**
     * 방문 기록: 같은 url이 있으면 제목과 시각을 고치고, 없으면 새로 넣는다.
     */
    public synchronized void updateHistory(String url, String title) {
        // The update runs first, and the insert only runs when no row was touched. Synchronized
        // stops two calls on the same store object from both inserting the same new url. A null
        // title is stored as "".
        SQLiteStatement update = DatabaseHolder.open().compileStatement(
                "update history set title=?, create_dt=datetime('now','localtime') where url=?");
        update.bindString(1, title == null ? "" : title);
        update.bindString(2, url);
        if (update.executeUpdateDelete() == 0) {
            DatabaseHolder.open().execSQL("insert into history (title, url, create_dt) "
                    + "values (?, ?, datetime('now','localtime'))", new Object[]{title == null ? "" : title, url});
        }
        update.close();
    }

    public void deleteHistoryItem(String url) {
        DatabaseHolder.open().delete("history", "url=?", new String[]{url});
    }

    /** 제목이나 url에 text가 든 최근 기록 5개 */
    public List<Bookmark> findItemsContaining(String text) {
        List<Bookmark> list = new ArrayList<Bookmark>();
        // The text is not escaped, so a % or _ in it acts as a LIKE wildcard.
        String like = "%" + text + "%";
        // create_dt in 'YYYY-MM-DD HH:MM:SS' form sorts as text in time order, so desc gives the
        // newest first.
        Cursor c = DatabaseHolder.open().rawQuery("select title, url from history where title like ? or url like ? "
                + "order by create_dt desc limit 5", new String[]{like, like});
        while (c.moveToNext()) {
            list.add(new Bookmark(c.getString(0), c.getString(1), R.drawable.ic_history));
        }
        c.close();
        return list;
    }
}
