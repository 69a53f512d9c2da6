package com.alratec.cbrowser.ui.adaptive;

/**
 * Implemented by views that keep their inflated XML attributes for AdaptiveScaler.
 */
public interface Adaptable {
    // return the attributes read from the view's layout xml
    public AdaptiveAttributes getAttributes();
}
