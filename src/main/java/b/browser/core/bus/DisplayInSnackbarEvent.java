package b.browser.core.bus;

/** A message to show: text, or the string resource textRes when text is null. */
public class DisplayInSnackbarEvent {
    /**
     * Both fields are mutable and start unset: text null and textRes 0.
     */
    public String text;
    public int textRes;
}
