// A small replacement written for this app (SlimAdapter is not served): a RecyclerView adapter over a List<?>.
// register(layout, injector) pairs a row layout with an injector; the row of a data item is chosen by the item's
// class, which is the type argument the injector was declared with (new SlimInjector<Foo>() {...}).
package net.idik.lib.slimadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.idik.lib.slimadapter.viewinjector.DefaultViewInjector;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Registrations go into three parallel lists, and a registration's index is the RecyclerView view
 * type. An item matches its exact class first, otherwise the first registered supertype.
 * Object.class, the fallback when an injector's class has no SlimInjector type argument (a lambda,
 * say), matches anything. updateData here only stores the list and never notifies the adapter,
 * unlike the library's updateData, which refreshes the list.
 */
public class SlimAdapter extends RecyclerView.Adapter<SlimAdapter.SlimViewHolder> {
    private final List<Class<?>> mDataTypes = new ArrayList<>();
    private final List<Integer> mLayouts = new ArrayList<>();
    private final List<SlimInjector<Object>> mInjectors = new ArrayList<>();
    private List<?> mData;

    public static SlimAdapter create() {
        return new SlimAdapter();
    }

    public static <T extends SlimAdapter> T create(Class<T> clazz) {
        try {
            return clazz.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> SlimAdapter register(int layoutRes, SlimInjector<T> injector) {
        mDataTypes.add(dataTypeOf(injector));
        mLayouts.add(layoutRes);
        mInjectors.add((SlimInjector<Object>) injector);
        return this;
    }

    private static Class<?> dataTypeOf(SlimInjector<?> injector) {
        for (Type type : injector.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == SlimInjector.class) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
            }
        }
        return Object.class;
    }

    public SlimAdapter attachTo(RecyclerView... recyclerViews) {
        for (RecyclerView recyclerView : recyclerViews) {
            recyclerView.setAdapter(this);
        }
        return this;
    }

    public SlimAdapter updateData(List<?> data) {
        mData = data;
        return this;
    }

    protected int dataCount() {
        return mData == null ? 0 : mData.size();
    }

    /** Index of the registration whose data type matches the item at this data position. */
    protected int dataViewType(int dataPosition) {
        Class<?> itemClass = mData.get(dataPosition).getClass();
        int index = mDataTypes.indexOf(itemClass);
        if (index < 0) {
            for (int i = 0; i < mDataTypes.size(); i++) {
                if (mDataTypes.get(i).isAssignableFrom(itemClass)) {
                    return i;
                }
            }
            throw new IllegalStateException("no SlimInjector registered for " + itemClass.getName());
        }
        return index;
    }

    protected void bindData(SlimViewHolder holder, int dataPosition) {
        mInjectors.get(holder.getItemViewType()).onInject(mData.get(dataPosition), holder.injector);
    }

    @Override
    public int getItemCount() {
        return dataCount();
    }

    @Override
    public int getItemViewType(int position) {
        return dataViewType(position);
    }

    @Override
    public SlimViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SlimViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayouts.get(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(SlimViewHolder holder, int position) {
        bindData(holder, position);
    }

    public static class SlimViewHolder extends RecyclerView.ViewHolder {
        final DefaultViewInjector injector;

        public SlimViewHolder(View itemView) {
            super(itemView);
            injector = new DefaultViewInjector(itemView);
        }
    }
}
