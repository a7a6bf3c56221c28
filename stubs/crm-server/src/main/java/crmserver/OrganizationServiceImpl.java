// Stand-in for the Dynamics CRM Organization Service's logic: records of account, contact and audit with their
// metadata, CRUD, FetchXML queries with paging cookies, associate/disassociate over the 1:N relationship
// contact_customer_accounts, and the Execute requests RetrieveEntity, RetrieveAllEntities, RetrieveRelationship,
// WhoAmI, SetState, Create, Update, Delete, ExecuteMultiple and ExecuteTransaction.
package crmserver;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.system_collections.KeyValuePairOfstringanyType;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays.ArrayOfstring;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.*;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.*;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.*;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2012.contracts.ExecuteMultipleResponseItem;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2012.contracts.ExecuteMultipleSettings;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2012.contracts.OrganizationRequestCollection;

import java.io.StringReader;
import java.math.BigDecimal;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.*;
import java.util.stream.Collectors;

import javax.jws.WebService;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

@WebService(endpointInterface = "com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationService")
public class OrganizationServiceImpl implements IOrganizationService {

  static final String USER_ID = "11111111-2222-3333-4444-555555555555";
  /** attribute name to type (and lookup target) per entity; the first is the primary id. */
  private static final Map<String, String[][]> METADATA = new LinkedHashMap<>();
  private static final Map<String, Integer> TYPE_CODES = Map.of("account", 1, "contact", 2, "audit", 4567);
  static {
    METADATA.put("account", new String[][] {{"accountid", "Uniqueidentifier"}, {"name", "String"}, {"revenue", "Money"},
        {"industrycode", "Picklist"}, {"primarycontactid", "Lookup", "contact"}, {"lastusedincampaign", "DateTime"},
        {"numberofemployees", "Integer"}, {"statecode", "State"}, {"statuscode", "Status"}, {"createdon", "DateTime"},
        {"modifiedon", "DateTime"}});
    METADATA.put("contact", new String[][] {{"contactid", "Uniqueidentifier"}, {"firstname", "String"}, {"lastname", "String"},
        {"parentcustomerid", "Customer", "account"}, {"statecode", "State"}, {"statuscode", "Status"}, {"createdon", "DateTime"},
        {"modifiedon", "DateTime"}, {"jobtitle", "String"}});
    METADATA.put("audit", new String[][] {{"auditid", "Uniqueidentifier"}, {"operation", "Picklist"},
        {"objecttypecode", "EntityName"}, {"objectid", "Lookup", "account"}, {"createdon", "DateTime"}});
  }

  private static final List<String> MESSAGES = List.of("WhoAmI", "SetState", "Create", "Update", "Delete", "RetrieveEntity",
      "RetrieveAllEntities", "RetrieveRelationship", "ExecuteMultiple", "ExecuteTransaction");
  /** entity name to id to attributes */
  private Map<String, Map<String, Map<String, Object>>> store = new HashMap<>();
  private long clock = Instant.parse("2026-01-01T00:00:00Z").toEpochMilli();

  public OrganizationServiceImpl() {
    METADATA.keySet().forEach(e -> store.put(e, new LinkedHashMap<>()));
  }

  /** Sets the server's clock, which stamps createdon/modifiedon (it moves one second per write). */
  public synchronized void setClock(Instant now) {
    clock = now.toEpochMilli();
  }

  private static OrganizationServiceFault fault(int code, String message) {
    OrganizationServiceFault fault = new OrganizationServiceFault();
    fault.setErrorCode(code);
    fault.setMessage(message);
    return fault;
  }

  private static String[] attribute(String entity, String name) {
    for (String[] a : METADATA.get(entity)) {
      if (a[0].equals(name)) {
        return a;
      }
    }
    return null;
  }

  private Map<String, Map<String, Object>> records(String entity) {
    Map<String, Map<String, Object>> records = store.get(entity);
    if (records == null) {
      throw new IllegalArgumentException("The entity with a name = '" + entity + "' was not found in the MetadataCache.");
    }
    return records;
  }

  private Map<String, Object> record(String entity, String id) {
    Map<String, Object> record = records(entity).get(id == null ? null : id.toLowerCase());
    if (record == null) {
      throw new NoSuchElementException(entity + " With Id = " + id + " Does Not Exist");
    }
    return record;
  }

