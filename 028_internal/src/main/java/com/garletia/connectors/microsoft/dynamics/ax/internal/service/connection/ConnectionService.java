/*
 * Builds the two SOAP clients a Dynamics AX connection needs, one for metadata and one for
 * queries, after checking the connection parameters and the running Java. doConnect validates
 * first. Each client is then created from a WSDL on the classpath under its own new CXF bus, and
 * that bus carries a conduit configurer that applies certificate-name, credential and timeout
 * settings to the HTTP conduits it creates. configureCXFClientInstance then ties the proxy to that
 * bus, sends calls to the gateway router address and adds the header and gzip interceptors. The
 * same GatewayConnectionParams object is read at every stage, including later when conduits are
 * configured.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.service.connection;

import com.garletia.connectors.microsoft.dynamics.ax.internal.connection.DynamicsAXConnection;
import com.garletia.connectors.microsoft.dynamics.ax.internal.connection.interceptor.MetadataServiceHeaderInterceptor;
import com.garletia.connectors.microsoft.dynamics.ax.internal.connection.interceptor.QueryServiceHeaderInterceptor;
import com.garletia.connectors.microsoft.dynamics.ax.internal.connection.param.GatewayConnectionParams;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.AxMetadataService;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.IAxMetadataService;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.IQueryService;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.QueryService;
import com.garletia.connectors.microsoft.dynamics.ax.internal.util.DynamicsAxConnectionUtils;
import com.garletia.connectors.microsoft.dynamics.ax.internal.util.ServiceUtils;

import java.net.URL;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.soap.AddressingFeature;

import org.apache.cxf.Bus;
import org.apache.cxf.BusFactory;
import org.apache.cxf.binding.soap.interceptor.AbstractSoapInterceptor;
import org.apache.cxf.configuration.Configurer;
import org.apache.cxf.endpoint.Client;
import org.apache.cxf.endpoint.EndpointImpl;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.transport.common.gzip.GZIPInInterceptor;
import org.apache.cxf.transport.common.gzip.GZIPOutInterceptor;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.transport.http.HTTPConduitConfigurer;
import org.apache.cxf.transports.http.configuration.HTTPClientPolicy;
import org.mule.runtime.api.connection.ConnectionException;

/**
 * Class used to create the service proxies
 */
public class ConnectionService {

  /**
   * Java versions whose parsed value is at or below this number are rejected by
   * validateCredentials.
   */
  private static final double REQUIRED_JAVA_VERSION = 1.7;

  /**
   * Validation runs before any bus or proxy is built, so a missing username or an unsuitable JVM
   * fails without creating CXF objects; the two clients are then made independently, each with its
   * own bus.
   */
  public DynamicsAXConnection doConnect(GatewayConnectionParams gatewayConnectionParams) throws ConnectionException {
    validateCredentials(gatewayConnectionParams);
    IAxMetadataService metadataClient = getMetadataServiceClient(gatewayConnectionParams);
    IQueryService queryClient = getQueryClient(gatewayConnectionParams);

    return new DynamicsAXConnection(queryClient, metadataClient, gatewayConnectionParams);
  }

  public IAxMetadataService getMetadataServiceClient(GatewayConnectionParams gatewayConnectionParams)
          throws ConnectionException {
    // The service name selects which endpoint URL ServiceUtils derives from the params; that URL
    // is later given to both the binding setup and the header interceptor.
    String metadataServiceEndpointUrl = ServiceUtils.getServiceEndpointUrl("MetadataService", gatewayConnectionParams);
    return createMetadataServiceClient(gatewayConnectionParams, metadataServiceEndpointUrl);
  }

  public IQueryService getQueryClient(GatewayConnectionParams gatewayConnectionParams) throws ConnectionException {
    String queryServiceEndpointUrl = ServiceUtils.getServiceEndpointUrl("QueryService", gatewayConnectionParams);
    return createQueryServiceClient(gatewayConnectionParams, queryServiceEndpointUrl);
  }


  private IAxMetadataService createMetadataServiceClient(GatewayConnectionParams gatewayConnectionParams,
                                                         String serviceEndpointUrl)
          throws ConnectionException {
    // The WSDL is loaded from the connector's own classpath, not fetched from the server.
    URL serviceWsdlUrl = getClass().getClassLoader().getResource("MetadataServiceWsdl/MetadataService.xml");

    // Create the service with a dedicated bus as thread default, then restore the previous one
    Bus strategyBus = getNewBusForClient(gatewayConnectionParams);
    // The generated service constructor picks up the thread-default bus, so the new bus is
    // installed only for that call and the previous default is put back, leaving other code on
    // this thread on its usual bus.
    Bus originalBus = BusFactory.getAndSetThreadDefaultBus(strategyBus);
    AxMetadataService service = new AxMetadataService(serviceWsdlUrl);
    BusFactory.setThreadDefaultBus(originalBus);

    // AddressingFeature(true, false) enables WS-Addressing on the port without marking it
    // required.
    return configureCXFClientInstance(
            service.getMetadataServiceEndpoint(new AddressingFeature(true, false)),
            strategyBus,
            serviceEndpointUrl,
            new MetadataServiceHeaderInterceptor(serviceEndpointUrl,
                    ServiceUtils.callContextPropsToPOJO(gatewayConnectionParams)),
            gatewayConnectionParams);
  }

