// Stands in for the derivedStateOf { brush.createShader(size) } lambda of AndroidTextPaint.
package unnamed;

public final class ModeLambda implements kotlin.jvm.functions.Function0<Object> {
    public final byte kind;
    public Fill target;
    public long size;

    public ModeLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ((ShaderFill) target).createShader(size);
    }
}
