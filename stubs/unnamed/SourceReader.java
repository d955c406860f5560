// Stands in for compose-runtime's source-information reader (kind 7): a cursor over the text.
package unnamed;

public final class SourceReader {
    public final byte kind;
    public String text;
    public int position;

    public SourceReader(byte kind) { this.kind = kind; }

    public boolean atEnd() { return position >= text.length(); }

    public boolean peekIs(char c) { return !atEnd() && text.charAt(position) == c; }

    // Reads up to (not including) the first char in stops, or to the end.
    public String readUntil(String stops) {
        int start = position;
        while (!atEnd() && stops.indexOf(text.charAt(position)) < 0) position++;
        return text.substring(start, position);
    }

    public int readIntUntil(String stops) {
        String digits = readUntil(stops);
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            fail("expected a number, got \"" + digits + "\"");
            return 0;
        }
    }

    public void ensureNotEnd() {
        if (atEnd()) fail("unexpected end");
    }

    public void fail(String message) {
        throw new IllegalStateException("Invalid source information at " + position + ": " + message);
    }
}
