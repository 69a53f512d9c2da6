/*
 * Captures every attribute on an inflated view's XML tag as raw name-to-string pairs and offers
 * typed getters for the sizes the adaptive views rescale. Each getter looks up one fixed attribute
 * name in the shared map through AttributeValues.getInt. AdaptiveScaler skips a property whose
 * getter returns zero.
 */
package com.alratec.cbrowser.ui.adaptive;

import android.util.AttributeSet;

import java.util.HashMap;
import java.util.Map;

public class AdaptiveAttributes {

    public AdaptiveAttributes(AttributeSet attrs) {
        // With no AttributeSet, as when a view is built in code, the map stays null.
        if (null != attrs) {
            attributeMap = new HashMap<String, String>();
            for(int i=0; i<attrs.getAttributeCount(); i++) {
                // Keys are attribute names as the parser reports them, stored with their
                // unconverted string values; a repeated name overwrites the earlier entry, so the
                // last one wins.
                attributeMap.put(attrs.getAttributeName(i), attrs.getAttributeValue(i));
            }
        }
    }

    public int getHeight() { return app.base.util.view.AttributeValues.getInt(attributeMap, "height"); }

    public int getWidth() { return app.base.util.view.AttributeValues.getInt(attributeMap, "width"); }

    public int getMaxHeight() { return app.base.util.view.AttributeValues.getInt(attributeMap, "maxHeight"); }

    public int getMaxWidth() { return app.base.util.view.AttributeValues.getInt(attributeMap, "maxWidth"); }

    public int getLayoutHeight() { return app.base.util.view.AttributeValues.getInt(attributeMap, "layout_height"); }

    public int getLayoutWidth() { return app.base.util.view.AttributeValues.getInt(attributeMap, "layout_width"); }

    public int getPaddingBottom() { return app.base.util.view.AttributeValues.getInt(attributeMap, "paddingBottom"); }

    public int getPaddingTop() { return app.base.util.view.AttributeValues.getInt(attributeMap, "paddingTop"); }

    public int getPaddingLeft() { return app.base.util.view.AttributeValues.getInt(attributeMap, "paddingLeft"); }

    public int getPaddingRight() { return app.base.util.view.AttributeValues.getInt(attributeMap, "paddingRight"); }

    public int getMarginBottom() { return app.base.util.view.AttributeValues.getInt(attributeMap, "layout_marginBottom"); }

    public int getMarginTop() { return app.base.util.view.AttributeValues.getInt(attributeMap, "layout_marginTop"); }

    public int getMarginLeft() { return app.base.util.view.AttributeValues.getInt(attributeMap, "layout_marginLeft"); }

    public int getMarginRight() { return app.base.util.view.AttributeValues.getInt(attributeMap, "layout_marginRight"); }

    public int getTextSize() { return app.base.util.view.AttributeValues.getInt(attributeMap, "textSize"); }

    /**
     * Uses the same int lookup as the other getters and widens the result to float, so this value
     * always has no fractional part.
     */
    public float getLineSpacingExtra() { return app.base.util.view.AttributeValues.getInt(attributeMap, "lineSpacingExtra"); }

    /**
     * Raw map filled once in the constructor and only read after that.
     */
    private Map attributeMap;

}
