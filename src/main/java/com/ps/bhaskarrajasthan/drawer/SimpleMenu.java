/*
 * An empty class; AppTest passes a fresh instance to Config.configureMenu.
 */
package com.ps.bhaskarrajasthan.drawer;

public class SimpleMenu {
}
