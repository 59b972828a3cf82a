// A small replacement written for this app (SlimAdapter is not served): the IViewInjector of one row view;
// it caches the child views looked up by id.
package net.idik.lib.slimadapter.viewinjector;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class DefaultViewInjector implements IViewInjector {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mItemView;

    public DefaultViewInjector(View itemView) {
        mItemView = itemView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V extends View> V findViewById(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = mItemView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }

    @Override
    public IViewInjector text(int id, CharSequence text) {
        TextView tv = findViewById(id);
        tv.setText(text);
        return this;
    }

    @Override
    public IViewInjector clicked(int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
        return this;
    }
}
