/*
 * The list rebuilds all rows from the adapter only when dataChanged is set, either by setAdapter
 * or by the observer. It then lays the rows out as size-by-size squares at i * size -
 * scrollOffset. Scrolling changes only scrollOffset and asks for a new layout, and onLayout keeps
 * the offset inside 0 to the total row width minus the list width. It takes every touch for
 * itself, so the rows never see one.
 */
package com.app.newcurrencyphotoframe.View;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * An AdapterView that lays its adapter's rows side by side, each as wide as the list is high. A
 * sideways drag scrolls the rows when they are wider than the list, and a tap on a row calls the
 * OnItemClickListener with its position.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private int scrollOffset;
    private boolean dataChanged;
    private final GestureDetector gestureDetector;

    /**
     * Any change or invalidation in the adapter marks the rows for rebuilding on the next layout.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event lets the GestureDetector go on to report
                // scrolls and taps.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the current x, so a finger moving left makes
                // it positive and moves the rows left. No clamp is needed here, since onLayout
                // clamps the offset.
                scrollOffset += (int) distanceX;
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Only x is tested, and the child index is used as the adapter position. This
                // holds because onLayout adds every adapter item in order.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        return performItemClick(child, i, adapter.getItemId(i));
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter starts scrolled to its first row.
        scrollOffset = 0;
        dataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (dataChanged) {
            dataChanged = false;
            removeAllViewsInLayout();
            // Rows are made with a null convertView each time, so nothing is recycled and every
            // item gets a view at once.
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                addViewInLayout(adapter.getView(i, null, this), -1, generateDefaultLayoutParams(), true);
            }
        }
        int size = bottom - top;
        // Example: 12 rows in a list 100 high and 500 wide give 1200 - 500 = 700. When the rows
        // fit in the width, the value is 0 and the list cannot scroll.
        int maxOffset = Math.max(0, getChildCount() * size - (right - left));
        // The clamp also runs after size or data changes, so a shrinking list never leaves the
        // rows scrolled past the end.
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxOffset));
        // Each row is forced to be exactly as wide and as high as the list.
        int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(spec, spec);
            int x = i * size - scrollOffset;
            child.layout(x, 0, x + size, size);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepting everything means taps reach rows only through onSingleTapUp and
        // performItemClick.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
