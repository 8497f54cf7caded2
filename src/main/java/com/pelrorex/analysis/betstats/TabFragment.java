package com.pelrorex.analysis.betstats;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A tab of the game screen: it shows its layout, whose wrapper GameActivity's displayData fills.
 */
public class TabFragment extends Fragment {

    private final int layout;

    TabFragment(int layout) {
        this.layout = layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layout, container, false);
    }
}
