// Stands in for ui-graphics ShaderBrush: makes a Shader for a packed size.
package unnamed;

import android.graphics.Shader;

public abstract class ShaderFill extends Fill {
    public abstract Shader createShader(long size);
}
