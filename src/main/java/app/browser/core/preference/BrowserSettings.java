/*
 * Typed getters and setters over the private SharedPreferences file "settings". Each setter writes
 * one key with apply(), so getters see the value at once while the disk write happens in the
 * background; that is why commit() has nothing to do. Defaults live in the getters, so a key never
 * written reads as its default. Provider order and flags use the provider numbers 0..9, the same
 * numbering as SearchEngines.urlPrefixes.
 */
package app.browser.core.preference;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.base.config.SearchEngines;

/**
 * 브라우저 설정 (SharedPreferences "settings"). 설정 메서드는 바로 저장한다.
 */
public class BrowserSettings {

    private final SharedPreferences prefs;

    public BrowserSettings(Context context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * Each put opens its own editor, so several setters in a row make one apply per key rather
     * than one batch.
     */
    private void put(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); }

    private void put(String key, int value) { prefs.edit().putInt(key, value).apply(); }

    private void put(String key, String value) { prefs.edit().putString(key, value).apply(); }

    /** 설정 메서드가 이미 저장하므로 남은 변경이 없다 */
    public void commit() {
    }

    public boolean isSearchSuggestionsEnabled() { return prefs.getBoolean("suggestions", true); }

    public void setSearchSuggestionsEnabled(boolean enabled) { put("suggestions", enabled); }

    /** 공급자 번호(Integer)의 표시 순서, 기본 0..9 */
    public List<Integer> getSearchProviderOrder() {
        ArrayList<Integer> order = new ArrayList<Integer>();
        // Stored as comma-separated numbers, e.g. "3,0,1" reads as [3, 0, 1]. An entry that is not
        // a number throws NumberFormatException.
        for (String n : prefs.getString("providerOrder", "0,1,2,3,4,5,6,7,8,9").split(",")) {
            order.add(Integer.valueOf(n));
        }
        return order;
    }

    /**
     * Inverse of getSearchProviderOrder: [3, 0, 1] becomes "3,0,1", with a comma before every item
     * but the first.
     */
    public void setSearchProviderOrder(List<Integer> order) {
        StringBuilder text = new StringBuilder();
        for (Object n : order) {
            text.append(text.length() == 0 ? "" : ",").append(n);
        }
        put("providerOrder", text.toString());
    }

    /** 비트 n이 켜져 있으면 공급자 n 사용, 기본 모두 사용 */
    public int getSearchProviderFlags() { return prefs.getInt("providerFlags", 0x3FF); }

    /**
     * Bit n stands for provider n, e.g. 0b101 enables providers 0 and 2. The default 0x3FF has
     * bits 0 to 9 set.
     */
    public void setSearchProviderFlags(int flags) { put("providerFlags", flags); }

    public int getSearchChoice() { return prefs.getInt("searchChoice", 0); }

    public void setSearchChoice(int choice) { put("searchChoice", choice); }

    public void setSearchUrl(String url) { put("searchUrl", url); }

    /** 저장된 검색 주소가 공급자 주소가 아니면 사용자 지정 주소 */
    public boolean isCustomSearchUrl() {
        String url = prefs.getString("searchUrl", "");
        // A url is custom only if it is nonempty and not exactly one of the provider prefixes, so
        // an unset "" is not custom.
        return !url.isEmpty() && !Arrays.asList(SearchEngines.urlPrefixes).contains(url);
    }

    public String getHomepage() { return prefs.getString("homepage", ""); }

    public void setHomepage(String url) { put("homepage", url); }

    /** 0 밝게, 1 어둡게, 2 검정 */
    public int getThemeIndex() { return prefs.getInt("theme", 0); }

    public void setThemeIndex(int theme) { put("theme", theme); }

    public boolean isSessionSaveEnabled() { return prefs.getBoolean("sessionSave", true); }

    public void setSessionSaveEnabled(boolean enabled) { put("sessionSave", enabled); }

    /**
     * Stored under sessionUrl, a key separate from savedUrl.
     */
    public void saveSession(String url) { put("sessionUrl", url); }

    public boolean getCookiePolicy() { return prefs.getBoolean("cookies", true); }

    public void setCookiePolicy(boolean accept) { put("cookies", accept); }

    /**
     * Unlike getCookiePolicy this defaults to false, and this class has no setter for it.
     */
    public boolean getIncognitoCookiePolicy() { return prefs.getBoolean("incognitoCookies", false); }

    public String getTabInfoOrigin() { return prefs.getString("tabInfoOrigin", ""); }

    public void setTabInfoOrigin(String info) { put("tabInfoOrigin", info); }

    public String getTabInfoCurrent() { return prefs.getString("tabInfoCurrent", ""); }

    public void setTabInfoCurrent(String info) { put("tabInfoCurrent", info); }

    /** 닫은 탭의 주소, 없으면 null */
    public String getSavedUrl() { return prefs.getString("savedUrl", null); }

    /**
     * Unlike the other string settings this defaults to null, so a caller can tell "never stored"
     * from "stored empty".
     */
    public void setSavedUrl(String url) { put("savedUrl", url); }

    public boolean isOptionsDialogEnabled() { return prefs.getBoolean("optionsDialog", true); }

    public void setOptionsDialogEnabled(boolean enabled) { put("optionsDialog", enabled); }

    /**
     * Defaults to true and has no setter in this class.
     */
    public boolean shouldOpenSettings() { return prefs.getBoolean("openSettings", true); }

    public boolean isSearchDialogEnabled() { return prefs.getBoolean("searchDialog", true); }

    public void setSearchDialogEnabled(boolean enabled) { put("searchDialog", enabled); }

    public boolean isShowDefaultDialog() { return prefs.getBoolean("defaultDialog", true); }

    public void setShowDefaultDialog(boolean show) { put("defaultDialog", show); }

    /** 첫 실행 대화상자 때문에 시작이 멈춰 있는지 */
    public boolean isStartupPending() { return prefs.getBoolean("startupPending", false); }

    public void setStartupPending(boolean pending) { put("startupPending", pending); }

    /**
     * Defaults to 2 when never set.
     */
    public int getReadingFontSize() { return prefs.getInt("readingFontSize", 2); }

    public void setReadingFontSize(int size) { put("readingFontSize", size); }

    /** 음성 검색 사용 */
    public boolean isVoiceSearchEnabled() { return prefs.getBoolean("voice", true); }

    public void setVoiceSearchEnabled(boolean enabled) { put("voice", enabled); }
}
