package com.ps.bhaskarrajasthan.providers.wordpress.ui;

import com.ps.bhaskarrajasthan.providers.rss.ui.RssDetailActivity;

/**
 * Shows the item passed as "postitem" as text, as RssDetailActivity does.
 */
public class WordpressDetailActivity extends RssDetailActivity {
}
