// Stand-in for the Mule HTTP connector API: ResponseSettings.
package org.mule.extension.http.internal.request;

/** How long a request waits for its response, in milliseconds. */
public class ResponseSettings {

  private int responseTimeout = 60000;

  public static Builder builder() {
    return new Builder();
  }

  public int getResponseTimeout() {
    return responseTimeout;
  }

  /** Fills the response settings. */
  public static class Builder {

    private final ResponseSettings settings = new ResponseSettings();

    public Builder withResponseTimeout(int responseTimeout) {
      settings.responseTimeout = responseTimeout;
      return this;
    }

    public ResponseSettings build() {
      return settings;
    }
  }
}
