// Stand-in for the Mule HTTP service API: ServerNotFoundException.
package org.mule.runtime.http.api.server;

import static org.mule.runtime.api.i18n.I18nMessageFactory.createStaticMessage;

import org.mule.runtime.api.exception.MuleException;

/** No server is registered under the name looked up. */
public class ServerNotFoundException extends MuleException {

  private static final long serialVersionUID = 1L;

  public ServerNotFoundException(String serverName) {
    super(createStaticMessage("Server '" + serverName + "' could not be found."));
  }
}
