package com.ps.bhaskarrajasthan;

import com.ps.bhaskarrajasthan.drawer.SimpleMenu;

/**
 * Edit all the values in this class to change the app configurations.
 */

public class Config {


    /**
     * Not final, unlike the flags below, so it can be changed at runtime.
     */
    public static boolean USE_HARDCODED_CONFIG = false;


    /**
     * Leave the string blank if you do not have a file or url from which the configurations are to be loaded.
     */
    public static String CONFIG_URL = "";


    /**
     * Ignores the menu and reports straight back through the callback with false.
     */
    public static void configureMenu(SimpleMenu menu, ConfigParser.CallBack callBack) {
        callBack.configLoaded(false);
    }



    /**
     * Set this value to true in order to remove the drawer from the activity
     */
    public static final boolean HIDE_DRAWER = false;



    /**
     * Set this value to use Wordpress friendly mode.
     */
    public static final boolean USE_WP_FRIENDLY = true;



    public static final int WEBVIEW_ADS_COUNT = 1;


    public static final boolean ADMOB_YOUTUBE = true;



    public static final boolean PLAY_EXTERNAL = false;


    public static final int RSS_ADS_COUNT = 1;



    public static final int SWIPE_ADS_COUNT = 2;


    /**
     * Positive value expected; only the number itself is defined here.
     */
    public static final int INTERSTITIAL_INTERVAL = 1;



    /**
     * If you want the external urls to be opened inside the app then set this value to true
     */
    public static final boolean OPEN_INLINE_EXTERNAL = false;



    /**
     * If you want the external urls to be opened in an explicit browser outside the app, then set this value to true
     */
    public static final boolean OPEN_EXPLICIT_EXTERNAL = false;
}
