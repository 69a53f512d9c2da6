/*
 * Downloads a page with Jsoup and strips script, style, navigation, header, footer, aside and form
 * elements. The body is taken from the parent element whose direct p children hold the most text,
 * joined by blank lines. The title is the page title, or the h1 text when that is empty.
 */
package app.browser.core.reader;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 페이지를 받아 제목과 본문을 뽑는다. 본문은 문단(p)의 글이 가장 많은 요소의 문단들이다.
 */
public class PageExtractor {

    /**
     * @param url     페이지 주소
     * @param timeout 연결과 읽기 제한 시간 (ms)
     * @param resolve 리디렉션을 따라간다
     */
    public ExtractedPage extract(String url, int timeout, boolean resolve) throws IOException {
        // Network and HTTP errors reach the caller as IOException.
        Document doc = Jsoup.connect(url).timeout(timeout).followRedirects(resolve).get();
        doc.select("script, style, noscript, nav, header, footer, aside, form").remove();
        Map<Element, Integer> lengths = new HashMap<Element, Integer>();
        Element best = null;
        // Text length is summed per parent. Because the comparison is strict, a tie keeps the
        // parent that reached the top first, e.g. A at 120 then B at 120 leaves A best.
        for (Element p : doc.select("p")) {
            Element parent = p.parent();
            Integer sum = lengths.get(parent);
            lengths.put(parent, (sum == null ? 0 : sum) + p.text().length());
            if (best == null || lengths.get(parent) > lengths.get(best)) best = parent;
        }
        StringBuilder content = new StringBuilder();
        if (best != null) {
            for (Element child : best.children()) {
                if (child.tagName().equals("p") && !child.text().isEmpty()) {
                    content.append(content.length() == 0 ? "" : "\n\n").append(child.text());
                }
            }
        } else {
            // With no p left, the whole body text is used as one block.
            content.append(doc.body().text());
        }
        String title = doc.title().isEmpty() ? doc.select("h1").text() : doc.title();
        return new ExtractedPage(title, content.toString());
    }
}
