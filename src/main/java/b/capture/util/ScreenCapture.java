package b.capture.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * 뷰를 Bitmap으로 그려 리스너에 넘긴다. 메인 스레드의 다음 차례에 실행된다.
 */
public final class ScreenCapture {

    private static final ScreenCapture instance = new ScreenCapture();

    public static ScreenCapture getInstance() {
        return instance;
    }

    /**
     * 화면이 끝나는 중이거나 뷰 크기가 0(배치 전)이면 건너뛴다.
     */
    public void capture(final Activity activity, final View view, final CaptureListener listener) {
        // post runs the capture after work already queued on the main thread, even when called
        // from that thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing() || view.getWidth() == 0 || view.getHeight() == 0) return;
            // Full view size at 4 bytes per pixel, e.g. 1080x1920 takes about 8 MB.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            listener.onCaptured(bitmap);
        });
    }
}
