/*
 * Keeps one SQLite database for the app in a static field. It is opened when the class loads, and
 * open reopens it whenever it is closed or the application context has changed. The helper is
 * version 1 and creates the bookmark and history tables when the file is first made.
 */
package core.browser.app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alratec.cbrowser.app.BrowserApp;

/**
 * 앱 전체가 함께 쓰는 SQLite 데이터베이스 (bookmark, history 테이블)
 */
public final class DatabaseHolder extends SQLiteOpenHelper {

    /** 모든 화면과 저장소가 쓰는 하나의 데이터베이스 */
    public static SQLiteDatabase database = open();

    /**
     * Context the current database was opened from, compared by identity in open.
     */
    private static Context openedFrom;

    private DatabaseHolder(Context context) {
        super(context, "browser.db", null, 1);
    }

    /**
     * database를 반환한다. 닫혔거나 애플리케이션이 바뀌었으면 다시 연다.
     */
    public static synchronized SQLiteDatabase open() {
        Context context = BrowserApp.getAppContext();
        // A null, closed or other-context database is replaced by a writable one from a new
        // helper.
        if (database == null || !database.isOpen() || openedFrom != context) {
            openedFrom = context;
            database = new DatabaseHolder(context).getWritableDatabase();
        }
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // New bookmarks default to folder '' and up_folder '_root'.
        db.execSQL("create table bookmark (title text, url text, print_order integer, create_dt text, "
                + "update_dt text, folder text default '', up_folder text default '_root')");
        db.execSQL("create table history (title text, url text, create_dt text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
