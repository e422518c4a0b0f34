/*
 * Declares an empty class with no fields, state or behaviour.
 */
package com.ps.bhaskarrajasthan.drawer;

public class NavItem {
}
