package com.google.android.maps;

/** Stand-in for Google Maps v1's item of an overlay (the Maps add-on isn't served). */
public class OverlayItem {
}
