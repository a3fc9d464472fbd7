package app.model;

/**
 * A {@link app.model.FeatureMapperRegistry} that registers the {@link app.model.DefaultBinderMapper}.
 */
public final class DefaultFeatureMapperRegistry extends FeatureMapperRegistry {

    /**
     * Create a new instance of <code>DefaultFeatureMapperRegistry</code>.
     */
    DefaultFeatureMapperRegistry() {
        super();
        // register() also takes in every mapper that DefaultBinderMapper lists.
        register(new DefaultBinderMapper());
    }
}
