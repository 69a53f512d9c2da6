package app.browser.core.constants;

/**
 * 브라우저 상수
 */
public final class BrowserConstants {

    /** 음성 검색 언어 (0번이 기본) */
    public static final String[] user_Language = {"ko", "en"};

    /** 탭 미리보기 폴더 (외부 저장소 아래): tab_<위치+1>.jpeg */
    public static final String TAB_SCREENSHOT_DIR = "/.AlraTec/";
}
