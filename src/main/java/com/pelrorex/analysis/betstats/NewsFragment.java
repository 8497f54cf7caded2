/*
 * A game screen tab that shows the news layout.
 */
package com.pelrorex.analysis.betstats;

public class NewsFragment extends TabFragment {

    public NewsFragment() {
        super(R.layout.fragment_news);
    }
}
