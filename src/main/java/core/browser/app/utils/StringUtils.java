/*
 * A single static helper that counts both null and the empty string as empty.
 */
package core.browser.app.utils;

public final class StringUtils {

    /** null 또는 "" */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
