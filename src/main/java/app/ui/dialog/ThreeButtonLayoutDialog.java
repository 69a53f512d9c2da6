/*
 * Shows a translucent full-window menu dialog with a title, two action buttons and a third button,
 * each tied to a constructor listener. The constructor stores the title and listeners. onCreate
 * inflates the layout and finds the three buttons by id. When exactly one listener is null, it
 * hides that button and wires the other two.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.alratec.cbrowser.R;

public class ThreeButtonLayoutDialog extends android.app.Dialog{
    private TextView titleView;
    private Button deleteButton1,deleteButton2,leftButton;
    private String title;
    /**
     * A null listener hides its button only when the other two listeners are set.
     */
    private android.view.View.OnClickListener deleteListener1,deleteListener2, leftListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
        // Only the dim-behind flag is set in the fresh parameters.
        attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        //对话框与周围环境亮度的混合值，这个值应该在0.0和1.0之间，默认是1.0 完全不透明,而0.0完全透明。
        attributes.dimAmount = 0.8f;
        getWindow().setAttributes(attributes);
        //画面
        setContentView(R.layout.custom_menu_dialog_3);
        //找ID

        titleView = (TextView) findViewById(R.id.tv_title);
        deleteButton1 = (Button) findViewById(R.id.deletem1);
        deleteButton2 = (Button) findViewById(R.id.deletem2);
        leftButton = (Button) findViewById(R.id.bt_left2);

        titleView.setText(title);

        android.view.View.OnClickListener deletem1 = deleteListener1;
        android.view.View.OnClickListener deletem2 = deleteListener2;
        android.view.View.OnClickListener left = leftListener;
        // With two or three null listeners, no inner branch matches, so every button stays visible
        // and none gets a listener. For example, with left and deletem1 null, all three buttons
        // are shown and unwired.
        if(left == null || deletem1 == null || deletem2 == null){
            if(left == null && deletem1 != null && deletem2 != null){
                leftButton.setVisibility(android.view.View.GONE);
                deleteButton1.setOnClickListener(deleteListener1);
                deleteButton2.setOnClickListener(deleteListener2);
            } else if(left != null && deletem1 == null && deletem2 != null){
                leftButton.setOnClickListener(leftListener);
                deleteButton1.setVisibility(android.view.View.GONE);
                deleteButton2.setOnClickListener(deleteListener2);
            } else if(left != null && deletem1 != null && deletem2 == null){
                leftButton.setOnClickListener(leftListener);
                deleteButton1.setOnClickListener(deleteListener1);
                deleteButton2.setVisibility(android.view.View.GONE);
            }

        }else{
            // No listener is null, so all three buttons are wired.
            leftButton.setOnClickListener(leftListener);
            deleteButton1.setOnClickListener(deleteListener1);
            deleteButton2.setOnClickListener(deleteListener2);
        }
    }

    /**
     * Parameter order: the two action listeners come first, then the listener for the third
     * button.
     */
    public ThreeButtonLayoutDialog(Context context, String title, android.view.View.OnClickListener deleteListener1, android.view.View.OnClickListener deleteListener2, android.view.View.OnClickListener leftListener) {
        // Uses the translucent platform theme without a title bar.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.title =title;
        this.deleteListener1 = deleteListener1;
        this.deleteListener2 = deleteListener2;
        this.leftListener = leftListener;
    }
}
