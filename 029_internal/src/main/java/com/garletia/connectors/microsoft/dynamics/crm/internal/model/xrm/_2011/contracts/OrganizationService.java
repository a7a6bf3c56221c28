/*
 * A JAX-WS client for the organization service. A static block fixes the default WSDL location
 * once, when the class loads. The constructors hand a WSDL URL and a service QName to Service. The
 * two getters then ask Service for an IOrganizationService proxy bound to the CustomBinding port.
 * Construct the service before asking for a port.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationService;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "OrganizationService", 
                  wsdlLocation = "file:/Users/builduser/dev/git/ms-dynamics-crm-connector/commons/src/main/resources/wsdl/2011/Organization.wsdl",
                  targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts") 
public class OrganizationService extends Service {

    public final static URL WSDL_LOCATION;

    public final static QName SERVICE = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "OrganizationService");
    /**
     * getPort looks up the port by this QName, so it must match the port name declared in the
     * WSDL.
     */
    public final static QName CustomBindingIOrganizationService = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "CustomBinding_IOrganizationService");
    static {
        // Starting from null lets the final field be assigned exactly once, even when parsing
        // fails.
        URL url = null;
        try {
            url = new URL("file:/Users/builduser/dev/git/ms-dynamics-crm-connector/commons/src/main/resources/wsdl/2011/Organization.wsdl");
        } catch (MalformedURLException e) {
            // The failure is only logged at INFO and not rethrown, so the class still loads and
            // WSDL_LOCATION stays null.
            Logger.getLogger(OrganizationService.class.getName())
                .log(Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "file:/Users/builduser/dev/git/ms-dynamics-crm-connector/commons/src/main/resources/wsdl/2011/Organization.wsdl");
        }
        WSDL_LOCATION = url;
    }

    /**
     * Takes the caller's WSDL but always uses the default SERVICE name.
     */
    public OrganizationService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public OrganizationService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Relies on the fixed WSDL_LOCATION, which is null if its URL failed to parse.
     */
    public OrganizationService() {
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     *
     * @return
     *     returns IOrganizationService
     */
    @WebEndpoint(name = "CustomBinding_IOrganizationService")
    public IOrganizationService getCustomBindingIOrganizationService() {
        return super.getPort(CustomBindingIOrganizationService, IOrganizationService.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IOrganizationService
     */
    @WebEndpoint(name = "CustomBinding_IOrganizationService")
    public IOrganizationService getCustomBindingIOrganizationService(WebServiceFeature... features) {
        // The given features configure only the proxy returned by this call.
        return super.getPort(CustomBindingIOrganizationService, IOrganizationService.class, features);
    }

}