  private void put(String entity, Map<String, Object> record, AttributeCollection attributes) {
    for (KeyValuePairOfstringanyType pair : attributes == null ? List.<KeyValuePairOfstringanyType>of()
        : attributes.getKeyValuePairOfstringanyTypes()) {
      if (attribute(entity, pair.getKey()) == null) {
        throw new IllegalArgumentException("'" + entity + "' entity doesn't contain attribute with Name = '" + pair.getKey() + "'.");
      }
      if (pair.getValue() instanceof EntityReference) {
        record(((EntityReference) pair.getValue()).getLogicalName(), ((EntityReference) pair.getValue()).getId().getValue());
      }
      record.put(pair.getKey(), pair.getValue());
    }
    record.put("modifiedon", new Date(clock += 1000));
  }

  private String doCreate(Entity entity) {
    String name = entity.getLogicalName();
    records(name);
    String id = entity.getId() != null ? entity.getId().getValue() : UUID.randomUUID().toString();
    Map<String, Object> record = new LinkedHashMap<>();
    record.put(name + "id", guid(id));
    put(name, record, entity.getAttributes());
    record.put("createdon", record.get("modifiedon"));
    record.putIfAbsent("statecode", option(0));
    record.putIfAbsent("statuscode", option(1));
    records(name).put(id.toLowerCase(), record);
    return id;
  }

  private void doDelete(String entity, String id) {
    record(entity, id);
    records(entity).remove(id.toLowerCase());
    Map<String, Object> audit = new LinkedHashMap<>();
    String auditId = UUID.randomUUID().toString();
    audit.put("auditid", guid(auditId));
    audit.put("operation", option(3));
    audit.put("objecttypecode", TYPE_CODES.get(entity).toString());
    EntityReference object = new EntityReference();
    object.setLogicalName(entity);
    object.setId(guid(id));
    audit.put("objectid", object);
    audit.put("createdon", new Date(clock += 1000));
    records("audit").put(auditId, audit);
  }

  @Override
  public synchronized Guid create(Entity entity) throws IOrganizationServiceCreateOrganizationServiceFaultFaultFaultMessage {
    try {
      return guid(doCreate(entity));
    } catch (RuntimeException e) {
      throw new IOrganizationServiceCreateOrganizationServiceFaultFaultFaultMessage(e.getMessage(), fault(-2147217149, e.getMessage()));
    }
  }

  /** The id of an update: Entity.Id, else its primary-key attribute (<logicalName>id), as the Organization Service takes it. */
  private static String updateId(Entity entity) {
    Object id = entity.getId() != null ? entity.getId() : entity.getAttributes().getKeyValuePairOfstringanyTypes().stream()
        .filter(a -> a.getKey().equals(entity.getLogicalName() + "id")).map(KeyValuePairOfstringanyType::getValue).findFirst().orElse(null);
    return ((Guid) id).getValue();
  }

  @Override
  public synchronized void update(Entity entity) throws IOrganizationServiceUpdateOrganizationServiceFaultFaultFaultMessage {
    try {
      put(entity.getLogicalName(), record(entity.getLogicalName(), updateId(entity)), entity.getAttributes());
    } catch (RuntimeException e) {
      throw new IOrganizationServiceUpdateOrganizationServiceFaultFaultFaultMessage(e.getMessage(), fault(-2147220969, e.getMessage()));
    }
  }

  @Override
  public synchronized void delete(String entityName, Guid id) throws IOrganizationServiceDeleteOrganizationServiceFaultFaultFaultMessage {
    try {
      doDelete(entityName, id.getValue());
    } catch (RuntimeException e) {
      throw new IOrganizationServiceDeleteOrganizationServiceFaultFaultFaultMessage(e.getMessage(), fault(-2147220969, e.getMessage()));
    }
  }

  /**
   * The ColumnSet is ignored and every stored attribute of the record comes back, whereas the real
   * Retrieve returns only the columns the ColumnSet names.
   */
  @Override
  public synchronized Entity retrieve(String entityName, Guid id, ColumnSet columnSet)
      throws IOrganizationServiceRetrieveOrganizationServiceFaultFaultFaultMessage {
    try {
      return entity(entityName, record(entityName, id.getValue()), null);
    } catch (RuntimeException e) {
      throw new IOrganizationServiceRetrieveOrganizationServiceFaultFaultFaultMessage(e.getMessage(), fault(-2147220969, e.getMessage()));
    }
  }

