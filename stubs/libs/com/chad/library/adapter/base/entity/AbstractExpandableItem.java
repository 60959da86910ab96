// Stand-in for BaseRecyclerViewAdapterHelper 2.x AbstractExpandableItem.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
    private boolean mExpanded;
    /**
     * This list is empty from the start, so getSubItems never gives null here; the library's list
     * stays null until a sub item is added.
     */
    private final List<T> mSubItems = new ArrayList<>();

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return mSubItems;
    }

    public boolean hasSubItem() {
        return !mSubItems.isEmpty();
    }

    public void addSubItem(T subItem) {
        mSubItems.add(subItem);
    }
}
