/*
 * Read-only map entry whose behaviour is fixed at construction. The two-argument constructor sets
 * mode 0, where equality, hashing and toString follow Map.Entry value rules, and the no-argument
 * one sets mode 1, which falls back to Object identity. setValue throws in both modes.
 */
package unnamed;

import java.util.Map;

public class SimpleEntry implements Map.Entry, ReadOnlyMarker {
	public final byte mode;
	public Object key;
	public Object value;

	public SimpleEntry() {
		mode = 1;
	}

	public SimpleEntry(Object key, Object value) {
		mode = 0;
		this.key = key;
		this.value = value;
	}

	@Override
	public final boolean equals(Object other) {
		switch (mode) {
		case 0: {
			Map.Entry e;
			if (other instanceof Map.Entry) {
				e = (Map.Entry) other;
			} else {
				e = null;
			}
			// Compares through getValue, so an override of getValue counts; null keys and values
			// are allowed.
			return e != null && TimeUtil.areEqual(e.getKey(), key) && TimeUtil.areEqual(e.getValue(), getValue());
		}
		default:
			return super.equals(other);
		}
	}

	@Override
	public final Object getKey() {
		switch (mode) {
		case 0:
			return key;
		default:
			return key;
		}
	}

	@Override
	public Object getValue() {
		switch (mode) {
		case 0:
			return value;
		default:
			return value;
		}
	}

	@Override
	public final int hashCode() {
		switch (mode) {
		case 0: {
			int keyHash = (key == null ? 0 : key.hashCode());
			Object value = getValue();
			int valueHash = (value == null ? 0 : value.hashCode());
			// Null hashes as 0 and the two are XORed, as the Map.Entry contract defines, so equal
			// entries from any map hash alike.
			return keyHash ^ valueHash;
		}
		default:
			return super.hashCode();
		}
	}

	@Override
	public Object setValue(Object value) {
		switch (mode) {
		case 0:
			throw new UnsupportedOperationException("Operation is not supported for read-only collection");
		default:
			throw new UnsupportedOperationException("Operation is not supported for read-only collection");
		}
	}

	@Override
	public final String toString() {
		switch (mode) {
		case 0: {
			Object key = this.key;
			Object value = getValue();
			return key + "=" + value;
		}
		default:
			return super.toString();
		}
	}
}
