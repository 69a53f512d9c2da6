/*
 * Reads and changes rows of the bookmark table, asking DatabaseHolder.open() for the database on
 * each call; the constructor keeps no state. A bookmark is identified by its title and url pair. A
 * folder is only the folder value its bookmarks carry, so renaming or dissolving one is a single
 * update of that column. Every bookmark read goes through read(), which builds Bookmark objects
 * with the bookmark icon.
 */
package app.browser.core.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alratec.cbrowser.R;

import java.util.ArrayList;
import java.util.List;

import core.browser.app.database.DatabaseHolder;

/**
 * bookmark 테이블의 북마크 저장소. 폴더는 folder 열의 이름이고, 루트는 folder='' up_folder='_root'이다.
 */
public class BookmarkStore {

    public BookmarkStore(Context context) {
    }

    private static SQLiteDatabase db() {
        return DatabaseHolder.open();
    }

    /**
     * Columns are read by position, so every query passed here must select title, url, folder in
     * that order.
     */
    private static List<Bookmark> read(String sql, String... args) {
        List<Bookmark> list = new ArrayList<Bookmark>();
        Cursor c = db().rawQuery(sql, args);
        while (c.moveToNext()) {
            Bookmark item = new Bookmark(c.getString(0), c.getString(1), R.drawable.ic_bookmark);
            item.setFolder(c.getString(2));
            list.add(item);
        }
        c.close();
        return list;
    }

    /**
     * 모든 북마크
     * @param sortByTitle 제목 순으로 정렬
     */
    public List<Bookmark> getBookmarks(boolean sortByTitle) {
        // Without sortByTitle the rows come in whatever order SQLite returns.
        return read("select title, url, folder from bookmark" + (sortByTitle ? " order by title" : ""));
    }

    /** url의 첫 북마크, 없으면 null */
    public Bookmark findBookmarkForUrl(String url) {
        List<Bookmark> list = read("select title, url, folder from bookmark where url=? limit 1", url);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Rows are matched on the old title and url, so every row with that pair changes, and none if
     * the pair is gone. update_dt is set to today's local date.
     */
    public void editBookmark(Bookmark oldItem, Bookmark newItem) {
        db().execSQL("update bookmark set title=?, url=?, folder=?, update_dt=date('now','localtime') "
                + "where title=? and url=?", new Object[]{newItem.getTitle(), newItem.getUrl(),
                newItem.getFolder(), oldItem.getTitle(), oldItem.getUrl()});
    }

    /** @return 지운 행이 있으면 true */
    public boolean deleteBookmark(Bookmark item) {
        return db().delete("bookmark", "title=? and url=?", new String[]{item.getTitle(), item.getUrl()}) > 0;
    }

    /** 폴더를 없애고 그 안의 북마크는 루트로 옮긴다 */
    public void deleteFolder(String title) {
        // Setting the folder column to '' moves the contained bookmarks to the root; no row is
        // deleted here.
        renameFolder(title, "");
    }

    public void renameFolder(String oldName, String newName) {
        // Every row with folder oldName is updated, so renaming onto a name already in use merges
        // the two folders.
        db().execSQL("update bookmark set folder=? where folder=?", new Object[]{newName, oldName});
    }

    public List<String> getFolderTitles() {
        List<String> titles = new ArrayList<String>();
        // The empty name is excluded so the root never appears as a folder. Distinct collapses the
        // many rows of one folder into one title.
        Cursor c = db().rawQuery("select distinct folder from bookmark where folder<>'' order by folder", null);
        while (c.moveToNext()) {
            titles.add(c.getString(0));
        }
        c.close();
        return titles;
    }
}
