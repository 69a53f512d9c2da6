package b.browser.core.bus;

/** The bookmark state of this URL may have changed. */
public class BookmarkStatusEvent {
    public final String url;

    /**
     * Carries only the url. Receivers have to look up the current bookmark state themselves.
     */
    public BookmarkStatusEvent(String url) {
        this.url = url;
    }
}
