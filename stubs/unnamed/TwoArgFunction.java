// Stands in for kotlin.jvm.functions.Function2 (the real one, so instances run as Kotlin lambdas).
package unnamed;

import kotlin.jvm.functions.Function2;

public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
