/*
 * Carries out the connector's operations using the connection's gateway parameters. A document
 * service call is built from scratch as a JAX-WS dispatch on the gateway router address and sent
 * with the action's XML as the SOAP body. Its answer is copied into memory before it is returned.
 * A static query only returns a paging provider built from its name, ranges and page size.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.service;

import com.garletia.connectors.microsoft.dynamics.ax.internal.config.DynamicsAXConfig;
import com.garletia.connectors.microsoft.dynamics.ax.internal.connection.DynamicsAXConnection;
import com.garletia.connectors.microsoft.dynamics.ax.internal.connection.interceptor.DocumentServiceHeaderInterceptor;
import com.garletia.connectors.microsoft.dynamics.ax.internal.connection.param.GatewayConnectionParams;
import com.garletia.connectors.microsoft.dynamics.ax.internal.operation.param.ActionInfo;
import com.garletia.connectors.microsoft.dynamics.ax.internal.paging.DynamicsAXPagingProvider;
import com.garletia.connectors.microsoft.dynamics.ax.internal.util.ServiceUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Dispatch;
import javax.xml.ws.Service;
import javax.xml.ws.soap.SOAPBinding;

import org.apache.cxf.jaxws.DispatchImpl;
import org.mule.connectors.commons.template.service.DefaultConnectorService;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;

/**
 * The work of the operations: a document service action is sent through the gateway as a SOAP call of its own
 * (the action's XML in, the answer's XML out); a static query is paged by a DynamicsAXPagingProvider.
 */
public class DynamicsAXOperationsService extends DefaultConnectorService<DynamicsAXConfig, DynamicsAXConnection> {

  /**
   * Port name shared by addPort and createDispatch; the dispatch finds its port only because both
   * use this same QName.
   */
  private static final QName PORT = new QName("http://tempuri.org/", "BasicHttpBinding");

  public DynamicsAXOperationsService(DynamicsAXConfig config, DynamicsAXConnection connection) {
    super(config, connection);
  }

  public InputStream invokeDocumentServiceOperation(ActionInfo actionInfo, InputStream input) {
    GatewayConnectionParams params = getConnection().getGatewayConnectionParams();
    // A fresh Service is created on each call, named after the AX service, so nothing is shared
    // between calls.
    Service service = Service.create(new QName("http://tempuri.org/", actionInfo.getService()));
    service.addPort(PORT, SOAPBinding.SOAP11HTTP_BINDING, params.getGatewayRouterServiceAddress());
    // In PAYLOAD mode the input is the SOAP body content only, and the result is the body of the
    // answer.
    Dispatch<Source> dispatch = service.createDispatch(PORT, Source.class, Service.Mode.PAYLOAD);
    Map<String, Object> context = dispatch.getRequestContext();
    // Credentials and the SOAP action travel in the request context; SOAPACTION_USE must be true
    // for the action URI to be sent.
    context.put(BindingProvider.USERNAME_PROPERTY, params.getUsername());
    context.put(BindingProvider.PASSWORD_PROPERTY, params.getPassword());
    context.put(BindingProvider.SOAPACTION_USE_PROPERTY, true);
    // The action URI is set per call; the interceptor added next needs the underlying CXF client,
    // hence the cast to DispatchImpl.
    context.put(BindingProvider.SOAPACTION_URI_PROPERTY, actionInfo.getAction());
    ((DispatchImpl<?>) dispatch).getClient().getOutInterceptors()
        .add(new DocumentServiceHeaderInterceptor(ServiceUtils.getServiceEndpointUrl(actionInfo.getService(), params),
                                                  ServiceUtils.callContextPropsToPOJO(params)));
    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // invoke consumes the input stream. The identity transform copies the answer into a byte
      // array, so the returned stream does not depend on the dispatch.
      TransformerFactory.newInstance().newTransformer()
          .transform(dispatch.invoke(new StreamSource(input)), new StreamResult(out));
      return new ByteArrayInputStream(out.toByteArray());
    } catch (TransformerException e) {
      throw new IllegalStateException("Unable to read the answer of " + actionInfo.getAction(), e);
    }
  }

  public PagingProvider<DynamicsAXConnection, Map<String, Object>> staticQuery(String name, Map<String, Object> ranges,
                                                                               Integer itemsPerPage) {
    // Nothing is sent here; the query name, ranges and page size are only handed to the paging
    // provider.
    return new DynamicsAXPagingProvider(name, ranges, itemsPerPage);
  }
}
