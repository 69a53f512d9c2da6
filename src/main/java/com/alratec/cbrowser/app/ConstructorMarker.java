package com.alratec.cbrowser.app;

/**
 * Marker parameter type of the AppComponentBuilder and AppComponent constructors
 */
class ConstructorMarker {}
