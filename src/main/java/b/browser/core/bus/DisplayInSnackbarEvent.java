package b.browser.core.bus;

/** A message to show: text, or the string resource textRes when text is null. */
public class DisplayInSnackbarEvent {
    public final String text;
    public final int textRes;

    public DisplayInSnackbarEvent(String text) {
        this.text = text;
        this.textRes = 0;
    }

    public DisplayInSnackbarEvent(int textRes) {
        this.text = null;
        this.textRes = textRes;
    }
}
