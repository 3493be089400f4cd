/*
 * Callback receiving an ObservableScrollView's new and previous scroll positions.
 */
package com.soltavan.crackssb;

public interface ScrollViewListener {

    void onScrollChanged(ObservableScrollView scrollView, 
                        int x, int y, int oldx, int oldy);
    
}
