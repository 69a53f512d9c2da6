package b.capture.util;

import android.graphics.Bitmap;

/**
 * ScreenCapture 결과를 받는다.
 */
public interface CaptureListener {

    /** 화면에 보이는 크기 그대로 그린 뷰 */
    void onCaptured(Bitmap bitmap);
}
