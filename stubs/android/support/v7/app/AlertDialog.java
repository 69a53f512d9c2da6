// Stand-in for appcompat-v7's AlertDialog (not on Maven Central): its Builder hands every call on to
// the framework's android.app.AlertDialog.Builder.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.view.View;

public class AlertDialog {

    public static class Builder {
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        public Builder setTitle(int titleId) { builder.setTitle(titleId); return this; }

        public Builder setTitle(CharSequence title) { builder.setTitle(title); return this; }

        public Builder setMessage(int messageId) { builder.setMessage(messageId); return this; }

        public Builder setCancelable(boolean cancelable) { builder.setCancelable(cancelable); return this; }

        public Builder setView(View view) { builder.setView(view); return this; }

        public Builder setPositiveButton(int textId, OnClickListener l) { builder.setPositiveButton(textId, l); return this; }

        public Builder setPositiveButton(CharSequence text, OnClickListener l) { builder.setPositiveButton(text, l); return this; }

        public Builder setNegativeButton(int textId, OnClickListener l) { builder.setNegativeButton(textId, l); return this; }

        public Builder setNeutralButton(int textId, OnClickListener l) { builder.setNeutralButton(textId, l); return this; }

        /**
         * Here show returns the framework android.app.AlertDialog, while appcompat's Builder.show
         * returns its own android.support.v7.app.AlertDialog.
         */
        public android.app.AlertDialog show() { return builder.show(); }
    }
}
