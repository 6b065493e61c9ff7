package com.gyf.barlibrary;

/**
 * Stand-in for ImmersionBar's BarHide: which system bar ImmersionBar.hideBar hides.
 */
public enum BarHide {
    /**
     * The library's enum also has values for hiding the status bar, hiding both bars and showing
     * them; only this one exists here.
     */
    FLAG_HIDE_NAVIGATION_BAR
}
