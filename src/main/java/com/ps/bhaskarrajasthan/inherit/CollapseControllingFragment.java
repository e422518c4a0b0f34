package com.ps.bhaskarrajasthan.inherit;

/**
 * Implemented by fragments that declare whether collapsing applies to them.
 */
public interface CollapseControllingFragment {

    //whether the fragment supports collapsing
    boolean supportsCollapse();
}
