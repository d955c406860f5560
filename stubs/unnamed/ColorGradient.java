// Stands in for M3 IconButtonColors (container, content, disabled container, disabled content) and its copy.
package unnamed;

public final class ColorGradient {
    public final long containerColor, contentColor, disabledContainerColor, disabledContentColor;

    public ColorGradient(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
    }

    /** A copy where each Unspecified argument keeps this one's colour. */
    public ColorGradient resolve(long container, long content, long disabledContainer, long disabledContent) {
        return new ColorGradient(pick(container, containerColor), pick(content, contentColor),
                pick(disabledContainer, disabledContainerColor), pick(disabledContent, disabledContentColor));
    }

    private static long pick(long given, long own) {
        return given == Colors.UNSPECIFIED ? own : given;
    }

    public long container(boolean enabled) {
        return enabled ? containerColor : disabledContainerColor;
    }

    public long content(boolean enabled) {
        return enabled ? contentColor : disabledContentColor;
    }
}
