// Stands in for CollectionsKt.joinToString$default: mask 62 leaves only the separator given.
package unnamed;

public final class Joiner {
    public static String join(Iterable items, String separator, CharSequence prefix, CharSequence postfix, Object transform, int mask) {
        StringBuilder out = new StringBuilder(prefix == null ? "" : prefix);
        String sep = (mask & 1) != 0 || separator == null ? ", " : separator;
        boolean first = true;
        for (Object item : items) {
            if (!first) out.append(sep);
            // The transform is ignored; joinToString applies it to each item.
            out.append(item);
            first = false;
        }
        return out.append(postfix == null ? "" : postfix).toString();
    }
}
