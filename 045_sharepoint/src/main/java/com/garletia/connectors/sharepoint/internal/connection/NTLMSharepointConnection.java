/*
 * Connection for on-premises SharePoint that checks itself with a real request. Validation first
 * confirms that the client pair still exists. It then sends a GET for the site's web endpoint
 * through the inherited execute wrapper, so a failure becomes a module error.
 */
package com.garletia.connectors.sharepoint.internal.connection;

import static com.garletia.connectors.sharepoint.internal.connection.ConnectionConstants.INVALID_CONNECTION;

import com.garletia.connectors.sharepoint.api.EncodingCharset;
import com.garletia.connectors.sharepoint.internal.error.exception.SharepointException;
import com.garletia.connectors.sharepoint.internal.service.proxy.HttpClientContextPair;
import com.garletia.connectors.sharepoint.internal.service.rest.OnpremiseSharepointService;

import java.net.URL;
import java.util.Collections;

import org.mule.runtime.api.connection.ConnectionException;

public class NTLMSharepointConnection extends SharepointConnection {

  public NTLMSharepointConnection(URL serviceURL, HttpClientContextPair httpClientContextPair) {
    super(serviceURL, httpClientContextPair);
  }

  @Override
  public void validate() {
    // A disconnected connection has a null pair, and the service construction below would
    // dereference it.
    if (httpClientContextPair == null) {
      throw new SharepointException(INVALID_CONNECTION, new ConnectionException(INVALID_CONNECTION));
    }
    // Through execute, a failed request maps to CONNECTIVITY, NOT_FOUND or UNKNOWN instead of
    // escaping raw; the response itself is discarded.
    execute(() -> {
      new OnpremiseSharepointService(EncodingCharset.UTF_8, getHttpClientContextPair()
          .getClient(), getHttpClientContextPair().getContext(), getServiceURL(), Collections.emptyMap())
              .getForObject("_api/web", null, true);
      return null;
    });
  }
}
