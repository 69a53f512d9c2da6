package app.core.base.http;

/**
 * HTTP 요청 결과를 받는다.
 */
public interface HttpCallback {

    /**
     * @param statusCode HTTP 상태 코드
     * @param body       응답 본문
     */
    void onResponse(int statusCode, String body);
}
