package android.databinding;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the data-binding runtime (not served): finds the binding of an inflated layout.
 * The mappers are the app's generated {@code <package>.DataBinderMapperImpl} (found by the app's
 * package name) and the mappers it depends on.
 */
public class DataBindingUtil {
    private static DataBindingComponent sDefaultComponent = null;
    private static List<DataBinderMapper> sMappers;

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    static ViewDataBinding bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        for (DataBinderMapper mapper : mappers(root.getContext())) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null)
                return binding;
        }
        return null;
    }

    private static synchronized List<DataBinderMapper> mappers(Context context) {
        if (sMappers == null) {
            List<DataBinderMapper> list = new ArrayList<>();
            try {
                Class<?> impl = Class.forName(context.getPackageName() + ".DataBinderMapperImpl");
                DataBinderMapper app = (DataBinderMapper) impl.getDeclaredConstructor().newInstance();
                list.add(app);
                list.addAll(app.collectDependencies());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no data binding mapper for " + context.getPackageName(), e);
            }
            sMappers = list;
        }
        return sMappers;
    }
}
