/*
 * Recolors the status bar from a palette: the vibrant swatch, or the given color if there is none,
 * is made opaque or mixed with the given color. A 300 ms ARGB animation then runs from the
 * activity's current statusBarColor to that color, with each frame handled by
 * ToolbarColorAnimatorListener.
 */
package com.alratec.cbrowser.activity;

class WindowColorAnimator implements android.support.v7.graphics.Palette.PaletteAsyncListener {
    
	final com.alratec.cbrowser.activity.BrowserActivity activity;
    final int color;
    final android.graphics.drawable.Drawable background;
    
	WindowColorAnimator(BrowserActivity activity, int color, android.graphics.drawable.Drawable background) {
        this.activity = activity;
        this.color = color;
        this.background = background;
        
    }

    @Override
    public void onGenerated(final android.support.v7.graphics.Palette palette) {
        final int colorSwatch = palette.getVibrantColor(color);
    	// Full alpha is forced; with a transparent status bar and a bright swatch, this opaque
    	// swatch is used unmixed.
    	int newColor = colorSwatch | 0xFF000000;
        
        if (activity.transparentStatusBar) {
            final float G = (colorSwatch >> 8 & 0xFF);
            final float B = (colorSwatch & 0xFF);
            final float R = (colorSwatch >> 16 & 0xFF);
            // 휘도를 구해 회색(0x727272)보다 어두운 색이면 기본 색과 섞는다
            final int Y = ((int) (R * 0.3f) & 0xFF) + ((int) (G * 0.59) & 0xFF) + ((int) (B * 0.11) & 0xFF) & 0xFF;
    		// Y is repeated into 0xYYYYYY and compared with 7500402, which is 0x727272; e.g. Y =
    		// 0x50 gives 0x505050 = 5263440, below the limit, so the swatch is mixed.
    		boolean isDarkColor = (Y << 8) + Y + (Y << 16) < 7500402;
    		if (isDarkColor) {
                    // Each channel is 75% swatch and 25% base; e.g. swatch red 200 and base red 40
                    // give 150 + 10 = 160.
                    newColor = 0xFF000000 | ((int) ((colorSwatch >> 16 & 0xFF) * 0.75f + (color >> 16 & 0xFF) * 0.25f) & 0xFF) << 16
							| ((int) ((colorSwatch >> 8 & 0xFF) * 0.75f + (color >> 8 & 0xFF) * 0.25f) & 0xFF) << 8
							| ((int) ((colorSwatch & 0xFF) * 0.75f + (color & 0xFF) * 0.25f) & 0xFF);
    		}
            } else {
                    // Without a transparent status bar every swatch is mixed, dark or bright.
                    newColor = 0xFF000000 | ((int) ((colorSwatch >> 16 & 0xFF) * 0.75f + (color >> 16 & 0xFF) * 0.25f) & 0xFF) << 16
							| ((int) ((colorSwatch >> 8 & 0xFF) * 0.75f + (color >> 8 & 0xFF) * 0.25f) & 0xFF) << 8
							| ((int) ((colorSwatch & 0xFF) * 0.75f + (color & 0xFF) * 0.25f) & 0xFF);
            }

        	final android.animation.ValueAnimator anim = android.animation.ValueAnimator.ofInt(activity.statusBarColor, newColor);
        	anim.setEvaluator(new android.animation.ArgbEvaluator());
        	final android.view.Window w = activity.getWindow();
        	if (!activity.transparentStatusBar) {
            	// Only in this case is the window background set to black before the animation
            	// starts.
            	w.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.BLACK));
        	}
        	anim.addUpdateListener(new ToolbarColorAnimatorListener(this, w));
        	anim.setDuration(300);
        	anim.start();
    }

	
	}
