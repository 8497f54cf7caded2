/*
 * A game screen tab that shows the statistics layout.
 */
package com.pelrorex.analysis.betstats;

public class StatisticsFragment extends TabFragment {

    public StatisticsFragment() {
        super(R.layout.fragment_statistics);
    }
}
