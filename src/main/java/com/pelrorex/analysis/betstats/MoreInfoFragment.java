/*
 * A game screen tab that shows the more-info layout.
 */
package com.pelrorex.analysis.betstats;

public class MoreInfoFragment extends TabFragment {

    public MoreInfoFragment() {
        super(R.layout.fragment_more_info);
    }
}
