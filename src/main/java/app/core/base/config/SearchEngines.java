package app.core.base.config;

/**
 * 검색 공급자 0..9의 검색 주소 앞부분 (sp_* 문자열 순서: 알라텍, YouTube, 네이버, Google, 다음,
 * 네이버 뉴스, 쿠팡, 네이트, Yahoo, Baidu). 검색어를 뒤에 붙인다.
 */
public final class SearchEngines {

    /**
     * Indexes 0..9 are the provider numbers used by the BrowserSettings order list and flag bits,
     * so keep this order.
     */
    public static final String[] urlPrefixes = {
            "https://service.example/search?q=",
            "https://m.youtube.com/results?search_query=",
            "https://m.search.naver.com/search.naver?query=",
            "https://www.google.com/search?q=",
            "https://m.search.daum.net/search?q=",
            "https://m.search.naver.com/search.naver?where=m_news&query=",
            "https://m.coupang.com/nm/search?q=",
            "https://search.daum.net/nate?q=",
            "https://search.yahoo.com/search?p=",
            "https://m.baidu.com/s?word="};
}
