package result;

/**
 * A failed result holding its exception (the shape of Kotlin's Result.Failure, which is internal to
 * the standard library).
 */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