  private static Entity entity(String name, Map<String, Object> record, Set<String> columns) {
    Entity entity = new Entity();
    entity.setLogicalName(name);
    entity.setId((Guid) record.get(name + "id"));
    entity.setAttributes(new AttributeCollection());
    record.forEach((k, v) -> {
      if (columns == null || columns.contains(k)) {
        entity.getAttributes().getKeyValuePairOfstringanyTypes().add(pair(k, v));
      }
    });
    return entity;
  }

  private void relate(String entityName, Guid entityId, Relationship relationship, EntityReferenceCollection related, boolean associate)
      throws Exception {
    String[] rel = relationship(relationship.getSchemaName());
    record(entityName, entityId.getValue());
    for (EntityReference ref : related.getEntityReferences()) {
      Map<String, Object> target = record(rel[3], ref.getId().getValue());
      EntityReference value = new EntityReference();
      value.setLogicalName(entityName);
      value.setId(entityId);
      if (associate) {
        target.put(rel[4], value);
      } else {
        target.remove(rel[4]);
      }
    }
  }

  /** name, referenced entity, its attribute, referencing entity, its attribute */
  private static String[] relationship(String name) {
    if (!"contact_customer_accounts".equals(name)) {
      throw new NoSuchElementException("Could not find relationship " + name);
    }
    return new String[] {name, "account", "accountid", "contact", "parentcustomerid"};
  }

  @Override
  public synchronized void associate(String entityName, Guid entityId, Relationship relationship, EntityReferenceCollection relatedEntities)
      throws IOrganizationServiceAssociateOrganizationServiceFaultFaultFaultMessage {
    try {
      relate(entityName, entityId, relationship, relatedEntities, true);
    } catch (Exception e) {
      throw new IOrganizationServiceAssociateOrganizationServiceFaultFaultFaultMessage(e.getMessage(), fault(-2147220969, e.getMessage()));
    }
  }

  @Override
  public synchronized void disassociate(String entityName, Guid entityId, Relationship relationship, EntityReferenceCollection relatedEntities)
      throws IOrganizationServiceDisassociateOrganizationServiceFaultFaultFaultMessage {
    try {
      relate(entityName, entityId, relationship, relatedEntities, false);
    } catch (Exception e) {
      throw new IOrganizationServiceDisassociateOrganizationServiceFaultFaultFaultMessage(e.getMessage(), fault(-2147220969, e.getMessage()));
    }
  }

  /**
   * Only a FetchExpression is accepted: a QueryExpression or QueryByAttribute fails the cast and
   * comes back as a fault, while the real RetrieveMultiple runs all three kinds of query.
   */
  @Override
  public synchronized EntityCollection retrieveMultiple(QueryBase query)
      throws IOrganizationServiceRetrieveMultipleOrganizationServiceFaultFaultFaultMessage {
    try {
      return fetch(((FetchExpression) query).getQuery());
    } catch (Exception e) {
      throw new IOrganizationServiceRetrieveMultipleOrganizationServiceFaultFaultFaultMessage(e.getMessage(), fault(-2147220989, e.getMessage()));
    }
  }

