/*
 * A game screen tab that shows the lineups layout.
 */
package com.pelrorex.analysis.betstats;

public class LineupsFragment extends TabFragment {

    public LineupsFragment() {
        super(R.layout.fragment_lineups);
    }
}
