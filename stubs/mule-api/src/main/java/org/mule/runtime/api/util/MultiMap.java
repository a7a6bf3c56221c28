// Stand-in for the Mule runtime API: MultiMap.
package org.mule.runtime.api.util;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A map that can hold several values per key. The {@link Map} view gives the last value of each key;
 * {@link #getAll(Object)} gives them all.
 */
public class MultiMap<K, V> implements Map<K, V>, Serializable {

  private static final long serialVersionUID = 1L;

  protected Map<K, List<V>> paramsMap;

  public MultiMap() {
    this.paramsMap = new LinkedHashMap<>();
  }

  public MultiMap(Map<? extends K, ? extends V> map) {
    this();
    if (map instanceof MultiMap) {
      putAll((MultiMap<? extends K, ? extends V>) map);
    } else if (map != null) {
      putAll(map);
    }
  }

  protected MultiMap(Map<K, List<V>> paramsMap, boolean raw) {
    this.paramsMap = paramsMap;
  }

  @SuppressWarnings("unchecked")
  public static <K, V> MultiMap<K, V> emptyMultiMap() {
    return unmodifiableMultiMap(new MultiMap<>());
  }

  /** A read-only view of the given map. */
  public static <K, V> MultiMap<K, V> unmodifiableMultiMap(MultiMap<? extends K, ? extends V> map) {
    return new Unmodifiable<>(map);
  }

  public MultiMap<K, V> toImmutableMultiMap() {
    return unmodifiableMultiMap(this);
  }

  @Override
  public int size() {
    return paramsMap.size();
  }

  @Override
  public boolean isEmpty() {
    return paramsMap.isEmpty();
  }

  @Override
  public boolean containsKey(Object key) {
    return paramsMap.containsKey(key);
  }

  @Override
  public boolean containsValue(Object value) {
    return paramsMap.values().stream().anyMatch(l -> l.contains(value));
  }

  /** The last value put for the key. */
  @Override
  public V get(Object key) {
    List<V> values = paramsMap.get(key);
    return values == null || values.isEmpty() ? null : values.get(values.size() - 1);
  }

  public List<V> getAll(K key) {
    List<V> values = paramsMap.get(key);
    return values == null ? Collections.emptyList() : Collections.unmodifiableList(values);
  }

  /** Adds a value to the key's values; gives the key's former last value. */
  @Override
  public V put(K key, V value) {
    V old = get(key);
    paramsMap.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    return old;
  }

  public void put(K key, Collection<V> values) {
    paramsMap.computeIfAbsent(key, k -> new ArrayList<>()).addAll(values);
  }

  @Override
  public V remove(Object key) {
    V old = get(key);
    paramsMap.remove(key);
    return old;
  }

  @Override
  public void putAll(Map<? extends K, ? extends V> map) {
    if (map instanceof MultiMap) {
      putAll((MultiMap<? extends K, ? extends V>) map);
    } else {
      map.forEach(this::put);
    }
  }

  public void putAll(MultiMap<? extends K, ? extends V> map) {
    map.paramsMap.forEach((key, values) -> values.forEach(v -> put(key, v)));
  }

  @Override
  public void clear() {
    paramsMap.clear();
  }

  @Override
  public Set<K> keySet() {
    return paramsMap.keySet();
  }

  @Override
  public Collection<V> values() {
    List<V> values = new ArrayList<>();
    for (K key : paramsMap.keySet()) {
      values.add(get(key));
    }
    return values;
  }

  @Override
  public Set<Entry<K, V>> entrySet() {
    Set<Entry<K, V>> entries = new LinkedHashSet<>();
    for (K key : paramsMap.keySet()) {
      entries.add(new AbstractMap.SimpleImmutableEntry<>(key, get(key)));
    }
    return entries;
  }

  /** Every key-value pair, a key once per value. */
  public List<Entry<K, V>> entryList() {
    List<Entry<K, V>> entries = new ArrayList<>();
    paramsMap.forEach((k, vs) -> vs.forEach(v -> entries.add(new AbstractMap.SimpleImmutableEntry<>(k, v))));
    return entries;
  }

  public Map<K, List<V>> toListValuesMap() {
    Map<K, List<V>> copy = new LinkedHashMap<>();
    paramsMap.forEach((k, v) -> copy.put(k, Collections.unmodifiableList(new ArrayList<>(v))));
    return Collections.unmodifiableMap(copy);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof MultiMap && paramsMap.equals(((MultiMap<?, ?>) o).paramsMap);
  }

  @Override
  public int hashCode() {
    return paramsMap.hashCode();
  }

  @Override
  public String toString() {
    return paramsMap.toString();
  }

  /** A multi-map of strings. */
  public static class StringMultiMap extends MultiMap<String, String> {

    private static final long serialVersionUID = 1L;

    public StringMultiMap() {
      super();
    }

    public StringMultiMap(Map<String, String> map) {
      super(map);
    }

    @Override
    public StringMultiMap toImmutableMultiMap() {
      StringMultiMap copy = new StringMultiMap();
      copy.putAll((MultiMap<String, String>) this);
      copy.paramsMap = Collections.unmodifiableMap(copy.paramsMap);
      return copy;
    }
  }

  private static final class Unmodifiable<K, V> extends MultiMap<K, V> {

    private static final long serialVersionUID = 1L;

    @SuppressWarnings("unchecked")
    Unmodifiable(MultiMap<? extends K, ? extends V> map) {
      super(Collections.unmodifiableMap((Map<K, List<V>>) (Map<?, ?>) map.paramsMap), true);
    }

    @Override
    public V put(K key, V value) {
      throw new UnsupportedOperationException("Read-only map");
    }

    @Override
    public void put(K key, Collection<V> values) {
      throw new UnsupportedOperationException("Read-only map");
    }

    @Override
    public void putAll(MultiMap<? extends K, ? extends V> map) {
      throw new UnsupportedOperationException("Read-only map");
    }

    @Override
    public MultiMap<K, V> toImmutableMultiMap() {
      return this;
    }
  }
}