  /** FetchXML: attributes, nested and/or filters, one order, count/page paging with a page cookie. */
  private EntityCollection fetch(String fetchXml) throws Exception {
    if (Boolean.getBoolean("crmserver.trace")) {
      System.err.println("[crm-server] fetch " + fetchXml);
    }
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    Element fetch = factory.newDocumentBuilder().parse(new InputSource(new StringReader(fetchXml))).getDocumentElement();
    // Only the entity's own attribute, filter and order children are read, so a link-entity
    // element is skipped and no join, or filter on a joined entity, takes effect, unlike real
    // FetchXML, which applies link-entity joins.
    Element entity = child(fetch, "entity").get(0);
    String name = entity.getAttribute("name");
    Set<String> columns = child(entity, "all-attributes").isEmpty()
        ? child(entity, "attribute").stream().map(a -> a.getAttribute("name")).collect(Collectors.toSet()) : null;
    List<Map<String, Object>> rows = records(name).values().stream()
        .filter(r -> child(entity, "filter").stream().allMatch(f -> matches(f, r))).collect(Collectors.toList());
    // Each order re-sorts the whole list with a stable sort, so with two orders the last decides
    // and the first only breaks ties. Ordering by name and then by createdon leaves the rows
    // sorted by createdon. In real FetchXML the first order is the primary one.
    for (Element order : child(entity, "order")) {
      Comparator<Map<String, Object>> c = (a, b) -> compare(a.get(order.getAttribute("attribute")), b.get(order.getAttribute("attribute")));
      rows.sort("true".equals(order.getAttribute("descending")) ? c.reversed() : c);
    }
    int count = fetch.hasAttribute("count") ? Integer.parseInt(fetch.getAttribute("count")) : 5000;
    int page = fetch.hasAttribute("page") ? Integer.parseInt(fetch.getAttribute("page")) : 1;
    EntityCollection result = new EntityCollection();
    result.setEntityName(name);
    result.setEntities(new ArrayOfEntity());
    rows.stream().skip((long) (page - 1) * count).limit(count)
        .forEach(r -> result.getEntities().getEntities().add(entity(name, r, columns)));
    result.setMoreRecords(rows.size() > page * count);
    // The cookie carries only the page number, and the query pages by page and count alone,
    // ignoring any paging-cookie attribute. The real service's cookie also holds the first and
    // last record ids of the page.
    result.setPagingCookie("<cookie page=\"" + page + "\"/>");
    result.setTotalRecordCount("true".equals(fetch.getAttribute("returntotalrecordcount")) ? rows.size() : -1);
    return result;
  }