  private IQueryService createQueryServiceClient(GatewayConnectionParams gatewayConnectionParams,
                                                 String serviceEndpointUrl)
          throws ConnectionException {
    URL serviceWsdlUrl = getClass().getClassLoader().getResource("QueryServiceWsdl/QueryService.xml");


    // Create the service with a dedicated bus as thread default, then restore the previous one
    Bus strategyBus = getNewBusForClient(gatewayConnectionParams);
    // This is the same bus swap as for the metadata client; the query client gets a separate bus,
    // so its conduit setup does not share state with the metadata one.
    Bus originalBus = BusFactory.getAndSetThreadDefaultBus(strategyBus);
    QueryService service = new QueryService(serviceWsdlUrl);
    BusFactory.setThreadDefaultBus(originalBus);

    return configureCXFClientInstance(
            service.getQueryServiceEndpoint(new AddressingFeature(true, false)),
            strategyBus,
            serviceEndpointUrl,
            new QueryServiceHeaderInterceptor(serviceEndpointUrl,
                    ServiceUtils.callContextPropsToPOJO(gatewayConnectionParams)),
            gatewayConnectionParams);
  }

  /**
   * Each call makes a fresh bus whose extension holds a reference to the given params object, so
   * conduits created on it later read that object's values at the time they are configured.
   */
  public static Bus getNewBusForClient(GatewayConnectionParams gatewayConnectionParams) {
    Bus bus = BusFactory.newInstance().createBus();
    try {
      // Probing for HTTPConduitConfigurer picks the hook: when the class loads, that interface is
      // registered; when it is missing, the catch falls back to wrapping the bus's generic
      // Configurer.
      ConnectionService.class.getClassLoader().loadClass("org.apache.cxf.transport.http.HTTPConduitConfigurer");

      class CustomHTTPConduitConfigurer implements HTTPConduitConfigurer {

        @Override
        public void configure(String name, String address, HTTPConduit c) {
          // CXF invokes this for conduits created on this bus, and it applies the same settings
          // regardless of name or address.
          configureHttpConduit(c, gatewayConnectionParams);
        }
      }


      bus.setExtension(new CustomHTTPConduitConfigurer(), HTTPConduitConfigurer.class);
    } catch (ClassNotFoundException e) {

      class CustomBeanConfigurer implements Configurer {

        /**
         * This is the bus's previous Configurer, possibly null; delegating to it keeps its
         * behaviour, and this wrapper only adds conduit setup.
         */
        private final Configurer oldInstance;

        public CustomBeanConfigurer(Configurer oldInstance) {
          this.oldInstance = oldInstance;
        }

        @Override
        public void configureBean(Object beanInstance) {
          if (oldInstance != null) {
            oldInstance.configureBean(beanInstance);
          }
        }

        @Override
        public void configureBean(String name, Object beanInstance) {
          if (oldInstance != null) {
            oldInstance.configureBean(name, beanInstance);
          }
          // Conduit setup runs after the delegate, so these settings override it; a null name or a
          // name starting with the fixed namespace prefix is left as the delegate configured it.
          if (name != null && !name.startsWith("{http://cfx.apache.org}")) {
            if (beanInstance instanceof HTTPConduit) {
              configureHttpConduit((HTTPConduit) beanInstance, gatewayConnectionParams);
            }
          }
        }
      }

      // The current Configurer is read before it is replaced, which is what lets the wrapper chain
      // to it.
      bus.setExtension(new CustomBeanConfigurer(bus.getExtension(Configurer.class)), Configurer.class);
    }
    return bus;
  }

