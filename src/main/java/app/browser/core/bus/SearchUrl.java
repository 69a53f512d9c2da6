package app.browser.core.bus;

/** Bus event: search url (a suggestion with "/", "#" or "?" appended) in a new tab. */
public class SearchUrl {
    public final String url;

    /**
     * url is stored as given, with no null or format check.
     */
    public SearchUrl(String url) {
        this.url = url;
    }
}
