/*
 * Base collection adapter over a nullable SystemUpdatePolicy: the count comes from the policy's
 * read field, iteration is delegated to a FreezePeriod over this object, and both release and
 * close close the policy.
 */
package app.model;

public abstract class DevicePolicyManager<T> implements DevicePolicyManagerInternal<T> {
    public final SystemUpdatePolicy policy;

    protected DevicePolicyManager(final SystemUpdatePolicy policy) {
        this.policy = policy;
    }

    @Override
    public int getCount() {
        SystemUpdatePolicy policy = this.policy;
        // No policy means an empty collection with count 0.
        if (policy == null) {
            return 0;
        }
        return policy.read;
    }

    @Override
    public java.util.Iterator<T> iterator() {
        final FreezePeriod<T> freezePeriod = new FreezePeriod<>(this);
        return freezePeriod;
    }

    @Override
    public final void release() {
        // The null check lets release run on an instance without a policy; close guards the same
        // way.
        if (this.policy != null) {
            this.policy.close();
        }
    }

    @Override
    public final void close() {
        if (this.policy != null) {
            this.policy.close();
        }
    }
}
