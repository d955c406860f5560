/*
 * Walks the chars of a CharSequence from position 0 up to endIndex through the CharacterIterator
 * protocol, with index as the only moving state; the position equal to endIndex stands for the end
 * and reads as DONE.
 */
package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
    public final int endIndex;
    public int index;
    public final CharSequence text;

    public CharSequenceIterator(CharSequence text, int endIndex) {
        this.endIndex = endIndex;
        this.text = text;
        this.index = 0;
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    @Override
    public final char current() {
        int i = this.index;
        return i == this.endIndex ? DONE : this.text.charAt(i);
    }

    @Override
    public final char first() {
        this.index = 0;
        return current();
    }

    @Override
    public final int getBeginIndex() {
        return 0;
    }

    @Override
    public final int getEndIndex() {
        return this.endIndex;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final char last() {
        int i = this.endIndex;
        // An empty range leaves index at 0 and returns DONE rather than reading charAt(-1).
        if (i == 0) {
            this.index = i;
            return DONE;
        }
        int i2 = i - 1;
        this.index = i2;
        return this.text.charAt(i2);
    }

    @Override
    public final char next() {
        int i = this.index + 1;
        this.index = i;
        int i2 = this.endIndex;
        // Moving past the end clamps index to endIndex, so repeated next calls keep returning
        // DONE.
        if (i >= i2) {
            this.index = i2;
            return DONE;
        }
        return this.text.charAt(i);
    }

    @Override
    public final char previous() {
        int i = this.index;
        // At position 0 the index stays where it is and DONE is returned.
        if (i <= 0) {
            return DONE;
        }
        int i2 = i - 1;
        this.index = i2;
        return this.text.charAt(i2);
    }

    @Override
    public final char setIndex(int i) {
        // endIndex itself is accepted, after which current returns DONE.
        if (i <= this.endIndex && i >= 0) {
            this.index = i;
            return current();
        }
        Assertions.fail("invalid position");
        return (char) 0;
    }
}
