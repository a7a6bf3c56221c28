/*
 * Provides a JAX-WS client for the metadata service. The constructors choose the WSDL location,
 * service name and features passed to Service. getMetadataServiceEndpoint() then returns an
 * IAxMetadataService proxy bound to the MetadataServiceEndpoint port. Constructors without a URL
 * fall back to WSDL_LOCATION, which the static block sets once when the class loads.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "AxMetadataService", wsdlLocation = "http://localhost:8101/DynamicsAx/Services/MetadataService", targetNamespace = "http://tempuri.org/")
public class AxMetadataService
    extends Service
{

    /**
     * Stays null when the default URL fails to parse, because the failure is only logged at INFO;
     * the constructors without a URL then pass null to Service.
     */
    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://tempuri.org/", "AxMetadataService");
    /**
     * Both getMetadataServiceEndpoint overloads pass this port name to getPort, so it has to match
     * a port declared in the WSDL.
     */
    public final static QName MetadataServiceEndpoint = new QName("http://tempuri.org/", "MetadataServiceEndpoint");
    static {
        URL url = null;
        try {
            url = new URL("http://localhost:8101/DynamicsAx/Services/MetadataService");
        } catch (MalformedURLException e) {
            Logger.getLogger(AxMetadataService.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "http://localhost:8101/DynamicsAx/Services/MetadataService");
        }
        WSDL_LOCATION = url;
    }

    /**
     * Only the overloads that take a QName replace SERVICE; every other constructor binds to
     * SERVICE.
     */
    public AxMetadataService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public AxMetadataService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public AxMetadataService() {
        super(WSDL_LOCATION, SERVICE);
    }

    public AxMetadataService(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public AxMetadataService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public AxMetadataService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns IAxMetadataService
     */
    @WebEndpoint(name = "MetadataServiceEndpoint")
    public IAxMetadataService getMetadataServiceEndpoint() {
        // Each call asks Service for a new proxy, and this class keeps no proxy of its own.
        return super.getPort(MetadataServiceEndpoint, IAxMetadataService.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IAxMetadataService
     */
    @WebEndpoint(name = "MetadataServiceEndpoint")
    public IAxMetadataService getMetadataServiceEndpoint(WebServiceFeature... features) {
        return super.getPort(MetadataServiceEndpoint, IAxMetadataService.class, features);
    }

}
