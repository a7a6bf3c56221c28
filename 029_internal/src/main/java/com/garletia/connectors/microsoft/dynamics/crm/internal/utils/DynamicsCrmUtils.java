/*
 * Converts between plain connector values and the organization service's contract types, in both
 * directions. populateCollection and mapEntityToMap convert entity attributes one way and the
 * other, and both rely on MetadataUtil's lookup key form. getResults turns a batch response into a
 * bulk result. promoteMembersToParameters and promoteParametersToMembers use reflection to move
 * values between typed request or response members and the generic key-value parameters, matched
 * by XmlElement name. The private result overloads do the key lookups for the bulk and reflection
 * code, returning the first pair whose key matches.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.utils;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.system_collections.KeyValuePairOfstringanyType;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.AttributeCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReferenceCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Money;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OptionSetValue;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.ParameterCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.AttributeMetadata;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2012.contracts.ExecuteMultipleResponseItem;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.xml.XMLConstants;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.mule.runtime.api.bulk.BulkItem;
import org.mule.runtime.api.bulk.BulkOperationResult;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class DynamicsCrmUtils {

  /**
   * Has only static members, so it is never instantiated.
   */
  private DynamicsCrmUtils() {}

  /**
   * Pairs the name the service dispatches on with its parameters; a null collection is stored as
   * it is.
   */
  public static OrganizationRequest createOrganizationRequest(String requestName,
                                                              ParameterCollection parameterCollection) {
    OrganizationRequest request = new OrganizationRequest();
    request.setRequestName(requestName);
    request.setParameters(parameterCollection);
    return request;
  }

  /**
   * Round-trips the stream through a DOM so that the result is the serialized text of the parsed
   * document; malformed input surfaces as SAXException.
   */
  public static String getXmlAsString(InputStream fetchXml) throws IOException, SAXException,
      TransformerException, ParserConfigurationException {
    // parse file contents
    DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
    // reject DOCTYPE declarations so no external entities get resolved
    dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
    // The whole stream is read here, so the caller cannot read it again afterwards.
    Document doc = dBuilder.parse(fetchXml);

    // convert document into string
    TransformerFactory tf = TransformerFactory.newInstance();
    Transformer transformer = tf.newTransformer();
    tf.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
    tf.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
    StringWriter writer = new StringWriter();
    // Writes the DOM into an in-memory writer whose text becomes the return value.
    transformer.transform(new DOMSource(doc), new StreamResult(writer));
    transformer.setOutputProperty(OutputKeys.INDENT, "no");
    return writer.toString();
  }

  /**
   * getRequestOrResponseClass tries this package first, then XRM_CONTRACTS.
   */
  private static final String CONTRACTS = "com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.";
  private static final String XRM_CONTRACTS = "com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.";

  /** The generated class {@code <name><suffix>} (e.g. WhoAmIRequest) of the CRM or the XRM contracts. */
  public static Class<?> getRequestOrResponseClass(String name, String suffix) throws ClassNotFoundException {
    try {
      // When both packages hold a class of that name, this one wins; a miss in the second package
      // rethrows ClassNotFoundException to the caller.
      return Class.forName(CONTRACTS + name + suffix);
    } catch (ClassNotFoundException e) {
      return Class.forName(XRM_CONTRACTS + name + suffix);
    }
  }

  /**
   * Typed attributes from plain values, by the entity's attribute metadata: option sets, money,
   * ids; {@code <field>_referenceto_<entity>} keys become lookups. Values of unknown fields go as
   * they are.
   */
  public static AttributeCollection populateCollection(Map<String, Object> attributes, Iterable<AttributeMetadata> metadata) {
    // Indexes metadata by logical name; if two entries share a logical name, the later one
    // replaces the earlier.
    Map<String, AttributeMetadata> byName = new HashMap<>();
    metadata.forEach(m -> byName.put(m.getLogicalName(), m));
    AttributeCollection collection = new AttributeCollection();
    for (Map.Entry<String, Object> entry : attributes.entrySet()) {
      String name = entry.getKey();
      Object value = entry.getValue();
      AttributeMetadata m = byName.get(name);
      // A lookup-shaped key is split only when no metadata attribute has that exact name. For
      // example, parentaccountid_referenceto_account with value abc becomes key parentaccountid
      // holding an EntityReference to account with Guid text abc. A null value keeps the shortened
      // key and stays null.
      if (MetadataUtil.isLookupField(name) && m == null) {
        value = value == null ? null : entityReference(MetadataUtil.getLookupEntityName(name), String.valueOf(value));
        name = MetadataUtil.getLookupFieldName(name);
      } else if (m != null && m.getAttributeType() != null && value != null) {
        switch (m.getAttributeType()) {
          case PICKLIST:
          case STATE:
          case STATUS:
            OptionSetValue option = new OptionSetValue();
            // Every conversion goes through the value's string form, so numbers and numeric text
            // both work; text that does not parse throws NumberFormatException and aborts the
            // whole collection.
            option.setValue(Integer.parseInt(String.valueOf(value)));
            value = option;
            break;
          case MONEY:
            Money money = new Money();
            // For example, 12.50 or "12.50" becomes a Money holding BigDecimal 12.50.
            money.setValue(new BigDecimal(String.valueOf(value)));
            value = money;
            break;
          case DECIMAL:
            value = new BigDecimal(String.valueOf(value));
            break;
          case INTEGER:
            value = Integer.valueOf(String.valueOf(value));
            break;
          case BIG_INT:
            value = Long.valueOf(String.valueOf(value));
            break;
          case DOUBLE:
            value = Double.valueOf(String.valueOf(value));
            break;
          case BOOLEAN:
            value = Boolean.valueOf(String.valueOf(value));
            break;
          case UNIQUEIDENTIFIER:
            value = guid(String.valueOf(value));
            break;
          case DATE_TIME:
            if (value instanceof String) {
              // A trailing Z is stripped and the local date-time is read as UTC. Text carrying any
              // other offset fails to parse, and values that are not text, such as Date, pass
              // unchanged.
              value = Date.from(java.time.LocalDateTime.parse(((String) value).replaceFirst("Z$", "")).toInstant(java.time.ZoneOffset.UTC));
            }
            break;
          default:
            break;
        }
      }
      // Each input entry yields exactly one pair, in the map's iteration order.
      KeyValuePairOfstringanyType pair = new KeyValuePairOfstringanyType();
      pair.setKey(name);
      pair.setValue(value);
      collection.getKeyValuePairOfstringanyTypes().add(pair);
    }
    return collection;
  }

  /** Plain values of an entity: option set and money values, ids as text, dates as UTC text, lookups as {@code <field>_referenceto_<entity>}. */
  public static Map<String, Object> mapEntityToMap(Entity entity) {
    // Insertion order follows the entity's attribute order; an entity that is null or has no
    // attributes gives an empty map.
    Map<String, Object> map = new LinkedHashMap<>();
    if (entity == null || entity.getAttributes() == null) {
      return map;
    }
    for (KeyValuePairOfstringanyType pair : entity.getAttributes().getKeyValuePairOfstringanyTypes()) {
      Object value = pair.getValue();
      if (value instanceof EntityReference) {
        EntityReference reference = (EntityReference) value;
        // Writes the lookup key form that populateCollection splits back apart; the value is the
        // bare id text.
        map.put(MetadataUtil.buildLookupField(pair.getKey(), reference.getLogicalName()), reference.getId().getValue());
        continue;
      }
      if (value instanceof OptionSetValue) {
        value = ((OptionSetValue) value).getValue();
      } else if (value instanceof Money) {
        value = ((Money) value).getValue();
      } else if (value instanceof Guid) {
        value = ((Guid) value).getValue();
      } else if (value instanceof XMLGregorianCalendar) {
        // Both date kinds become second-precision UTC text through utc, which drops milliseconds.
        value = utc(((XMLGregorianCalendar) value).toGregorianCalendar().getTime());
      } else if (value instanceof Date) {
        value = utc((Date) value);
      }
      // Values of any other type, including strings, numbers, booleans and null, are stored as
      // they are.
      map.put(pair.getKey(), value);
    }
    return map;
  }

  /**
   * Gives one map per entity in order; a null collection or a missing inner list gives an empty
   * list.
   */
  public static List<Map<String, Object>> mapEntityCollectionToMapCollection(EntityCollection collection) {
    List<Map<String, Object>> list = new ArrayList<>();
    if (collection != null && collection.getEntities() != null) {
      collection.getEntities().getEntities().forEach(e -> list.add(mapEntityToMap(e)));
    }
    return list;
  }

  /**
   * Each id is prefixed before it becomes the Guid text, so prefix x and id 1 give x1. References
   * keep the list's order, and ids must be non-null.
   */
  public static EntityReferenceCollection mapIdsToEntityReferenceCollection(String prefix, String logicalName, List<String> ids) {
    EntityReferenceCollection collection = new EntityReferenceCollection();
    for (String id : ids) {
      collection.getEntityReferences().add(entityReference(logicalName, prefix + id));
    }
    return collection;
  }

  /**
   * One result per request of an ExecuteMultiple/ExecuteTransaction response; the payload is the
   * input at the request's index (or the response when there are no inputs), the id the created
   * record's id when there is one.
   */
  public static <T> BulkOperationResult<T> getResults(OrganizationResponse response, List<T> inputs)
      throws IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage {
    // A missing Responses entry is reported as a service fault rather than as an empty result.
    Object responses = result(response, "Responses");
    if (responses == null) {
      throw new IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage("No responses in " + response.getResponseName());
    }
    List<ExecuteMultipleResponseItem> items = new ArrayList<>();
    // This collection type already carries each request index and fault. The other type is cast to
    // the 7.1 collection, and its responses get their position as index and no fault.
    if (responses instanceof com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2012.contracts.OrganizationResponseCollection) {
      items.addAll(((com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2012.contracts.OrganizationResponseCollection) responses)
          .getExecuteMultipleResponseItems());
    } else {
      List<OrganizationResponse> all =
          ((com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts.OrganizationResponseCollection) responses)
              .getOrganizationResponses();
      for (int i = 0; i < all.size(); i++) {
        ExecuteMultipleResponseItem item = new ExecuteMultipleResponseItem();
        item.setRequestIndex(i);
        item.setResponse(all.get(i));
        items.add(item);
      }
    }
    BulkOperationResult.Builder<T> result = BulkOperationResult.builder();
    // Stays true only if no item carries a fault, so an empty response counts as successful.
    boolean successful = true;
    for (ExecuteMultipleResponseItem item : items) {
      int index = item.getRequestIndex();
      // The id is the text of a Guid id result, otherwise the request index; for example, an item
      // at index 2 with no id gets id 2.
      Object id = item.getResponse() == null ? null : result(item.getResponse(), "id");
      BulkItem.Builder<T> bulkItem = BulkItem.<T>builder()
          .id(id instanceof Guid ? ((Guid) id).getValue() : (Serializable) Integer.valueOf(index))
          .payload(inputs != null && index < inputs.size() ? inputs.get(index) : (T) item.getResponse())
          .successful(item.getFault() == null);
      if (item.getFault() != null) {
        successful = false;
        // A faulted item carries the fault message and its error code as text.
        bulkItem.message(item.getFault().getMessage()).statusCode(String.valueOf(item.getFault().getErrorCode()));
      }
      result.addItem(bulkItem);
    }
    return result.successful(successful).build();
  }

  /** Copies the members of a typed request into its parameters, each under its element name. */
  public static void promoteMembersToParameters(OrganizationRequest request)
      throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
    // Gives the loop below a collection to append to.
    if (request.getParameters() == null) {
      request.setParameters(new ParameterCollection());
    }
    // Walks from the runtime class up to, but excluding, OrganizationRequest, so only subclass
    // fields are visited; a plain OrganizationRequest is left untouched.
    for (Class<?> c = request.getClass(); c != OrganizationRequest.class; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        XmlElement element = field.getAnnotation(XmlElement.class);
        field.setAccessible(true);
        Object value = field.get(request);
        // Skips fields without XmlElement, null members, and names already present as parameters,
        // so an existing parameter wins over the member.
        if (element == null || value == null || result(request.getParameters(), element.name()) != null) {
          continue;
        }
        KeyValuePairOfstringanyType pair = new KeyValuePairOfstringanyType();
        pair.setKey(element.name());
        pair.setValue(value);
        request.getParameters().getKeyValuePairOfstringanyTypes().add(pair);
        // Once copied, the member is nulled, leaving the value only in the parameters.
        field.set(request, null);
      }
    }
  }

  /**
   * The response as its typed class (e.g. WhoAmIResponse) with the results also set on its
   * members; the response itself when there is no such class.
   */
  public static Object promoteParametersToMembers(OrganizationResponse response)
      throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
    OrganizationResponse typed = response;
    // Only a plain response with a name is upgraded; a response that is already a subclass is
    // filled in place.
    if (response.getClass() == OrganizationResponse.class && response.getResponseName() != null) {
      try {
        // For example, name WhoAmI looks for WhoAmIResponse in the contract packages. Only a
        // missing class or a failed instantiation falls back to the untyped response; other
        // reflection errors propagate.
        typed = (OrganizationResponse) getRequestOrResponseClass(response.getResponseName(), "Response").getDeclaredConstructor()
            .newInstance();
      } catch (ClassNotFoundException | InstantiationException e) {
        return response;
      }
      typed.setResponseName(response.getResponseName());
      // The generic results are carried over, so the typed response keeps them as well as its
      // members.
      typed.setResults(response.getResults());
    }
    for (Class<?> c = typed.getClass(); c != OrganizationResponse.class; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        XmlElement element = field.getAnnotation(XmlElement.class);
        Object value = element == null ? null : result(typed.getResults(), element.name());
        // A member is set only when a result under its element name exists and is an instance of
        // the field's type; otherwise the member keeps its default.
        if (value != null && field.getType().isInstance(value)) {
          field.setAccessible(true);
          field.set(typed, value);
        }
      }
    }
    return typed;
  }

  /** The {@code opportunityid} (any case) of a request map, searched through its nested maps. */
  public static String extractOpportunityId(Map<?, ?> request) {
    // Searches depth-first in map iteration order and returns the first match at any depth. A
    // matching key whose value is a map is searched into rather than returned, and a null value
    // yields the text "null".
    for (Map.Entry<?, ?> entry : request.entrySet()) {
      if ("opportunityid".equalsIgnoreCase(String.valueOf(entry.getKey())) && !(entry.getValue() instanceof Map)) {
        return String.valueOf(entry.getValue());
      }
      if (entry.getValue() instanceof Map) {
        String id = extractOpportunityId((Map<?, ?>) entry.getValue());
        if (id != null) {
          return id;
        }
      }
    }
    // No opportunityid key at any depth.
    return null;
  }

  private static Object result(OrganizationResponse response, String key) {
    // Null results yield null through the collection overload.
    return result(response.getResults(), key);
  }

  private static Object result(ParameterCollection parameters, String key) {
    if (parameters != null) {
      for (KeyValuePairOfstringanyType pair : parameters.getKeyValuePairOfstringanyTypes()) {
        // The first pair with the key wins, and the key must be non-null.
        if (key.equals(pair.getKey())) {
          return pair.getValue();
        }
      }
    }
    return null;
  }

  /**
   * Wraps the text without checking its format.
   */
  private static Guid guid(String id) {
    Guid guid = new Guid();
    guid.setValue(id);
    return guid;
  }

  private static EntityReference entityReference(String logicalName, String id) {
    EntityReference reference = new EntityReference();
    reference.setLogicalName(logicalName);
    reference.setId(guid(id));
    return reference;
  }

  /**
   * A fresh formatter per call avoids sharing SimpleDateFormat, which is not thread-safe, between
   * callers.
   */
  private static String utc(Date date) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    return format.format(date);
  }
}
