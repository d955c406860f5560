// Stands in for kotlin.Result.exceptionOrNull on a boxed result
package unnamed;

public final class ResultHelpers {
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
