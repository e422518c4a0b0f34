/*
 * Declares only a nested one-method callback that receives a single success flag.
 */
package com.ps.bhaskarrajasthan;

/**
 * Reports back once the menu configuration has been handled.
 */
public class ConfigParser {

    public interface CallBack {
        void configLoaded(boolean success);
    }
}
