/*
 * Shows a translucent full-window menu dialog with a title, four action buttons and a fifth
 * button, each tied to a listener passed to the constructor. The constructor only stores the title
 * and listeners. onCreate inflates the layout, looks up the five buttons by id and then, depending
 * on which listeners are null, attaches each listener to its button or hides the button. The
 * button ids must exist in the inflated layout, since every lookup result is used without a null
 * check.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.alratec.cbrowser.R;

public class FiveButtonMenuDialog extends android.app.Dialog
{
    private TextView titleView;
    private Button deleteButton1,deleteButton2,deleteButton3,deleteButton4,leftButton;
    private String title;
    /**
     * A null listener hides the matching button when onCreate runs.
     */
    private android.view.View.OnClickListener deleteListener1,deleteListener2, deleteListener3,deleteListener4,leftListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the dim-behind flag is set in these new parameters, with the dim strength set
        // below.
        WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
        attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        //对话框与周围环境亮度的混合值，这个值应该在0.0和1.0之间，默认是1.0 完全不透明,而0.0完全透明。
        attributes.dimAmount = 0.8f;
        getWindow().setAttributes(attributes);
        //画面
        setContentView(R.layout.custom_set_menu_dialog);
        //找ID

        titleView = (TextView) findViewById(R.id.tv_title);
        deleteButton1 = (Button) findViewById(R.id.deletem1);
        deleteButton2 = (Button) findViewById(R.id.deletem2);
        deleteButton3 = (Button) findViewById(R.id.deletem3);
        deleteButton4 = (Button) findViewById(R.id.deletem4);
        leftButton = (Button) findViewById(R.id.bt_left2);

        titleView.setText(title);

        android.view.View.OnClickListener deletem1 = deleteListener1;
        android.view.View.OnClickListener deletem2 = deleteListener2;
        android.view.View.OnClickListener deletem3 = deleteListener3;
        android.view.View.OnClickListener deletem4 = deleteListener4;
        android.view.View.OnClickListener left = leftListener;
        // Each button with a null listener is hidden and the others are wired; all five set wires
        // every button.
        if(left == null || deletem1 == null || deletem2 == null || deletem3 == null || deletem4 == null){
            // Only the fifth listener is null here, so that button disappears and the four action
            // buttons are wired.
            if(left == null && deletem1 != null && deletem2 != null && deletem3 != null && deletem4 != null){
                leftButton.setVisibility(android.view.View.GONE);
                deleteButton1.setOnClickListener(deleteListener1);
                deleteButton2.setOnClickListener(deleteListener2);
                deleteButton3.setOnClickListener(deleteListener3);
                deleteButton4.setOnClickListener(deleteListener4);
            } else if(left != null && deletem1 == null && deletem2 != null && deletem3 != null && deletem4 != null){
                leftButton.setOnClickListener(leftListener);
                deleteButton1.setVisibility(android.view.View.GONE);
                deleteButton2.setOnClickListener(deleteListener2);
                deleteButton3.setOnClickListener(deleteListener3);
                deleteButton4.setOnClickListener(deleteListener4);
            } else if(left != null && deletem1 != null && deletem2 == null && deletem3 != null && deletem4 != null){
                leftButton.setOnClickListener(leftListener);
                deleteButton1.setOnClickListener(deleteListener1);
                deleteButton2.setVisibility(android.view.View.GONE);
                deleteButton3.setOnClickListener(deleteListener3);
                deleteButton4.setOnClickListener(deleteListener4);
            } else if(left != null && deletem1 != null && deletem2 != null && deletem3 == null && deletem4 != null){
                leftButton.setOnClickListener(leftListener);
                deleteButton1.setOnClickListener(deleteListener1);
                deleteButton2.setOnClickListener(deleteListener2);
                deleteButton3.setVisibility(android.view.View.GONE);
                deleteButton4.setOnClickListener(deleteListener4);
            } else if(left != null && deletem1 != null && deletem2 != null && deletem3 != null  && deletem4 == null){
                leftButton.setOnClickListener(leftListener);
                deleteButton1.setOnClickListener(deleteListener1);
                deleteButton2.setOnClickListener(deleteListener2);
                deleteButton3.setOnClickListener(deleteListener3);
                deleteButton4.setVisibility(android.view.View.GONE);
            } else {
                // With two or more null listeners, buttons and listeners are paired by position,
                // so both arrays must keep the same order. Every button receives its listener,
                // null included, and each null hides its button. For example, with left and
                // deletem2 null, indices 0 and 2 are hidden while indices 1, 3 and 4 are wired.
                Button[] buttons = {leftButton, deleteButton1, deleteButton2, deleteButton3, deleteButton4};
                android.view.View.OnClickListener[] listeners = {left, deletem1, deletem2, deletem3, deletem4};
                for (int i = 0; i < buttons.length; i++) {
                    buttons[i].setOnClickListener(listeners[i]);
                    if (listeners[i] == null) buttons[i].setVisibility(android.view.View.GONE);
                }
            }
        }else{
            // No listener is null, so all five buttons stay visible and wired.
            leftButton.setOnClickListener(leftListener);
            deleteButton1.setOnClickListener(deleteListener1);
            deleteButton2.setOnClickListener(deleteListener2);
            deleteButton3.setOnClickListener(deleteListener3);
            deleteButton4.setOnClickListener(deleteListener4);
        }
    }

    /**
     * Note the parameter order: the four action listeners come first and the listener for the
     * fifth button comes last.
     */
    public FiveButtonMenuDialog(Context context, String title, View.OnClickListener deleteListener1, View.OnClickListener deleteListener2, View.OnClickListener deleteListener3, View.OnClickListener deleteListener4,View.OnClickListener leftListener) {
        // Uses the translucent, title-less platform theme.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.title =title;
        this.deleteListener1 = deleteListener1;
        this.deleteListener2 = deleteListener2;
        this.deleteListener3 = deleteListener3;
        this.deleteListener4 = deleteListener4;
        this.leftListener = leftListener;
    }
}
