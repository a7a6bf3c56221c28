// Stand-in for the Mule HTTP service API: HttpServerFactory.
package org.mule.runtime.http.api.server;

public interface HttpServerFactory {

  HttpServer create(HttpServerConfiguration configuration) throws ServerCreationException;

  HttpServer lookup(String name) throws ServerNotFoundException;
}
