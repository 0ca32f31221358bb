package com.telrotro.wixhapp.entity.goods;

import com.telrotro.core.views.expandselectview.SimpleItem;

/**
 * A sort order offered in the goods filter; clause is sent as orderByClause.
 */
public class OrderItem extends SimpleItem {
    private String clause;

    public String getClause() {
        return clause;
    }

    public void setClause(String clause) {
        this.clause = clause;
    }
}
