// Stands in for kotlin.ResultKt: h = throwOnFailure
package unnamed;

public final class Results {
    public static void h(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
