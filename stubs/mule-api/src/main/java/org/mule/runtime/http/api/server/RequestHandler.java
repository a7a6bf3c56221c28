// Stand-in for the Mule HTTP service API: RequestHandler.
package org.mule.runtime.http.api.server;

import org.mule.runtime.http.api.domain.request.HttpRequestContext;
import org.mule.runtime.http.api.server.async.HttpResponseReadyCallback;

@FunctionalInterface
public interface RequestHandler {

  void handleRequest(HttpRequestContext requestContext, HttpResponseReadyCallback responseCallback);

  default ClassLoader getContextClassLoader() {
    return getClass().getClassLoader();
  }
}
