// Stand-in for the Mule HTTP connector API: RequestUrlConfiguration.
package org.mule.extension.http.internal.request;

/** The base path requests of a config start with. */
public class RequestUrlConfiguration {

  private String basePath = "/";

  public static Builder builder() {
    return new Builder();
  }

  public String getBasePath() {
    return basePath;
  }

  /** Fills the URL configuration. */
  public static class Builder {

    private final RequestUrlConfiguration configuration = new RequestUrlConfiguration();

    public Builder withBasePath(String basePath) {
      configuration.basePath = basePath == null ? "/" : basePath;
      return this;
    }

    public RequestUrlConfiguration build() {
      return configuration;
    }
  }
}
