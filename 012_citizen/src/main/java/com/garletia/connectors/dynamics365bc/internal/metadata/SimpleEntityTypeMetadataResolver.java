/*
 * Fetches the service's $metadata document over the context's connection, parses it as
 * namespace-aware XML and finds the entity type behind the given entity set. Each of its Property
 * elements becomes an object field typed from its Edm type, and each requested navigation becomes
 * an extra array field whose items have the target entity's type. Elements are matched by local
 * name in any namespace, and an unknown set, type or navigation fails with INVALID_METADATA_KEY.
 */
package com.garletia.connectors.dynamics365bc.internal.metadata;

import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.dynamics365bc.internal.connection.MicrosoftRestConnection;

import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;
import org.mule.runtime.http.api.HttpConstants;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/** Builds an entity set's output type from the service's $metadata (EDMX): one field per Property. */
public class SimpleEntityTypeMetadataResolver {

  /**
   * Same as the three-argument form with no navigations, so only the entity's own properties
   * appear.
   */
  public MetadataType getOutputType(MetadataContext context, String entitySet)
      throws MetadataResolvingException, ConnectionException {
    return getOutputType(context, entitySet, Collections.emptyList());
  }

  public MetadataType getOutputType(MetadataContext context, String entitySet, List<String> related)
      throws MetadataResolvingException, ConnectionException {
    // Without a connection in the context, this fails with a ConnectionException before any
    // request is made.
    MicrosoftRestConnection connection = context.<MicrosoftRestConnection>getConnection()
        .orElseThrow(() -> new ConnectionException("No connection"));
    Document metadata;
    // 30000 ms is the request timeout; the try block closes the response stream once the document
    // is parsed.
    try (InputStream in = connection.request(new RestRequestBuilder(connection.getBaseUri(), "/$metadata",
                                                                    HttpConstants.Method.GET),
                                             30000, MediaType.APPLICATION_XML, null).get().getOutput()) {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      // Makes the parser reject any document that declares a DOCTYPE; such a parse failure then
      // falls into the catch below.
      factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      metadata = factory.newDocumentBuilder().parse(in);
    } catch (Exception e) {
      throw new MetadataResolvingException("Could not read $metadata: " + e.getMessage(), FailureCode.CONNECTION_FAILURE, e);
    }
    ObjectTypeBuilder type = entityType(context, metadata, typeOfSet(metadata, entitySet));
    // Each navigation resolves the set's type again, then adds a field named after the navigation
    // whose value is an array of the target entity's type.
    for (String navigation : related) {
      type.addField().key(navigation).value().arrayType().of(entityType(context, metadata, typeOfNavigation(metadata,
          typeOfSet(metadata, entitySet), navigation)));
    }
    return type.build();
  }

  /**
   * The first EntitySet whose Name matches exactly wins; its qualified EntityType is cut down to
   * the simple name that entity matches against.
   */
  private static String typeOfSet(Document metadata, String entitySet) throws MetadataResolvingException {
    for (Element set : elements(metadata, "EntitySet")) {
      if (set.getAttribute("Name").equals(entitySet)) {
        return simpleName(set.getAttribute("EntityType"));
      }
    }
    throw new MetadataResolvingException("Unknown entity set " + entitySet, FailureCode.INVALID_METADATA_KEY);
  }

  private static String typeOfNavigation(Document metadata, String typeName, String navigation) throws MetadataResolvingException {
    for (Element property : elements(entity(metadata, typeName), "NavigationProperty")) {
      if (property.getAttribute("Name").equals(navigation)) {
        // The regex strips a Collection wrapper, then simpleName keeps the last segment:
        // "Collection(NS.line)" becomes "NS.line", then "line". A type without the wrapper passes
        // through unchanged.
        return simpleName(property.getAttribute("Type").replaceAll("^Collection\\((.*)\\)$", "$1"));
      }
    }
    throw new MetadataResolvingException("Unknown navigation " + navigation, FailureCode.INVALID_METADATA_KEY);
  }

  /**
   * Matching is by simple Name only, so if two schemas declare the same name, the first in
   * document order is used.
   */
  private static Element entity(Document metadata, String typeName) throws MetadataResolvingException {
    for (Element type : elements(metadata, "EntityType")) {
      if (type.getAttribute("Name").equals(typeName)) {
        return type;
      }
    }
    throw new MetadataResolvingException("Unknown entity type " + typeName, FailureCode.INVALID_METADATA_KEY);
  }

  /**
   * Boolean maps to boolean; Decimal, Double, Int16, Int32, Int64 and Byte map to number;
   * DateTimeOffset maps to date-time and Date to date. Any other type, for example Edm.Guid or
   * Edm.String, becomes a string. The local name must equal "Property", so NavigationProperty
   * elements are not turned into fields.
   */
  private static ObjectTypeBuilder entityType(MetadataContext context, Document metadata, String typeName)
      throws MetadataResolvingException {
    ObjectTypeBuilder object = context.getTypeBuilder().objectType();
    for (Element property : elements(entity(metadata, typeName), "Property")) {
      String edm = property.getAttribute("Type");
      org.mule.metadata.api.builder.BaseTypeBuilder value = object.addField().key(property.getAttribute("Name")).value();
      if (edm.equals("Edm.Boolean")) {
        value.booleanType();
      } else if (edm.matches("Edm\\.(Decimal|Double|Int16|Int32|Int64|Byte)")) {
        value.numberType();
      } else if (edm.equals("Edm.DateTimeOffset")) {
        value.dateTimeType();
      } else if (edm.equals("Edm.Date")) {
        value.dateType();
      } else {
        value.stringType();
      }
    }
    return object;
  }

  /**
   * Keeps the text after the last dot, or the whole string when there is no dot, because
   * lastIndexOf then gives -1 and the substring starts at 0.
   */
  private static String simpleName(String qualified) {
    return qualified.substring(qualified.lastIndexOf('.') + 1);
  }

  /**
   * Collects all descendant elements with this local name in any namespace, in document order,
   * into a list that for-each loops can walk; the parent must be a Document or an Element.
   */
  private static List<Element> elements(Object parent, String localName) {
    NodeList nodes = parent instanceof Document ? ((Document) parent).getElementsByTagNameNS("*", localName)
        : ((Element) parent).getElementsByTagNameNS("*", localName);
    List<Element> list = new java.util.ArrayList<>();
    for (int i = 0; i < nodes.getLength(); i++) {
      list.add((Element) nodes.item(i));
    }
    return list;
  }
}
