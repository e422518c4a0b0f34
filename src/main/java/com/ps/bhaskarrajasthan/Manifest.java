/*
 * Declares the app's package-scoped cloud-to-device messaging permission name as a constant.
 */
package com.ps.bhaskarrajasthan;

public final class Manifest {
    
    public static final class permission {
        public static final String C2D_MESSAGE = "com.ps.bhaskarrajasthan.permission.C2D_MESSAGE";
    }
}
