// Stands in for kotlin.jvm.functions.Function0: a is invoke
package unnamed;

public interface uj0 extends kotlin.jvm.functions.Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
