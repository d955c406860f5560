// Stands in for kotlinx.collections.immutable's PersistentOrderedSet: an immutable insertion-ordered set linked through a map.
package unnamed;

import java.util.HashMap;

public final class PersistentOrderedSet {
    public static final PersistentOrderedSet EMPTY = new PersistentOrderedSet(EndOfChain.INSTANCE, EndOfChain.INSTANCE, new LinkMap(new HashMap<>()));

    public final Object firstElement;
    public final Object lastElement;
    public final LinkMap hashMap;

    public PersistentOrderedSet(Object firstElement, Object lastElement, LinkMap hashMap) {
        this.firstElement = firstElement;
        this.lastElement = lastElement;
        this.hashMap = hashMap;
    }

    public boolean isEmpty() {
        return hashMap.map.isEmpty();
    }

    public PersistentOrderedSet remove(Object element) {
        Links links = hashMap.get(element);
        if (links == null) return this;
        LinkMap map = hashMap.without(element);
        // The neighbours are linked to each other, past the removed element.
        if (links.previous != EndOfChain.INSTANCE) {
            map = map.put(links.previous, new Links(map.get(links.previous).previous, links.next));
        }
        if (links.next != EndOfChain.INSTANCE) {
            map = map.put(links.next, new Links(links.previous, map.get(links.next).next));
        }
        Object first = links.previous == EndOfChain.INSTANCE ? links.next : firstElement;
        Object last = links.next == EndOfChain.INSTANCE ? links.previous : lastElement;
        return new PersistentOrderedSet(first, last, map);
    }

    /** kotlinx.collections.immutable's PersistentHashMap: put and without return a new map. */
    public static final class LinkMap {
        final HashMap<Object, Links> map;

        LinkMap(HashMap<Object, Links> map) {
            this.map = map;
        }

        public boolean containsKey(Object key) {
            return map.containsKey(key);
        }

        public Links get(Object key) {
            return map.get(key);
        }

        /**
         * Each put or without copies the whole HashMap, so one remove copies it up to three times,
         * while kotlinx's PersistentHashMap shares structure between versions instead.
         */
        public LinkMap put(Object key, Links value) {
            HashMap<Object, Links> copy = new HashMap<>(map);
            copy.put(key, value);
            return new LinkMap(copy);
        }

        LinkMap without(Object key) {
            HashMap<Object, Links> copy = new HashMap<>(map);
            copy.remove(key);
            return new LinkMap(copy);
        }
    }
}
