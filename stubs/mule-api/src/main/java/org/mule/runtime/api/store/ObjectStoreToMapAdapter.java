// Stand-in for the Mule runtime API: ObjectStoreToMapAdapter.
package org.mule.runtime.api.store;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.mule.runtime.api.exception.MuleRuntimeException;

/** Shows an {@link ObjectStore} as a {@link Map}; store failures become runtime exceptions. */
public abstract class ObjectStoreToMapAdapter<T extends Serializable> implements Map<String, T> {

  protected abstract ObjectStore<T> getObjectStore();

  private static MuleRuntimeException wrap(ObjectStoreException e) {
    return new MuleRuntimeException(e);
  }

  @Override
  public int size() {
    try {
      return getObjectStore().allKeys().size();
    } catch (ObjectStoreException e) {
      throw wrap(e);
    }
  }

  @Override
  public boolean isEmpty() {
    return size() == 0;
  }

  @Override
  public boolean containsKey(Object key) {
    try {
      return getObjectStore().contains((String) key);
    } catch (ObjectStoreException e) {
      throw wrap(e);
    }
  }

  @Override
  public boolean containsValue(Object value) {
    return values().contains(value);
  }

  @Override
  public T get(Object key) {
    try {
      return containsKey(key) ? getObjectStore().retrieve((String) key) : null;
    } catch (ObjectStoreException e) {
      throw wrap(e);
    }
  }

  @Override
  public T put(String key, T value) {
    try {
      T old = null;
      if (getObjectStore().contains(key)) {
        old = getObjectStore().remove(key);
      }
      getObjectStore().store(key, value);
      return old;
    } catch (ObjectStoreException e) {
      throw wrap(e);
    }
  }

  @Override
  public T remove(Object key) {
    try {
      return containsKey(key) ? getObjectStore().remove((String) key) : null;
    } catch (ObjectStoreException e) {
      throw wrap(e);
    }
  }

  @Override
  public void putAll(Map<? extends String, ? extends T> map) {
    map.forEach(this::put);
  }

  @Override
  public void clear() {
    try {
      getObjectStore().clear();
    } catch (ObjectStoreException e) {
      throw wrap(e);
    }
  }

  @Override
  public Set<String> keySet() {
    try {
      return new HashSet<>(getObjectStore().allKeys());
    } catch (ObjectStoreException e) {
      throw wrap(e);
    }
  }

  @Override
  public Collection<T> values() {
    try {
      return getObjectStore().retrieveAll().values();
    } catch (ObjectStoreException e) {
      throw wrap(e);
    }
  }

  @Override
  public Set<Entry<String, T>> entrySet() {
    Set<Entry<String, T>> entries = new HashSet<>();
    try {
      getObjectStore().retrieveAll().forEach((k, v) -> entries.add(new AbstractMap.SimpleEntry<>(k, v)));
    } catch (ObjectStoreException e) {
      throw wrap(e);
    }
    return entries;
  }
}
