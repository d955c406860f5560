// Stands in for kotlin.jvm.functions.Function1; implementers give either invoke or mapLabel, each default calls the other
package unnamed;

public interface Callback extends kotlin.jvm.functions.Function1<Object, Object> {
    @Override
    default Object invoke(Object value) {
        return mapLabel(value);
    }

    default Object mapLabel(Object value) {
        return invoke(value);
    }
}
