/*
 * Gets a bearer token by sending a request that a subclass builds, parses the JSON reply into a
 * map and wraps that map in a composite connection. Subclasses only supply preAuthorize. The
 * parent's HTTP client service must already exist, so initialise has to run before connect.
 */
package com.garletia.connectors.salesforce.composite.internal.connection.provider;

import com.garletia.connectors.salesforce.composite.internal.connection.MutualTlsCompositeConnection;
import com.garletia.connectors.salesforce.composite.internal.connection.SalesforceCompositeConnection;
import com.garletia.connectors.salesforce.composite.internal.connection.SalesforceCompositeConnectionImpl;
import com.garletia.connectors.salesforce.composite.internal.error.CompositeErrorType;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.mule.runtime.extension.api.exception.ModuleException;

public abstract class AbstractOAuthBearerConnectionProvider extends AbstractOAuthConnectionProvider {

  public SalesforceCompositeConnection connect() {
    Map<String, Object> responseAsMap;
    // The response stream is closed by try-with-resources right after parsing, and I/O or timeout
    // failures become CONNECTIVITY errors.
    try (InputStream responseStream = preAuthorize()) {
      responseAsMap = inputStreamToMapTransformer.transform(responseStream);
    } catch (IOException | TimeoutException e) {
      throw new ModuleException(e.getMessage(), CompositeErrorType.CONNECTIVITY, e);
    }

    // A reply that has an error key is rejected, and the message does not include the reply's
    // details.
    if (responseAsMap.containsKey("error")) {
      throw new ModuleException("Unable to login!", CompositeErrorType.CONNECTIVITY);
    }

    // Bearer flows have no authorization-code state, so the third argument is null.
    return isMutualTlsEnabled()
        ? new MutualTlsCompositeConnection(responseAsMap, getHttpClientService(), null)
        : new SalesforceCompositeConnectionImpl(responseAsMap, getHttpClientService(), null);

  }

  protected abstract InputStream preAuthorize() throws IOException, TimeoutException;
}
