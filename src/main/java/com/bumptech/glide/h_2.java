package com.bumptech.glide;

/**
 * Marker type of the app's Kotlin helper holders c and d; it declares nothing.
 */
public interface h_2 {
}
