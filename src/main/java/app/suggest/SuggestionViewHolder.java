/*
 * Caches one suggestion row's views; getView fills it once and stores it as the row's tag.
 */
package app.suggest;

import android.widget.ImageView;
import android.widget.TextView;

class SuggestionViewHolder {
    TextView title;
    TextView url;
    ImageView directButton;
    ImageView mapButton;
    ImageView questionButton;
}
