package app.browser.core.event;

/** Bus event: open url in a new tab. */
public class OpenInNewTab {
    public final String url;

    /**
     * url is stored as given, with no null or format check.
     */
    public OpenInNewTab(String url) {
        this.url = url;
    }
}
