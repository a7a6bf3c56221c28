/*
 * Resolves DataSense for document service actions. Keys come from the metadata service's list of
 * service names; the WSDL of each service is read, and every operation of its first binding
 * becomes a child key under its SOAP action. Input and output types come from the schemas embedded
 * in the same WSDL. The first binding is scanned with soapAction both when listing and when
 * loading, so a listed child key matches back to its operation. Failures surface as
 * MetadataResolvingException with a failure code.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.service;

import com.garletia.connectors.microsoft.dynamics.ax.internal.config.DynamicsAXConfig;
import com.garletia.connectors.microsoft.dynamics.ax.internal.connection.DynamicsAXConnection;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.IAxMetadataServiceGetServiceNamesMetadataFaultFaultFaultMessage;
import com.garletia.connectors.microsoft.dynamics.ax.internal.util.CatalogWSDLLocatorWithCache;
import com.garletia.connectors.microsoft.dynamics.ax.internal.util.ServiceUtils;

import java.io.StringWriter;
import java.util.HashSet;
import java.util.Set;

import javax.wsdl.BindingOperation;
import javax.wsdl.Definition;
import javax.wsdl.Message;
import javax.wsdl.Part;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.ExtensibilityElement;
import javax.wsdl.extensions.soap.SOAPOperation;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.xml.api.SchemaCollector;
import org.mule.metadata.xml.api.XmlTypeLoader;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataKeyBuilder;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;

/**
 * DataSense of the document services: the services the metadata service names, each with the SOAP actions of its
 * WSDL, and the request and response element types of an action from the schemas of that WSDL.
 */
public class DynamicsAXMetadataService {

  private DynamicsAXMetadataService() {}

  public static Set<MetadataKey> getKeys(DynamicsAXConfig config, DynamicsAXConnection connection)
      throws MetadataResolvingException {
    // Service names become keys in a HashSet, so their order is not kept.
    Set<MetadataKey> keys = new HashSet<>();
    try {
      for (String service : connection.getMetadataClient().getServiceNames().getStrings()) {
        MetadataKeyBuilder key = MetadataKeyBuilder.newKey(service).withDisplayName(service);
        // The WSDL is read once for each service, so listing keys costs one WSDL read per service
        // name.
        String url = ServiceUtils.getServiceMetadataUrl(service, connection.getGatewayConnectionParams());
        for (Object operation : operations(readWsdl(url))) {
          // The child's id is the SOAP action, which is the value ActionInfo's action then
          // carries; its display name is the plain operation name.
          String action = soapAction((BindingOperation) operation);
          key.withChild(MetadataKeyBuilder.newKey(action).withDisplayName(((BindingOperation) operation).getName()));
        }
        keys.add(key.build());
      }
    } catch (IAxMetadataServiceGetServiceNamesMetadataFaultFaultFaultMessage e) {
      throw new MetadataResolvingException("Could not list the document services: " + e.getMessage(), FailureCode.UNKNOWN);
    }
    return keys;
  }

  public static MetadataType getInputMetaData(String url, String action) throws MetadataResolvingException {
    return load(url, action, true);
  }

  public static MetadataType getOutputMetaData(String url, String action) throws MetadataResolvingException {
    return load(url, action, false);
  }

  /**
   * Scans the first binding for the operation whose SOAP action equals the key. It then loads the
   * element named by the first part of that operation's input or output message, looked up in the
   * WSDL's schemas.
   */
  private static MetadataType load(String url, String action, boolean input) throws MetadataResolvingException {
    Definition wsdl = readWsdl(url);
    for (Object operation : operations(wsdl)) {
      BindingOperation bindingOperation = (BindingOperation) operation;
      if (action.equals(soapAction(bindingOperation))) {
        Message message = input ? bindingOperation.getOperation().getInput().getMessage()
            : bindingOperation.getOperation().getOutput().getMessage();
        // Only the first part is read, so the message is taken to carry its payload as one
        // element.
        Part part = (Part) message.getParts().values().iterator().next();
        // QName.toString gives the {namespace}local form, which is the name the loader looks the
        // element up by.
        return new XmlTypeLoader(schemas(wsdl, url)).load(part.getElementName().toString())
            .orElseThrow(() -> new MetadataResolvingException("No type for " + part.getElementName(),
                                                              FailureCode.INVALID_METADATA_KEY));
      }
    }
    // Reached when no operation's action matches, e.g. an action listed under a different service.
    throw new MetadataResolvingException("No action " + action + " in " + url, FailureCode.INVALID_METADATA_KEY);
  }

  private static java.util.List<?> operations(Definition wsdl) {
    // Only the first binding in the map is read; keys and types both come from it, so they agree.
    return ((javax.wsdl.Binding) wsdl.getAllBindings().values().iterator().next()).getBindingOperations();
  }

  private static String soapAction(BindingOperation operation) {
    for (Object element : operation.getExtensibilityElements()) {
      if (element instanceof SOAPOperation) {
        return ((SOAPOperation) element).getSoapActionURI();
      }
    }
    // Without a soap:operation element, the operation name stands in for the action in both
    // listing and matching.
    return operation.getName();
  }

  private static SchemaCollector schemas(Definition wsdl, String url) throws MetadataResolvingException {
    SchemaCollector collector = SchemaCollector.getInstance();
    int n = 0;
    try {
      for (Object element : wsdl.getTypes().getExtensibilityElements()) {
        StringWriter schema = new StringWriter();
        // Each schema's DOM element is written back to text with an identity transformer, since
        // the collector takes schemas as strings.
        TransformerFactory.newInstance().newTransformer()
            .transform(new DOMSource(((javax.wsdl.extensions.schema.Schema) element).getElement()), new StreamResult(schema));
        collector.addSchema(url + "#" + n++, schema.toString()); // each schema of the WSDL under its own key
      }
    } catch (TransformerException e) {
      throw new MetadataResolvingException("Could not read the schemas of " + url, FailureCode.INVALID_METADATA_KEY);
    }
    return collector;
  }

  private static Definition readWsdl(String url) throws MetadataResolvingException {
    try {
      WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
      // Verbose is turned off so the reader does not print status messages; imports are resolved
      // through the caching locator.
      reader.setFeature("javax.wsdl.verbose", false);
      return reader.readWSDL(new CatalogWSDLLocatorWithCache(url));
    } catch (WSDLException e) {
      throw new MetadataResolvingException("Could not read the WSDL " + url + ": " + e.getMessage(),
                                           FailureCode.CONNECTION_FAILURE);
    }
  }
}
