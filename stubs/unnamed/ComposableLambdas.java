// Stands in for rememberComposableLambda: the whole content runs again on recomposition, so the lambda is used as is.
package unnamed;

public final class ComposableLambdas {
    public static CoroutineScopeFunction rememberLambda(int key, Object lambda, Composer composer) {
        return (CoroutineScopeFunction) lambda;
    }
}
