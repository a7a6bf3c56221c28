/*
 * Holds helpers shared by the SOAP metadata resolvers: a discovery client cached per connection,
 * and routines that turn request and response classes into Mule object types. The cache fields are
 * instance state, so a resolver instance reuses the same discovery client until it is called with
 * a different connection object. Type building recurses through POJO fields, using BeanUtils to
 * classify classes and list their XML fields.
 */
package com.garletia.connectors.microsoft.dynamics.nav.internal.datasense;

import com.garletia.connectors.microsoft.dynamics.nav.internal.connection.DynamicsNavConnection;
import com.garletia.connectors.microsoft.dynamics.nav.internal.service.connection.HttpClientService;
import com.garletia.connectors.microsoft.dynamics.nav.internal.service.connection.soap.XmlTypeField;
import com.garletia.connectors.dynamicsnav.internal.service.utils.BeanUtils;
import com.garletia.connectors.dynamicsnav.internal.soap.SOAPServiceDiscoveryClient;
import com.garletia.connectors.microsoft.dynamics.nav.internal.utils.ConnectorUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for resolving metadata for SOAP services
 *
 */
class SOAPServicesMetadata {
  private final Logger logger = LoggerFactory.getLogger(SOAPServicesMetadata.class);

  private SOAPServiceDiscoveryClient soapServiceDiscoveryClient;
  /**
   * The connection the cached client was built for; it is compared by reference to decide whether
   * the client can be reused.
   */
  private DynamicsNavConnection discoveryClientConnection;

  /**
   * Returns (and initializes if necessary) a SOAPServiceDiscoveryClient to retrieve operations and types
   *
   * @throws MetadataResolvingException if the configured SOAP URL is malformed
   */
  SOAPServiceDiscoveryClient getDiscoveryClient(DynamicsNavConnection connection) throws MetadataResolvingException {
    // Reuse needs the very same connection object, so a different but equal connection still
    // rebuilds the client. On a malformed SOAP URL both cached fields keep their earlier values.
    if (soapServiceDiscoveryClient == null || discoveryClientConnection != connection) {
      try {
        HttpClientService httpClientService = connection.getSoapClientProvider().getHttpClientService();
        URL url = new URL(connection.getCredentials().getSoapUrl());
        soapServiceDiscoveryClient = new SOAPServiceDiscoveryClient(httpClientService, url);
        discoveryClientConnection = connection;
      } catch (MalformedURLException e) {
        logger.error(e.getMessage());
        throw new MetadataResolvingException(e.getMessage(), FailureCode.CONNECTION_FAILURE);
      }
    }

    return soapServiceDiscoveryClient;
  }

  /**
   * Handler to build MetadataTypes with XmlTypeField fields.
   */
  private void addFieldsToDynamicObject(List<XmlTypeField> fields, ObjectTypeBuilder dynamicObject) {
    for (XmlTypeField field : fields) {
      // A POJO field is added as an object keyed and labelled by the field name, and its class's
      // fields are then added by recursion to the same dynamicObject builder, beside that entry.
      // Any other field becomes a simple field from its type's simple name and the field name.
      if (BeanUtils.isListOrPojo(field.getType()).equals("Pojo")) {
        dynamicObject.addField()
            .key(field.getName())
            .label(field.getName())
            .value().objectType().id(field.getName());
        addFieldsToDynamicObject(BeanUtils.getXmlTypeFields(field.getType()), dynamicObject);
      } else {
        String name = field.getType().getSimpleName();
        ConnectorUtils.addSimpleField(dynamicObject, name, field.getName());
      }
    }
  }

  MetadataType getMetadataType(ObjectTypeBuilder builder, Class listOrPojo, List<XmlTypeField> xmlTypeFields) {
    MetadataType metadata;
    // A POJO class is described by the given field list. Any other class, such as a list, becomes
    // a single simple field built from its simple and fully qualified names, and the field list is
    // not used.
    if (BeanUtils.isListOrPojo(listOrPojo).equals("Pojo")) {
      addFieldsToDynamicObject(xmlTypeFields, builder);
      metadata = builder.build();
    } else {
      ConnectorUtils.addSimpleField(builder, listOrPojo.getSimpleName(), listOrPojo.getName());
      metadata = builder.build();
    }
    return metadata;
  }

  // If the operation output class declares any fields, use the type of the
  // first one to simplify the metadata structure.
  Class getOutputFieldType(Class type) {
    // Only fields declared by the class itself are seen, not inherited ones; a class with no
    // declared fields is returned unchanged.
    if (type.getDeclaredFields().length > 0)
      type = type.getDeclaredFields()[0].getType();

    return type;
  }
}
