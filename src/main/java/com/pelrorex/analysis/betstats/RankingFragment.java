/*
 * A game screen tab that shows the ranking layout.
 */
package com.pelrorex.analysis.betstats;

public class RankingFragment extends TabFragment {

    public RankingFragment() {
        super(R.layout.fragment_ranking);
    }
}
