package app.browser.core.event;

import app.browser.core.database.Bookmark;

/** Bus event: a bookmark or folder was changed from oldBookmark to newBookmark. */
public class EditBookmark {
    public final Bookmark oldBookmark;
    public final Bookmark newBookmark;

    /**
     * Both references are stored as passed, without copying and without null checks.
     */
    public EditBookmark(Bookmark oldBookmark, Bookmark newBookmark) {
        this.oldBookmark = oldBookmark;
        this.newBookmark = newBookmark;
    }
}
