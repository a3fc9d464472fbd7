package app.model;

/**
 * A pool of reusable objects. When it runs dry, replenishRatio of its capacity is refilled
 * with fresh copies made by the model object.
 */
public final class GCMParameterSpec<T extends GCMParameterSpec.Activity> {
    public float replenishRatio = 1.0f;
    private final int capacity;
    private final T model;
    private Object[] objects;
    private int count;

    private GCMParameterSpec(int capacity, T model) {
        this.capacity = capacity;
        this.model = model;
        this.objects = new Object[capacity];
    }

    public static <T extends Activity> GCMParameterSpec<T> create(int capacity, T model) {
        return new GCMParameterSpec<>(capacity, model);
    }

    @SuppressWarnings("unchecked")
    public synchronized T get() {
        if (count == 0) {
            int refill = Math.max(1, (int) (capacity * replenishRatio));
            for (int i = 0; i < refill && i < objects.length; i++) {
                objects[count++] = model.instantiate();
            }
        }
        return (T) objects[--count];
    }

    public synchronized void recycle(T object) {
        if (count == objects.length) {
            objects = java.util.Arrays.copyOf(objects, objects.length * 2);
        }
        objects[count++] = object;
    }

    /**
     * An object that a pool hands out and takes back.
     */
    public abstract static class Activity {
        protected abstract Activity instantiate();
    }
}
