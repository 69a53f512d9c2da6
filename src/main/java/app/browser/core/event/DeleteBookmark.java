package app.browser.core.event;

import app.browser.core.database.Bookmark;

/** Bus event: a bookmark or folder was deleted. */
public class DeleteBookmark {
    public final Bookmark bookmark;

    /**
     * The given object is kept without copying.
     */
    public DeleteBookmark(Bookmark bookmark) {
        this.bookmark = bookmark;
    }
}
