package app.model;

import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A <code>FeatureMapperRegistry</code> is a BinderMapper that delegates to the mappers registered with it.
 */
public class FeatureMapperRegistry extends BinderMapper {
    private Set<Class<? extends BinderMapper>> registeredClasses = new HashSet<>();
    private List<BinderMapper> mappers = new CopyOnWriteArrayList<>();
    private List<String> pendingMapperNames = new CopyOnWriteArrayList<>();

    /**
     * Register a mapper with this registry, together with the mappers it lists. If a mapper of
     * the same class has already been registered, the method does nothing.
     *
     * @param mapper The mapper to register.
     */
    public final void register(BinderMapper mapper) {
        Class clazz = mapper.getClass();
        // The class is recorded before its dependencies are visited, so mappers that list each
        // other end the recursion instead of looping.
        if (registeredClasses.add(clazz)) {
            // Registration order is lookup order, and the first mapper to return non-null wins.
            mappers.add(mapper);
            for (BinderMapper mapperDependency : mapper.getMappers()) {
                register(mapperDependency);
            }
        }
    }

    /**
     * If no mapper answers, pending mappers are loaded and the search repeats. The loop ends once
     * a pass loads nothing new.
     */
    @Override
    public final ViewDataBinding getDataBinding(BindingRequest bindingRequest, View view, int layoutId) {
        // we only want to loop over and return the first non-null result. If all results are null, return null.
        do {
            // CopyOnWriteArrayList iterates a snapshot, so mappers added during loading are seen
            // only on the next pass.
            for (BinderMapper mapper : mappers) {
                ViewDataBinding result = mapper.getDataBinding(bindingRequest, view, layoutId);
                if (result != null) {
                    return result;
                }
            }
        } while (loadPendingMappers());

        return null;
    }

    @Override
    public final ViewDataBinding getDataBindingForViews(BindingRequest bindingRequest, View[] views, int layoutId) {
        // we only want to loop over and return the first non-null result. If all results are null, return null.
        do {
            for (BinderMapper mapper : mappers) {
                ViewDataBinding result = mapper.getDataBindingForViews(bindingRequest, views, layoutId);
                if (result != null) {
                    return result;
                }
            }
        } while (loadPendingMappers());

        return null;
    }

    private boolean loadPendingMappers() {
        boolean addedNew = false;
        // The loop runs over a snapshot, so removing names inside it is allowed.
        for (String mapperName : pendingMapperNames) {
            try {
                // A class that is missing, or is not a BinderMapper, stays pending and is tried
                // again on the next lookup that finds no result.
                Class<BinderMapper> mapperClass =
                        (Class<BinderMapper>) Class.forName(mapperName);
                if (BinderMapper.class.isAssignableFrom(mapperClass)) {
                    // Needs an accessible no-argument constructor. Without one, the error is
                    // logged and the name stays pending.
                    BinderMapper mapper = mapperClass.newInstance();
                    register(mapper);
                    pendingMapperNames.remove(mapperName);
                    addedNew = true;
                }
            } catch (ClassNotFoundException e) {
                // ignore
            } catch (IllegalAccessException e) {
                Log.e("MergedDataBinderMapper",
                        "unable to add feature mapper for " + mapperName, e);
            } catch (InstantiationException e) {
                Log.e("MergedDataBinderMapper",
                        "unable to add feature mapper for " + mapperName, e);
            }
        }

        return addedNew;
    }
}
