package com.telrotro.core.views.expandselectview;

import com.telrotro.core.base.mvpbase.baseImpl.BaseEntity;

/**
 * One row of a SimpleSelectView: its title, an optional icon (0 for none) and whether it is chosen.
 */
public class SimpleItem extends BaseEntity {

    private String itemTitle;
    private int itemIcon;
    private boolean selected;

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public int getItemIcon() {
        return itemIcon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
