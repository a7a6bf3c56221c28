// Stand-in for the Mule runtime's request matcher registry: finds the item for a method and path.
package mulehost.http;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import org.mule.runtime.http.api.server.PathAndMethodRequestMatcher;
import org.mule.runtime.http.api.utils.RequestMatcherRegistry;

/**
 * Paths are split in segments: a literal segment matches itself, "{name}" matches any one segment, a last "*"
 * matches whatever follows (also nothing). The most specific matching path wins (literal before parameter before
 * wildcard, segment by segment); if paths match but no method does, the method-mismatch item is returned.
 */
final class DefaultRequestMatcherRegistry<T> implements RequestMatcherRegistry<T> {

  private final List<Entry> entries = new CopyOnWriteArrayList<>();
  private final Supplier<T> onMethodMismatch;
  private final Supplier<T> onNotFound;
  private final Supplier<T> onDisabled;

  private DefaultRequestMatcherRegistry(Supplier<T> onMethodMismatch, Supplier<T> onNotFound, Supplier<T> onDisabled) {
    this.onMethodMismatch = onMethodMismatch;
    this.onNotFound = onNotFound;
    this.onDisabled = onDisabled;
  }

  private final class Entry implements RequestMatcherRegistryEntry {

    final PathAndMethodRequestMatcher matcher;
    final String[] pattern;
    final T item;
    volatile boolean enabled = true;

    Entry(PathAndMethodRequestMatcher matcher, T item) {
      this.matcher = matcher;
      this.pattern = segments(matcher.getPath());
      this.item = item;
    }

    @Override
    public void remove() {
      entries.remove(this);
    }

    @Override
    public void disable() {
      enabled = false;
    }

    @Override
    public void enable() {
      enabled = true;
    }
  }

  @Override
  public RequestMatcherRegistryEntry add(PathAndMethodRequestMatcher matcher, T item) {
    Entry e = new Entry(matcher, item);
    entries.add(e);
    return e;
  }

  @Override
  public T find(String method, String path) {
    String[] request = segments(path == null ? "/" : path);
    Entry best = null;
    int[] bestScore = null;
    boolean pathMatched = false;
    for (Entry e : entries) {
      int[] score = score(e.pattern, request);
      if (score == null) {
        continue;
      }
      pathMatched = true;
      if (!e.matcher.getMethodRequestMatcher().matches(method)) {
        continue;
      }
      if (best == null || compare(score, bestScore) > 0) {
        best = e;
        bestScore = score;
      }
    }
    if (best != null) {
      return best.enabled ? best.item : get(onDisabled);
    }
    return pathMatched ? get(onMethodMismatch) : get(onNotFound);
  }

  private T get(Supplier<T> s) {
    return s == null ? null : s.get();
  }

  static String[] segments(String path) {
    String p = path.trim();
    int q = p.indexOf('?');
    if (q >= 0) {
      p = p.substring(0, q);
    }
    while (p.startsWith("/")) {
      p = p.substring(1);
    }
    while (p.endsWith("/")) {
      p = p.substring(0, p.length() - 1);
    }
    return p.isEmpty() ? new String[0] : p.split("/+");
  }

  /** Per segment 3 literal, 2 parameter, 1 wildcard; null when the pattern does not match. */
  private static int[] score(String[] pattern, String[] request) {
    int[] score = new int[Math.max(pattern.length, request.length) + 1];
    for (int i = 0; i < pattern.length; i++) {
      String seg = pattern[i];
      if (seg.equals("*") && i == pattern.length - 1) {
        for (int j = i; j < score.length; j++) {
          score[j] = 1;
        }
        return score;
      }
      if (i >= request.length) {
        return null;
      }
      if (seg.startsWith("{") && seg.endsWith("}")) {
        score[i] = 2;
      } else if (seg.equals(request[i])) {
        score[i] = 3;
      } else {
        return null;
      }
    }
    return pattern.length == request.length ? score : null;
  }

  private static int compare(int[] a, int[] b) {
    for (int i = 0; i < Math.min(a.length, b.length); i++) {
      if (a[i] != b[i]) {
        return Integer.compare(a[i], b[i]);
      }
    }
    return Integer.compare(a.length, b.length);
  }

  static final class Builder<T> implements RequestMatcherRegistryBuilder<T> {

    private Supplier<T> onMethodMismatch;
    private Supplier<T> onNotFound;
    private Supplier<T> onDisabled;

    @Override
    public RequestMatcherRegistryBuilder<T> onMethodMismatch(Supplier<T> itemSupplier) {
      onMethodMismatch = itemSupplier;
      return this;
    }

    @Override
    public RequestMatcherRegistryBuilder<T> onNotFound(Supplier<T> itemSupplier) {
      onNotFound = itemSupplier;
      return this;
    }

    @Override
    public RequestMatcherRegistryBuilder<T> onInvalidRequest(Supplier<T> itemSupplier) {
      // This stub ignores the supplier, so find never returns an invalid-request item; the
      // runtime's registry returns that item for a request whose path it cannot handle.
      return this;
    }

    @Override
    public RequestMatcherRegistryBuilder<T> onDisabled(Supplier<T> itemSupplier) {
      onDisabled = itemSupplier;
      return this;
    }

    @Override
    public RequestMatcherRegistry<T> build() {
      return new DefaultRequestMatcherRegistry<>(onMethodMismatch, onNotFound, onDisabled);
    }
  }
}