  private static List<Element> child(Element parent, String name) {
    List<Element> list = new ArrayList<>();
    for (org.w3c.dom.Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element && n.getNodeName().equals(name)) {
        list.add((Element) n);
      }
    }
    return list;
  }

  private static boolean matches(Element filter, Map<String, Object> row) {
    boolean or = "or".equals(filter.getAttribute("type"));
    List<Boolean> results = new ArrayList<>();
    child(filter, "filter").forEach(f -> results.add(matches(f, row)));
    for (Element c : child(filter, "condition")) {
      Object value = row.get(c.getAttribute("attribute"));
      String op = c.getAttribute("operator");
      String expected = c.getAttribute("value");
      int cmp = value == null || op.endsWith("null") ? 0 : compare(value, expected);
      results.add(switch (op) {
        case "null" -> value == null;
        case "not-null" -> value != null;
        case "eq" -> value != null && cmp == 0;
        case "ne" -> value == null || cmp != 0;
        case "gt" -> value != null && cmp > 0;
        case "ge" -> value != null && cmp >= 0;
        case "lt" -> value != null && cmp < 0;
        case "le" -> value != null && cmp <= 0;
        // The pattern becomes a regular expression in which only % is a wildcard. An underscore
        // stays literal, and regex characters in the value keep their regex meaning, whereas
        // FetchXML's like follows SQL LIKE, where an underscore matches any one character.
        case "like" -> value != null && plain(value).matches(expected.replace("%", ".*"));
        // Operators that FetchXML supports but this switch lacks, such as in, between or on, end
        // here in a fault instead of being evaluated.
        default -> throw new IllegalArgumentException("Unsupported operator " + op);
      });
    }
    return or ? results.contains(true) : !results.contains(false);
  }

  /** Compares two values as instants, numbers or text, the second possibly as its text. */
  private static int compare(Object a, Object b) {
    if (a == null || b == null) {
      return a == b ? 0 : a == null ? -1 : 1;
    }
    Object x = comparable(a);
    Object y = b instanceof String && x instanceof Instant ? OffsetDateTime.parse((String) b).toInstant()
        : b instanceof String && x instanceof BigDecimal ? new BigDecimal((String) b) : comparable(b);
    if (x instanceof Instant && y instanceof Instant) {
      return ((Instant) x).compareTo((Instant) y);
    }
    if (x instanceof BigDecimal && y instanceof BigDecimal) {
      return ((BigDecimal) x).compareTo((BigDecimal) y);
    }
    return plain(a).compareToIgnoreCase(plain(b));
  }

  private static Object comparable(Object v) {
    if (v instanceof Date) {
      return ((Date) v).toInstant();
    }
    if (v instanceof XMLGregorianCalendar) {
      return ((XMLGregorianCalendar) v).toGregorianCalendar().toInstant();
    }
    if (v instanceof Number || v instanceof OptionSetValue || v instanceof Money) {
      return new BigDecimal(plain(v));
    }
    return v;
  }

  private static String plain(Object v) {
    return v instanceof OptionSetValue ? String.valueOf(((OptionSetValue) v).getValue())
        : v instanceof Money ? ((Money) v).getValue().toString()
        : v instanceof Guid ? ((Guid) v).getValue()
        : v instanceof EntityReference ? ((EntityReference) v).getId().getValue() : String.valueOf(v);
  }

  @Override
  public synchronized OrganizationResponse execute(OrganizationRequest request)
      throws IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage {
    try {
      return run(request);
    } catch (Exception e) {
      throw new IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage(e.getMessage(), fault(-2147220970, e.getMessage()));
    }
  }

  private OrganizationResponse run(OrganizationRequest request) throws Exception {
    Map<String, Object> p = new HashMap<>();
    if (request.getParameters() != null) {
      request.getParameters().getKeyValuePairOfstringanyTypes().forEach(kv -> p.put(kv.getKey(), kv.getValue()));
    }
    OrganizationResponse response = new OrganizationResponse();
    response.setResponseName(request.getRequestName());
    response.setResults(new ParameterCollection());
    List<KeyValuePairOfstringanyType> results = response.getResults().getKeyValuePairOfstringanyTypes();
    // message names are matched ignoring case, as the Organization Service does
    String name = String.valueOf(request.getRequestName());
    switch (MESSAGES.stream().filter(name::equalsIgnoreCase).findFirst().orElse(name)) {
      // Every caller gets the same fixed user, business unit and organization ids, whereas the
      // real WhoAmI answers with the ids of the calling user.
      case "WhoAmI":
        results.add(pair("UserId", guid(USER_ID)));
        results.add(pair("BusinessUnitId", guid("22222222-2222-3333-4444-555555555555")));
        results.add(pair("OrganizationId", guid("33333333-2222-3333-4444-555555555555")));
        break;
      case "SetState": {
        EntityReference moniker = (EntityReference) p.get("EntityMoniker");
        Map<String, Object> record = record(moniker.getLogicalName(), moniker.getId().getValue());
        record.put("statecode", p.get("State"));
        record.put("statuscode", p.get("Status"));
        break;
      }
      case "Create":
        results.add(pair("id", guid(doCreate((Entity) p.get("Target")))));
        break;
      case "Update": {
        Entity target = (Entity) p.get("Target");
        put(target.getLogicalName(), record(target.getLogicalName(), updateId(target)), target.getAttributes());
        break;
      }
      case "Delete": {
        EntityReference target = (EntityReference) p.get("Target");
        doDelete(target.getLogicalName(), target.getId().getValue());
        break;
      }
      // The EntityFilters parameter is ignored, and the attributes are always included; the real
      // RetrieveEntity returns only the parts the filters ask for.
      case "RetrieveEntity":
        results.add(pair("EntityMetadata", metadata((String) p.get("LogicalName"), true)));
        break;
      // The EntityFilters parameter is ignored here as well, and no attributes are ever included,
      // whereas the real RetrieveAllEntities adds them when the filters ask for them.
      case "RetrieveAllEntities": {
        ArrayOfEntityMetadata all = new ArrayOfEntityMetadata();
        METADATA.keySet().forEach(e -> all.getEntityMetadatas().add(metadata(e, false)));
        results.add(pair("EntityMetadata", all));
        break;
      }
      case "RetrieveRelationship": {
        String[] rel = relationship((String) p.get("Name"));
        OneToManyRelationshipMetadata metadata = new OneToManyRelationshipMetadata();
        metadata.setSchemaName(rel[0]);
        metadata.setReferencedEntity(rel[1]);
        metadata.setReferencedAttribute(rel[2]);
        metadata.setReferencingEntity(rel[3]);
        metadata.setReferencingAttribute(rel[4]);
        results.add(pair("RelationshipMetadata", metadata));
        break;
      }
      // ReturnResponses is not read: every successful item carries its response. With
      // ReturnResponses false, the real ExecuteMultiple returns items only for the requests that
      // faulted.
      case "ExecuteMultiple": {
        ExecuteMultipleSettings settings = (ExecuteMultipleSettings) p.get("Settings");
        var items = new com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2012.contracts.OrganizationResponseCollection();
        List<OrganizationRequest> requests = ((OrganizationRequestCollection) p.get("Requests")).getOrganizationRequests();
        boolean faulted = false;
        for (int i = 0; i < requests.size(); i++) {
          ExecuteMultipleResponseItem item = new ExecuteMultipleResponseItem();
          item.setRequestIndex(i);
          try {
            item.setResponse(run(requests.get(i)));
          } catch (RuntimeException e) {
            faulted = true;
            item.setFault(fault(-2147220970, e.getMessage()));
          }
          items.getExecuteMultipleResponseItems().add(item);
          if (faulted && !settings.isContinueOnError()) {
            break;
          }
        }
        results.add(pair("IsFaulted", faulted));
        results.add(pair("Responses", items));
        break;
      }
      case "ExecuteTransaction": {
        Map<String, Map<String, Map<String, Object>>> before = new HashMap<>();
        store.forEach((e, rows) -> {
          Map<String, Map<String, Object>> copy = new LinkedHashMap<>();
          rows.forEach((id, r) -> copy.put(id, new LinkedHashMap<>(r)));
          before.put(e, copy);
        });
        var responses = new com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts.OrganizationResponseCollection();
        List<OrganizationRequest> requests = ((OrganizationRequestCollection) p.get("Requests")).getOrganizationRequests();
        for (int i = 0; i < requests.size(); i++) {
          try {
            responses.getOrganizationResponses().add(run(requests.get(i)));
          } catch (RuntimeException e) {
            store = before;
            throw new IllegalStateException("Request " + i + " of the transaction failed, none is kept: " + e.getMessage(), e);
          }
        }
        results.add(pair("Responses", responses));
        break;
      }
      default:
        throw new IllegalArgumentException("The request " + request.getRequestName() + " is not supported");
    }
    return response;
  }

  private static EntityMetadata metadata(String entity, boolean withAttributes) {
    if (!METADATA.containsKey(entity)) {
      throw new NoSuchElementException("Could not find entity with name " + entity);
    }
    EntityMetadata metadata = new EntityMetadata();
    metadata.setLogicalName(entity);
    metadata.setSchemaName(entity);
    metadata.setObjectTypeCode(TYPE_CODES.get(entity));
    metadata.setPrimaryIdAttribute(METADATA.get(entity)[0][0]);
    metadata.setMetadataId(guid(UUID.nameUUIDFromBytes(entity.getBytes()).toString()));
    if (withAttributes) {
      metadata.setAttributes(new ArrayOfAttributeMetadata());
      for (String[] a : METADATA.get(entity)) {
        AttributeMetadata attribute = a.length > 2 ? new LookupAttributeMetadata() : new AttributeMetadata();
        if (a.length > 2) {
          ((LookupAttributeMetadata) attribute).setTargets(new ArrayOfstring());
          ((LookupAttributeMetadata) attribute).getTargets().getStrings().add(a[2]);
        }
        attribute.setLogicalName(a[0]);
        attribute.setSchemaName(a[0]);
        attribute.setEntityLogicalName(entity);
        attribute.setAttributeType(AttributeTypeCode.fromValue(a[1]));
        attribute.setIsValidForRead(true);
        attribute.setIsValidForCreate(!a[0].endsWith("on") || a[0].equals("lastusedincampaign"));
        attribute.setIsValidForUpdate(attribute.getIsValidForCreate());
        attribute.setIsPrimaryId(a == METADATA.get(entity)[0]);
        metadata.getAttributes().getAttributeMetadatas().add(attribute);
      }
    }
    return metadata;
  }

  private static KeyValuePairOfstringanyType pair(String key, Object value) {
    KeyValuePairOfstringanyType pair = new KeyValuePairOfstringanyType();
    pair.setKey(key);
    pair.setValue(value);
    return pair;
  }

  private static Guid guid(String id) {
    Guid guid = new Guid();
    guid.setValue(id);
    return guid;
  }

  private static OptionSetValue option(int value) {
    OptionSetValue option = new OptionSetValue();
    option.setValue(value);
    return option;
  }
}
