// Stand-in for the DeckView library's DeckChildView: one card with a header (icon and title on the
// header colour) above the thumbnail.
package com.appeaser.deckview.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DeckChildView<T> extends FrameLayout {
    final T key;
    private final DeckView<T> deck;
    private final ImageView icon, thumbnail;
    private final TextView title;
    private final LinearLayout header;
    private float downX;

    DeckChildView(Context context, DeckView<T> deck, T key) {
        super(context);
        this.deck = deck;
        this.key = key;
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        addView(card);
        header = new LinearLayout(context);
        icon = new ImageView(context);
        title = new TextView(context);
        header.addView(icon);
        header.addView(title);
        thumbnail = new ImageView(context);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        card.addView(header);
        card.addView(thumbnail, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (160 * getResources().getDisplayMetrics().density)));
    }

    public void onDataLoaded(T key, Bitmap thumbnail, Drawable headerIcon, String headerTitle, int headerBgColor) {
        if (!this.key.equals(key)) return;
        this.thumbnail.setImageBitmap(thumbnail);
        icon.setImageDrawable(headerIcon);
        title.setText(headerTitle);
        header.setBackgroundColor(headerBgColor);
        // 머리글 색이 어두우면 흰 글씨, 밝으면 검은 글씨
        int luma = (Color.red(headerBgColor) * 299 + Color.green(headerBgColor) * 587 + Color.blue(headerBgColor) * 114) / 1000;
        title.setTextColor(luma < 128 ? Color.WHITE : Color.BLACK);
    }

    /** A sideways swipe over half the card dismisses it; a tap selects it. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            if (Math.abs(e.getX() - downX) > getWidth() / 2f) deck.dismiss(this);
            else performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        deck.callback.onItemClick(key);
        return true;
    }
}
