// Stands in for kotlin.jvm.functions.Function0 under the name the callers use
package unnamed;

public interface NoArgFunction extends kotlin.jvm.functions.Function0<Object> {
}
