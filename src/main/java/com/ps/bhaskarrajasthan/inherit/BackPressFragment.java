/*
 * Contract for fragments that can handle a back press, returning whether they did.
 */
package com.ps.bhaskarrajasthan.inherit;

public interface BackPressFragment {
    boolean handleBackPress();
}
