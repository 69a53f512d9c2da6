package app.browser.core.event;

/** Bus event: open url in the current tab. */
public class OpenUrl {
    public final String url;

    public OpenUrl(String url) {
        // url is stored as given, with no null or format check.
        this.url = url;
    }
}
