package com.ps.bhaskarrajasthan.drawer;

import android.view.MenuItem;

import java.util.List;

/**
 * Callback for clicks on drawer menu items
 */
public interface MenuItemCallback {

    /**
     * Receives the NavItem list together with the clicked MenuItem and its checked state.
     */
    void menuItemClicked(List<NavItem> parent, MenuItem menuItem, boolean checked);
}
