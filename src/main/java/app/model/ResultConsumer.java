package app.model;

/** Takes the result of a request. */
interface ResultConsumer<T> {
    void onResult(T result);
}
