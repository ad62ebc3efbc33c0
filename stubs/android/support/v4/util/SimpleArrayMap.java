// Stand-in for the support library's SimpleArrayMap: only the members Glide 4.8 calls.
package android.support.v4.util;

import java.util.ArrayList;
import java.util.Objects;

public class SimpleArrayMap<K, V> {
    private final ArrayList<K> keys = new ArrayList<>();
    private final ArrayList<V> values = new ArrayList<>();

    public int size() {
        return keys.size();
    }

    public boolean containsKey(Object key) {
        return keys.contains(key);
    }

    public V get(Object key) {
        int i = keys.indexOf(key);
        return i < 0 ? null : values.get(i);
    }

    public K keyAt(int index) {
        return keys.get(index);
    }

    public V valueAt(int index) {
        return values.get(index);
    }

    public V setValueAt(int index, V value) {
        return values.set(index, value);
    }

    public V put(K key, V value) {
        int i = keys.indexOf(key);
        if (i >= 0) return values.set(i, value);
        // New keys go at the end, so index order is insertion order, unlike the support library's
        // SimpleArrayMap, which keeps its entries sorted by key hash.
        keys.add(key);
        values.add(value);
        return null;
    }

    public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        for (int i = 0; i < map.size(); i++) put(map.keyAt(i), map.valueAt(i));
    }

    public V removeAt(int index) {
        keys.remove(index);
        return values.remove(index);
    }

    public void clear() {
        keys.clear();
        values.clear();
    }

    public boolean equals(Object o) {
        if (!(o instanceof SimpleArrayMap) || ((SimpleArrayMap<?, ?>) o).size() != size()) return false;
        SimpleArrayMap<?, ?> map = (SimpleArrayMap<?, ?>) o;
        for (int i = 0; i < size(); i++) {
            int j = map.keys.indexOf(keys.get(i));
            if (j < 0 || !Objects.equals(values.get(i), map.values.get(j))) return false;
        }
        return true;
    }

    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < size(); i++) hash += Objects.hashCode(keys.get(i)) ^ Objects.hashCode(values.get(i));
        return hash;
    }
}
