// A small replacement written for this app (SlimAdapter is not served): a SlimAdapter with header views
// (addHeader) shown above the data rows.
package net.idik.lib.slimadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the added header views ahead of the data rows, giving header i the view type 100000 + i and
 * shifting data positions down by the header count. Header rows are never bound.
 */
public class SlimAdapterEx extends SlimAdapter {
    private static final int TYPE_HEADER = 100000;
    private final List<View> mHeaders = new ArrayList<>();

    public SlimAdapterEx addHeader(View header) {
        mHeaders.add(header);
        return this;
    }

    @Override
    public <T> SlimAdapterEx register(int layoutRes, SlimInjector<T> injector) {
        super.register(layoutRes, injector);
        return this;
    }

    @Override
    public SlimAdapterEx attachTo(RecyclerView... recyclerViews) {
        super.attachTo(recyclerViews);
        return this;
    }

    @Override
    public SlimAdapterEx updateData(List<?> data) {
        super.updateData(data);
        return this;
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + dataCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaders.size()) {
            return TYPE_HEADER + position;
        }
        return dataViewType(position - mHeaders.size());
    }

    @Override
    public SlimViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER) {
            View header = mHeaders.get(viewType - TYPE_HEADER);
            if (header.getParent() != null) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new SlimViewHolder(header);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SlimViewHolder holder, int position) {
        if (position >= mHeaders.size()) {
            bindData(holder, position - mHeaders.size());
        }
    }
}
