package app.browser.core.reader;

/**
 * 읽기 모드용으로 뽑은 페이지의 제목과 본문
 */
public class ExtractedPage {

    private final String title;
    private final String content;

    /**
     * Both values are stored as given. Either may be empty when extraction finds nothing.
     */
    public ExtractedPage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() { return title; }

    /** 문단 사이를 빈 줄로 나눈 본문 텍스트 */
    public String getContent() { return content; }
}
