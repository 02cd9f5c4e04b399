package android.databinding;

import android.view.View;

import java.util.List;

/**
 * Stand-in for the data-binding runtime (not served): maps a layout id to the generated binding
 * class of that layout. The app's generated DataBinderMapperImpl extends it.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** Mappers of the libraries this one builds on; asked when this one knows no binding. */
    public List<DataBinderMapper> collectDependencies() {
        return java.util.Collections.emptyList();
    }
}
