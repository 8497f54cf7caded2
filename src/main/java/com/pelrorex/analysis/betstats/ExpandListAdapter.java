/*
 * Adapts a list of Group objects, each holding Child rows, to an expandable list. Counts and
 * lookups index straight into that list. Group rows show the group's name. Child rows show three
 * texts and a logo whose width comes from the width stored in each Child. Views passed back by the
 * list are reused, and no child row is selectable.
 */
package com.pelrorex.analysis.betstats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrorex.analysis.betstats.pojos.Child;
import com.pelrorex.analysis.betstats.pojos.Group;

import java.util.ArrayList;

/**
 * The odds tab's list: a row with the market name for each group, and under it the group's rows
 * with their three names or values and the bookmaker logo.
 */
public class ExpandListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final ArrayList<Group> groups;

    public ExpandListAdapter(Context context, ArrayList<Group> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group must have a non-null item list, or counting its children throws.
        return groups.get(groupPosition).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // A group's id is its position, and a child's id is its position inside its group.
        // Children of different groups can therefore share an id.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Only a fresh row is inflated. A recycled row keeps its old text until the next line sets
        // it, so the text must be set on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.odds_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.groupName)).setText(groups.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.odds_child, parent, false);
        }
        Child child = (Child) getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.childName)).setText(child.getName());
        ((TextView) convertView.findViewById(R.id.childName2)).setText(child.getName2());
        ((TextView) convertView.findViewById(R.id.childName3)).setText(child.getName3());
        // With widthPixels 1080 the logo is 216 pixels wide. A Child whose width was never set
        // keeps 0 and gets a logo 0 pixels wide.
        ImageView logo = (ImageView) convertView.findViewById(R.id.betCompanyLogo);
        // the logo takes a fifth of the screen width
        logo.getLayoutParams().width = child.getWidthPixels() / 5;
        // The width is written to the layout params before the bitmap is set. A null logo leaves
        // the image empty.
        logo.setImageBitmap(child.getBetCompanyLogo());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows only show data and take no taps.
        return false;
    }
}
