// Stand-in for the Mule CORS module API: SingleOrigin.
package org.mule.modules.cors.api.configuration.origin;

import java.util.Locale;

/** Lets in one origin, given by its URL (compared without case). */
public class SingleOrigin implements Origin {
  private String url;

  public SingleOrigin() {}

  public SingleOrigin(String url) {
    this.url = url;
  }

  public String getUrl() {
    return url;
  }

  @Override
  public boolean accepts(String origin) {
    return url != null && origin != null && url.toLowerCase(Locale.ROOT).equals(origin.toLowerCase(Locale.ROOT));
  }
}
