/*
 * Stand-in for the data-binding runtime's DataBindingUtil (databinding-runtime is not served here).
 * It asks the app's generated mapper, androidx.databinding.DataBinderMapperImpl, for the binding of a
 * layout; a layout the mapper does not know is still set or inflated, and the binding is null.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    private static DataBinderMapper sMapper = loadMapper();
    /**
     * This stub has no setter for the default component, so it stays null, and every overload
     * without a component passes null. The library lets it be set through setDefaultComponent.
     */
    private static DataBindingComponent sDefaultComponent = null;

    private static DataBinderMapper loadMapper() {
        try {
            // If the generated DataBinderMapperImpl class is absent, this stub falls back to a
            // mapper that knows no tag and binds nothing. Every binding then comes back null, and
            // bind(View) on a tagged root throws. The library instead constructs the generated
            // mapper directly and has no such fallback.
            return (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl").newInstance();
        } catch (ReflectiveOperationException e) {
            return new DataBinderMapper() {
                @Override
                public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
                    return null;
                }

                @Override
                public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
                    return null;
                }

                @Override
                public int getLayoutId(String tag) {
                    return 0;
                }
            };
        }
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        final boolean useChildren = parent != null && attachToParent;
        final int startChildren = useChildren ? parent.getChildCount() : 0;
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, sDefaultComponent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent bindingComponent) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tagObj = root.getTag();
        if (!(tagObj instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        int layoutId = sMapper.getLayoutId((String) tagObj);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tagObj);
        }
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return setContentView(activity, layoutId, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId,
            DataBindingComponent bindingComponent) {
        activity.setContentView(layoutId);
        ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindToAddedViews(bindingComponent, contentView, 0, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component, ViewGroup parent,
            int startChildren, int layoutId) {
        final int endChildren = parent.getChildCount();
        final int childrenAdded = endChildren - startChildren;
        if (childrenAdded == 1) {
            return bind(component, parent.getChildAt(endChildren - 1), layoutId);
        }
        List<View> children = new ArrayList<>();
        for (int i = startChildren; i < endChildren; i++) {
            children.add(parent.getChildAt(i));
        }
        return (T) sMapper.getDataBinder(component, children.toArray(new View[0]), layoutId);
    }
}
