package com.ps.bhaskarrajasthan.inherit;

/**
 * Implemented by fragments that declare their required permissions as an array.
 */
public interface PermissionsFragment {

    /**
     * @return: String array of permissions required by the fragment
     */
    String[] requiredPermissions();
}
