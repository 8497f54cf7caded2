/*
 * A game screen tab that shows the odds layout.
 */
package com.pelrorex.analysis.betstats;

public class OddsFragment extends TabFragment {

    public OddsFragment() {
        super(R.layout.fragment_odds);
    }
}
