package b.browser.core.bus;

/** Bus event without data. */
public class SetBackArrowEnableEvent {
}
