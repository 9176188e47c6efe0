package unnamed;

/**
 * Receives the result of an asynchronous job, e.g. a downloaded file (null on failure).
 */
public interface ResultConsumer<T> {
    void accept(T result);
}
