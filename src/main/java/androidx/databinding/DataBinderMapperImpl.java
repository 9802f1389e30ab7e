/*
 * Resolves bindings, layout ids and BR names by asking a list of mappers in order and returning
 * the first answer found. The constructor fills the list once: the app package's own mapper first,
 * then each mapper it reports through collectDependencies(). The app's layouts are therefore
 * looked up before those of its dependencies.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's merged mapper, as the data-binding compiler generates it: it asks the app's own mapper
 * and then the mappers that one depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Lookup order for every method below; it is not changed after construction.
     */
    private final List<DataBinderMapper> mMappers = new ArrayList<>();

    public DataBinderMapperImpl() {
        DataBinderMapper app = new com.soldevex.zcmsjy.DataBinderMapperImpl();
        mMappers.add(app);
        mMappers.addAll(app.collectDependencies());
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(component, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(component, views, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * Zero is the not-found answer here, so a mapper returning 0 passes the tag on to the next
     * one; if no mapper knows the tag, 0 comes back.
     */
    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mMappers) {
            int result = mapper.getLayoutId(tag);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mMappers) {
            String result = mapper.convertBrIdToString(id);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
