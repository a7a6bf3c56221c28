// Stand-in for the Mule HTTP connector API: UriSettings.
package org.mule.extension.http.internal.request;

/** Where a request goes: a full URL, or a path under the config's base path. */
public class UriSettings {

  private String path = "/";
  private String url;

  public static Builder builder() {
    return new Builder();
  }

  public String getPath() {
    return path;
  }

  public String getUrl() {
    return url;
  }

  /** Fills URI settings. */
  public static class Builder {

    private final UriSettings settings = new UriSettings();

    public Builder withPath(String path) {
      settings.path = path;
      return this;
    }

    public Builder withUrl(String url) {
      settings.url = url;
      return this;
    }

    public UriSettings build() {
      return settings;
    }
  }
}
