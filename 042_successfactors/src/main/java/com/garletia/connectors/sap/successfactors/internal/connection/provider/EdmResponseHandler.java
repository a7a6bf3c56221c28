/*
 * Turns a successful HTTP response that carries an OData metadata document into an Olingo Edm
 * model. The connection passes this handler to RequestBuilder when it fetches $metadata.
 */
package com.garletia.connectors.sap.successfactors.internal.connection.provider;

import com.garletia.extensions.request.builder.exception.ResponseEntityParsingException;
import com.garletia.extensions.request.builder.handler.StandardResponseHandler;

import org.apache.olingo.odata2.api.edm.Edm;
import org.apache.olingo.odata2.api.ep.EntityProvider;
import org.apache.olingo.odata2.api.ep.EntityProviderException;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

public class EdmResponseHandler extends StandardResponseHandler<Edm> {

  @Override
  protected Edm handleSuccessfulResponse(HttpResponse response) {
    try {
      // The false argument turns off Olingo's validation of the metadata while reading. Parse
      // failures are rethrown as the request library's ResponseEntityParsingException.
      return EntityProvider.readMetadata(response.getEntity().getContent(), false);
    } catch (EntityProviderException e) {
      throw new ResponseEntityParsingException(e);
    }
  }

}
