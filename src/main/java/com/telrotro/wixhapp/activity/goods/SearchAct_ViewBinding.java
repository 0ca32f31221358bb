/*
 * Looks up SearchAct's input box, delete text, home and search buttons and record list under the
 * given root and assigns them to the activity, then nulls them in unbind. The one-argument
 * constructor searches the window's decor view, and any missing or mistyped id throws and stops
 * binding at that point.
 */
package com.telrotro.wixhapp.activity.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotro.wixhapp.R;

public class SearchAct_ViewBinding implements Unbinder {
    private SearchAct target;

    public SearchAct_ViewBinding(SearchAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchAct_ViewBinding(SearchAct target, View source) {
        this.target = target;

        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
        target.tvDeleteSearchKey = Utils.findRequiredViewAsType(source, R.id.tv_delete_search_key, "field 'tvDeleteSearchKey'", TextView.class);
        target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", ImageButton.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
        target.rvSearchRecord = Utils.findRequiredViewAsType(source, R.id.rv_search_record, "field 'rvSearchRecord'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchAct target = this.target;
        // A second unbind finds target null and throws IllegalStateException, so callers must
        // unbind only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearch = null;
        target.tvDeleteSearchKey = null;
        target.btnHome = null;
        target.btnSearch = null;
        target.rvSearchRecord = null;
    }
}
