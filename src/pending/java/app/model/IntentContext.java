package app.model;

public class IntentContext extends BundleService {
}
