/*
 * Inflates layout/adaptive_example outside any activity and prints the root's left padding and,
 * for each child, its class, text, text size in pixels, layout width and height and top margin.
 * main runs the single test through JUnitCore and exits with the failure count.
 */
package com.alratec.cbrowser.ui.adaptive;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alratec.cbrowser.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * README의 적응형 뷰 예: layout/adaptive_example을 불러와 각 뷰의 크기(픽셀)를 출력한다. 테스트 실행에는 들지 않는다.
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptiveExample {

    public static void main(String[] args) {
        System.exit(new JUnitCore().run(AdaptiveExample.class).getFailureCount());
    }

    @Test
    public void show() {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.adaptive_example, null);
        System.out.println("AdaptiveLinearLayout paddingLeft=" + layout.getPaddingLeft());
        for (int i = 0; i < layout.getChildCount(); i++) {
            // Every child must be a TextView with margin params, or a cast throws and the run
            // fails.
            TextView view = (TextView) layout.getChildAt(i);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Width and height print as raw values, so MATCH_PARENT shows as -1 and WRAP_CONTENT
            // as -2.
            System.out.println(view.getClass().getSimpleName() + " \"" + view.getText() + "\" textSize=" + view.getTextSize()
                    + " layout_width=" + params.width + " layout_height=" + params.height + " marginTop=" + params.topMargin);
        }
    }
}
