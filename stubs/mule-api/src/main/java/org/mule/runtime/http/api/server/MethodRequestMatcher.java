// Stand-in for the Mule HTTP service API: MethodRequestMatcher.
package org.mule.runtime.http.api.server;

import java.util.LinkedHashSet;
import java.util.Set;

import org.mule.runtime.http.api.HttpConstants.Method;

/** Matches a request method against a set of methods; an empty set matches any method. */
public final class MethodRequestMatcher {

  private final Set<String> methods;

  private MethodRequestMatcher(Set<String> methods) {
    this.methods = methods;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static MethodRequestMatcher acceptAll() {
    return new MethodRequestMatcher(new LinkedHashSet<>());
  }

  public boolean matches(String method) {
    return methods.isEmpty() || methods.contains(method.toUpperCase());
  }

  public Set<String> getMethods() {
    return methods;
  }

  public static final class Builder {

    private final Set<String> methods = new LinkedHashSet<>();

    public Builder add(String method) {
      methods.add(method.toUpperCase());
      return this;
    }

    public Builder add(Method method) {
      return add(method.name());
    }

    public MethodRequestMatcher build() {
      return new MethodRequestMatcher(new LinkedHashSet<>(methods));
    }
  }
}
