// Stand-in for the support library's ArrayMap: a SimpleArrayMap that is also a java.util.Map, as Glide 4.8 uses it.
package android.support.v4.util;

import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {
    private final List<Entry<K, V>> entries = new AbstractList<Entry<K, V>>() {
        public int size() {
            return ArrayMap.this.size();
        }

        public Entry<K, V> get(int i) {
            // Entries here are immutable, so setValue throws UnsupportedOperationException, unlike
            // the support library's ArrayMap, whose entry-set entries write through to the map.
            return new AbstractMap.SimpleImmutableEntry<>(keyAt(i), valueAt(i));
        }

        public Entry<K, V> remove(int i) {
            Entry<K, V> entry = get(i);
            removeAt(i);
            return entry;
        }
    };
    private final Map<K, V> view = new AbstractMap<K, V>() {
        public Set<Entry<K, V>> entrySet() {
            return ArrayMap.this.entrySet();
        }
    };

    public Set<Entry<K, V>> entrySet() {
        return new AbstractSet<Entry<K, V>>() {
            public int size() {
                return entries.size();
            }

            public Iterator<Entry<K, V>> iterator() {
                return entries.iterator();
            }
        };
    }

    public Set<K> keySet() {
        return view.keySet();
    }

    public Collection<V> values() {
        return view.values();
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    public boolean containsValue(Object value) {
        return view.containsValue(value);
    }

    public V remove(Object key) {
        return view.remove(key);
    }

    public void putAll(Map<? extends K, ? extends V> map) {
        for (Entry<? extends K, ? extends V> entry : map.entrySet()) put(entry.getKey(), entry.getValue());
    }

    public boolean equals(Object o) {
        return o instanceof Map ? view.equals(o) : super.equals(o);
    }

    public String toString() {
        return view.toString();
    }
}
