package app.base.util.view;

import java.util.Map;

/**
 * XML 속성 값을 숫자로 읽는다: "16dp", "16.0dip", "12sp", "10px", "5" 모두 그 숫자(정수 부분).
 * 맵이나 값이 없거나, 숫자가 아니거나(참조, match_parent 등) 음수(-1, -2 = match_parent,
 * wrap_content)이면 0.
 */
public final class AttributeValues {

    public static int getInt(Map map, String key) {
        Object value = map == null ? null : map.get(key);
        if (value == null) return 0;
        // Strips trailing unit letters before parsing, e.g. "16.0dip" becomes "16.0" and then 16.
        // "-2" becomes 0.
        String number = value.toString().trim().replaceAll("[a-zA-Z]+$", "");
        try {
            return Math.max(0, (int) Float.parseFloat(number));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