  /**
   * Certificate-name checking is only ever turned off here, never forced on; a null timeout leaves
   * the conduit's existing value untouched.
   */
  private static void configureHttpConduit(HTTPConduit conduit, GatewayConnectionParams gatewayConnectionParams) {
    if (gatewayConnectionParams.isDisableCnCheck()) {
      DynamicsAxConnectionUtils.disableCnCheck(conduit);
    }
    DynamicsAxConnectionUtils.configureAuthenticationCredentials(
            conduit,
            gatewayConnectionParams.getUsername(),
            gatewayConnectionParams.getPassword());


    // A policy object must exist before either timeout is set, or getClient() would return null;
    // one is created only when at least one timeout is present. For example, a connection timeout
    // of 30000 with no receive timeout creates the policy and sets only the connection timeout.
    if ((gatewayConnectionParams.getConnectionTimeout() != null
            || gatewayConnectionParams.getReceiveTimeout() != null)
            && conduit.getClient() == null) {
      conduit.setClient(new HTTPClientPolicy());
    }
    if (gatewayConnectionParams.getConnectionTimeout() != null) {
      conduit.getClient().setConnectionTimeout(gatewayConnectionParams.getConnectionTimeout());
    }
    if (gatewayConnectionParams.getReceiveTimeout() != null) {
      conduit.getClient().setReceiveTimeout(gatewayConnectionParams.getReceiveTimeout());
    }

  }

  /**
   * Configure the service instance and add interceptors
   */
  private <T> T configureCXFClientInstance(T instance, Bus bus, String serviceEndpointUrl,
                                           AbstractSoapInterceptor interceptor,
                                           GatewayConnectionParams gatewayConnectionParams) {
    // Binding the endpoint to the dedicated bus keeps conduit creation on the bus whose configurer
    // holds these params.
    Client cxfClient = ClientProxy.getClient(instance);
    ((EndpointImpl) cxfClient.getEndpoint()).setBus(bus);

    //Set to http and set the credentials
    DynamicsAxConnectionUtils.changeBindingToHttpAndAddAuthentication(
            cxfClient,
            serviceEndpointUrl,
            gatewayConnectionParams.getUsername(),
            gatewayConnectionParams.getPassword());
    // The request address is replaced with the gateway router address, while serviceEndpointUrl is
    // used only in the binding setup and the header interceptor.
    BindingProvider provider = (BindingProvider) instance;
    provider.getRequestContext().put(javax.xml.ws.BindingProvider.ENDPOINT_ADDRESS_PROPERTY,
            gatewayConnectionParams.getGatewayRouterServiceAddress());

    //Disable the JAXB validation event handler on the endpoint
    cxfClient.getEndpoint().getEndpointInfo().setProperty("set-jaxb-validation-event-handler", "false");

    //Add interceptor and the gzip enablers
    cxfClient.getOutInterceptors().add(interceptor);
    // Inbound gzip handles compressed responses and outbound gzip compresses requests; the header
    // interceptor is added to the out list before the gzip one.
    cxfClient.getInInterceptors().add(new GZIPInInterceptor());
    cxfClient.getOutInterceptors().add(new GZIPOutInterceptor());

    return instance;
  }


  /**
   * The checks run in this order: username, then Java version, then crypto policy; the first
   * failure throws and skips the rest.
   */
  private void validateCredentials(GatewayConnectionParams gatewayConnectionParams) throws ConnectionException {
    //The username is mandatory
    if (gatewayConnectionParams == null
            || gatewayConnectionParams.getUsername() == null
            || gatewayConnectionParams.getUsername().isEmpty()) {
      throw new ConnectionException("MISSING_PARAMS 'Username' is mandatory.");
    }

    //Check the Java version
    if (Double.parseDouble(System.getProperty("java.version").substring(0, Math.min(3, System.getProperty("java.version").length()))) <= REQUIRED_JAVA_VERSION) {
      // Only the first three characters of java.version are parsed: "1.7.0_80" gives 1.7 and is
      // rejected, "1.8.0_292" gives 1.8 and passes, and "11.0.2" gives "11.", which parses as
      // 11.0.
      throw new ConnectionException("Java " + REQUIRED_JAVA_VERSION + " or later is needed in order to run the 'Microsoft "
              + "Dynamics AX"
              + "' connector.");
    }

    //Check for Java Cryptography Extensions
    final String jceNotInstalledErrorMessage = "Java Cryptography Extensions are not installed. The JCE package is required " +
            "to allow the Connector to use HTTPS to communicate securely. "
            + "Please install JCE for your Java version from the Sun website: "
            + "http://www.oracle.com/technetwork/java/javase/downloads/index.html";

    try {
      // A maximum AES key length of exactly 128 is what the restricted JCE policy reports; an
      // unlimited policy reports a larger value and passes. A missing AES algorithm gets the same
      // message.
      if (Cipher.getMaxAllowedKeyLength("AES") == 128) {
        throw new ConnectionException(jceNotInstalledErrorMessage);
      }
    } catch (NoSuchAlgorithmException e) {
      throw new ConnectionException(jceNotInstalledErrorMessage, e);
    }
  }

}
