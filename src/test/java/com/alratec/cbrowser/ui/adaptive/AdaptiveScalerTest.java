/*
 * Checks under Robolectric that the adaptive widgets double the dimensions read from their XML
 * attributes once inflation finishes, and that AttributeValues pulls the bare number out of a
 * dimension string. One test inflates a real layout resource. Two build views from hand-made
 * attribute sets and call onFinishInflate themselves, because no inflater does it for them. The
 * last test reads a map of strings, and setUp takes the application context before each test.
 */
package com.alratec.cbrowser.ui.adaptive;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alratec.cbrowser.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.base.util.view.AttributeValues;

/** 적응형 뷰는 XML의 크기를 두 배(픽셀)로 바꾼다 */
@RunWith(RobolectricTestRunner.class)
public class AdaptiveScalerTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Throws ClassCastException for params that are not MarginLayoutParams, so call it only on
     * views whose parent gives margin params.
     */
    private static ViewGroup.MarginLayoutParams params(View view) {
        return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    }

    @Test
    public void inflatedLayoutScalesTextSizesAndChildSizesButKeepsWrapContent() {
        // With a null root the inflater drops the root element's own layout params, so only the
        // root's padding and its children's params are checked.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.adaptive_example, null);
        TextView title = layout.findViewById(R.id.example_title);
        TextView button = layout.findViewById(R.id.example_button);
        assertEquals(16, layout.getPaddingLeft());
        assertEquals(32f, title.getTextSize(), 0f);
        assertEquals(8, params(title).topMargin);
        // WRAP_CONTENT is the constant -2 and must come through unchanged; doubling it would give
        // -4, which is no layout size constant.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params(title).width);
        assertEquals(24f, button.getTextSize(), 0f);
        assertEquals(240, params(button).width);
        assertEquals(80, params(button).height);
    }

    @Test
    public void textViewScalesItsBoxPaddingAndLineSpacing() {
        AdaptiveTextView view = new AdaptiveTextView(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.width, "100dp")
                .addAttribute(android.R.attr.height, "50px")
                .addAttribute(android.R.attr.maxHeight, "70dp")
                .addAttribute(android.R.attr.paddingTop, "5dp")
                .addAttribute(android.R.attr.paddingLeft, "3dp")
                .addAttribute(android.R.attr.lineSpacingExtra, "3dp")
                .build());
        // This padding is set in code before onFinishInflate. The right padding is still 7
        // afterwards, so only padding that came from the attributes is doubled.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), 7, 0);
        view.onFinishInflate();
        // Every attribute comes back doubled whatever its unit. Width 100dp sets both min and max
        // width to 200, height 50px gives a min height of 100, and maxHeight 70dp sets the max to
        // 140.
        assertEquals(200, view.getMinWidth());
        assertEquals(200, view.getMaxWidth());
        assertEquals(100, view.getMinHeight());
        assertEquals(140, view.getMaxHeight());
        assertEquals(6f, view.getLineSpacingExtra(), 0f);
        assertEquals(6, view.getPaddingLeft());
        assertEquals(10, view.getPaddingTop());
        assertEquals(7, view.getPaddingRight());
    }

    @Test
    public void layoutScalesAdaptiveChildrensSizesAndMarginsAndSkipsPlainChildren() {
        AdaptiveLinearLayout layout = new AdaptiveLinearLayout(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.paddingBottom, "4dp").build());
        AdaptiveView child = new AdaptiveView(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "30dp")
                .addAttribute(android.R.attr.layout_height, "10dp")
                .addAttribute(android.R.attr.layout_marginLeft, "1dp")
                .addAttribute(android.R.attr.layout_marginTop, "2dp")
                .addAttribute(android.R.attr.layout_marginRight, "3dp")
                .addAttribute(android.R.attr.layout_marginBottom, "4dp")
                .build());
        View plain = new View(context);
        // These 1×1 params are overwritten. After onFinishInflate the child's size is 60×20, twice
        // the 30dp and 10dp of its own attributes, so the layout takes an adaptive child's size
        // from the child's attributes, not from the params passed here.
        layout.addView(child, new LinearLayout.LayoutParams(1, 1));
        layout.addView(plain, new LinearLayout.LayoutParams(5, 5));
        // This margin and the 5×5 size are still 5 after onFinishInflate, which shows that
        // children that are not adaptive are left alone.
        params(plain).leftMargin = 5;
        layout.onFinishInflate();

        assertEquals(8, layout.getPaddingBottom());
        ViewGroup.MarginLayoutParams p = params(child);
        assertEquals(60, p.width);
        assertEquals(20, p.height);
        assertEquals(2, p.leftMargin);
        assertEquals(4, p.topMargin);
        assertEquals(6, p.rightMargin);
        assertEquals(8, p.bottomMargin);
        assertEquals(5, params(plain).width);
        assertEquals(5, params(plain).leftMargin);
    }

    @Test
    public void attributeValuesReadTheNumberOfEachUnitAndZeroOtherwise() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("dp", "16dp");
        map.put("dip", "16.0dip");
        map.put("sp", "12sp");
        map.put("px", "10px");
        map.put("plain", "5");
        map.put("wrap", "-2");
        map.put("ref", "@2131034112");
        assertEquals(16, AttributeValues.getInt(map, "dp"));
        // 16.0dip reads as 16, so a written decimal still yields its number.
        assertEquals(16, AttributeValues.getInt(map, "dip"));
        assertEquals(12, AttributeValues.getInt(map, "sp"));
        assertEquals(10, AttributeValues.getInt(map, "px"));
        assertEquals(5, AttributeValues.getInt(map, "plain"));
        // A negative value such as -2 (WRAP_CONTENT) reads as 0. So do a resource reference, a
        // missing key and a null map, which makes 0 the result for anything that is not a plain
        // size.
        assertEquals(0, AttributeValues.getInt(map, "wrap"));
        assertEquals(0, AttributeValues.getInt(map, "ref"));
        assertEquals(0, AttributeValues.getInt(map, "missing"));
        assertEquals(0, AttributeValues.getInt(null, "dp"));
    }
}
