/*
 * Shows a translucent full-window dialog with a title, a message and up to two buttons whose click
 * listeners come from the constructor. The constructor only stores the texts and listeners.
 * onCreate, run when the dialog is first shown, inflates the layout, fills the text views and
 * wires or hides the buttons, so the stored values must be set before that point.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.alratec.cbrowser.R;

public class ConfirmDialog extends android.app.Dialog
{
    private TextView titleView;
    private TextView contentView;
    private Button leftButton,rightButton;
    private String title,content;
    private android.view.View.OnClickListener leftListener,rightListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh parameter object is used, so dim-behind is the only flag set in it.
        WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
        attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        //对话框与周围环境亮度的混合值，这个值应该在0.0和1.0之间，默认是1.0 完全不透明,而0.0完全透明。
        attributes.dimAmount = 0.8f;
        getWindow().setAttributes(attributes);
        //画面
        setContentView(R.layout.custom_dialog);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        leftButton = findViewById(R.id.bt_left);
        rightButton =  findViewById(R.id.bt_right);
        titleView.setText(title);
        contentView.setText(content);
        android.view.View.OnClickListener left = leftListener;
        android.view.View.OnClickListener right = rightListener;
        // Both listeners set: both buttons are wired. Only one set: the other button is hidden.
        if(left == null || right == null){
            if(left == null && right != null){
                leftButton.setVisibility(android.view.View.GONE);
                rightButton.setOnClickListener(rightListener);
            } else if(left != null){
                rightButton.setVisibility(android.view.View.GONE);
                leftButton.setOnClickListener(leftListener);
            }
        }else{
            leftButton.setOnClickListener(leftListener);
            rightButton.setOnClickListener(rightListener);
        }
    }

    public ConfirmDialog(Context context, String title, String content, android.view.View.OnClickListener leftListener, android.view.View.OnClickListener rightListener) {
        // The platform theme makes the window translucent and drops the title bar.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.title =title;
        this.content = content;
        this.leftListener = leftListener;
        this.rightListener = rightListener;
    }
}
