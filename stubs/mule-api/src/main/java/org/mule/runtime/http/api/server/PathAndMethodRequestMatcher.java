// Stand-in for the Mule HTTP service API: PathAndMethodRequestMatcher.
package org.mule.runtime.http.api.server;

/** A path (segments may be "{name}", the last may be "*") together with the accepted methods. */
public final class PathAndMethodRequestMatcher {

  private final String path;
  private final MethodRequestMatcher methodRequestMatcher;

  private PathAndMethodRequestMatcher(String path, MethodRequestMatcher methodRequestMatcher) {
    this.path = path;
    this.methodRequestMatcher = methodRequestMatcher;
  }

  public static Builder builder() {
    return new Builder();
  }

  public String getPath() {
    return path;
  }

  public MethodRequestMatcher getMethodRequestMatcher() {
    return methodRequestMatcher;
  }

  public static final class Builder {

    private String path = "/";
    private MethodRequestMatcher methodRequestMatcher = MethodRequestMatcher.acceptAll();

    public Builder path(String path) {
      this.path = path;
      return this;
    }

    public Builder methodRequestMatcher(MethodRequestMatcher methodRequestMatcher) {
      this.methodRequestMatcher = methodRequestMatcher;
      return this;
    }

    public PathAndMethodRequestMatcher build() {
      return new PathAndMethodRequestMatcher(path, methodRequestMatcher);
    }
  }
}
