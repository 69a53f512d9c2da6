/*
 * Feeds an expandable history list with four groups, titled by the history_today,
 * history_yesterday, history_lastweek and history_lastmonth strings, each backed by the matching
 * title array from the bookmark activity. Every row is a new plain TextView made by
 * createTextView. The id callbacks also record the last requested group and child position in the
 * activity.
 */
package com.alratec.cbrowser.activity;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.alratec.cbrowser.R;

public class HistoryAdapter extends BaseExpandableListAdapter {

    /**
     * 자식 목록들
     */
    private String[][] childTitles;
    final BookmarkActivity activity;
    private String[] groupTitles;

    public HistoryAdapter(BookmarkActivity activity) {
        this.activity = activity;
        this.groupTitles = new String[]{
                this.activity.getResources().getString(R.string.history_today),
                this.activity.getResources().getString(R.string.history_yesterday),
                this.activity.getResources().getString(R.string.history_lastweek),
                this.activity.getResources().getString(R.string.history_lastmonth)};
        // Stores the arrays the activity holds right now. Reassigning those activity fields later
        // does not change what this adapter shows, but changing their elements does. The order
        // must match groupTitles: index 0 is today and index 3 is last month.
        this.childTitles = new String[][]{this.activity.todayTitles,
                this.activity.yesterdayTitles, this.activity.weekTitles, this.activity.monthTitles};
    }

    /**
     * Converts dp to whole pixels using the system display density and truncates the result. At
     * density 1.5, 10 dp gives 15 px and 17 dp gives 25 px (25.5 truncated).
     */
    public int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * 자식 뷰 얻기
     */
    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // A new view is built on every call, and convertView is not reused.
        TextView textView = createTextView();
        textView.setText(childTitles[groupPosition][childPosition].toString());
        return textView;

    }

    /**
     * 부모 뷰 얻기
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView textView = createTextView();
        textView.setText(groupTitles[groupPosition].toString());
        return textView;
    }

    /**
     * Builds one row: full width, 17sp dark text aligned left and centred vertically, with 30 dp
     * of left padding and 10 dp on the other three sides.
     */
    public TextView createTextView() {
        AbsListView.LayoutParams textViewParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(activity);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setLayoutParams(textViewParams);
        textView.setTextColor(activity.getResources().getColor(R.color.font_dark_color));
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textView.setPadding(dpToPx(30), dpToPx(10), dpToPx(10), dpToPx(10));
        return textView;

    }

    /**
     * 부모 객체 얻기
     */
    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles[groupPosition];
    }

    /**
     * 부모 아이템 개수 얻기
     */
    @Override
    public int getGroupCount() {
        return groupTitles.length;
    }

    /**
     * 자식 객체 얻기
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childTitles[groupPosition][childPosition];
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Besides returning the id, this records the requested group and child positions in the
        // activity.
        activity.groupPosition = groupPosition;
        activity.childPosition = childPosition;
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose title array is empty shows no children.
        return childTitles[groupPosition].length;
    }

    @Override
    public boolean isChildSelectable(int groupPosition,
                                     int childPosition) {
        return true;
    }

    @Override
    public long getGroupId(int groupPosition) {
        activity.groupPosition = groupPosition;
        // A childPosition of -1 tells the activity that the last id lookup was for a group, not a
        // child.
        activity.childPosition = -1;
        return groupPosition;
    }
}
