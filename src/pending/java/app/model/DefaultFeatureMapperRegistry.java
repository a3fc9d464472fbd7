package app.model;

/**
 * A {@link app.model.FeatureMapperRegistry} that registers the {@link app.model.AccountBinderMapper}.
 */
public final class DefaultFeatureMapperRegistry extends FeatureMapperRegistry {

    /**
     * Create a new instance of <code>DefaultFeatureMapperRegistry</code>.
     */
    DefaultFeatureMapperRegistry() {
        super();
        // register() also takes in every mapper that AccountBinderMapper lists.
        register(new AccountBinderMapper());
    }
}
