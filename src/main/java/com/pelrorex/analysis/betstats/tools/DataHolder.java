package com.pelrorex.analysis.betstats.tools;

/**
 * Data shared between screens for as long as the app runs: the number of game screens opened,
 * which decides when an interstitial is offered.
 */
public class DataHolder {

    private static final DataHolder holder = new DataHolder();

    private int rankingCalls;

    public static DataHolder getInstance() {
        return holder;
    }

    public int getRankingCalls() {
        return rankingCalls;
    }

    public void setRankingCalls(int rankingCalls) {
        this.rankingCalls = rankingCalls;
    }
}
