// Stand-in for the Mule HTTP connector API: UriParameters.
package org.mule.extension.http.api.request.client;

import org.mule.runtime.http.api.HttpConstants;

/** Scheme, host and port that requests go to by default. */
public interface UriParameters {

  HttpConstants.Protocol getScheme();

  String getHost();

  Integer getPort();
}
