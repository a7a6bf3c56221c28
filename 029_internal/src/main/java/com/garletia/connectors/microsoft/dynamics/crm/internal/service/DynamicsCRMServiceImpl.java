/*
 * Carries out Dynamics CRM record, relationship and generic request operations by building SOAP
 * contract objects and sending them through the CallClient actions on the connection's SOAP
 * client. Single-record calls send one Entity or request. The bulk variants wrap one request per
 * item into a single ExecuteMultiple or ExecuteTransaction request and pair the responses back
 * with the inputs through getResults. Create and update first mutate the caller's attribute map,
 * turning LocalDateTime values into UTC Dates. They then fetch attribute metadata for just those
 * keys so populateCollection can type each value. Associate and disassociate read relationship
 * metadata first to learn the related entity's logical name.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.service;

import static com.garletia.connectors.microsoft.dynamics.crm.internal.service.actions.CallClient.ASSOCIATE;
import static com.garletia.connectors.microsoft.dynamics.crm.internal.service.actions.CallClient.CREATE;
import static com.garletia.connectors.microsoft.dynamics.crm.internal.service.actions.CallClient.DELETE;
import static com.garletia.connectors.microsoft.dynamics.crm.internal.service.actions.CallClient.DISASSOCIATE;
import static com.garletia.connectors.microsoft.dynamics.crm.internal.service.actions.CallClient.EXECUTE;
import static com.garletia.connectors.microsoft.dynamics.crm.internal.service.actions.CallClient.RETRIEVE;
import static com.garletia.connectors.microsoft.dynamics.crm.internal.service.actions.CallClient.UPDATE;
import static com.garletia.connectors.microsoft.dynamics.crm.internal.utils.DynamicsCrmUtils.createOrganizationRequest;
import static com.garletia.connectors.microsoft.dynamics.crm.internal.utils.DynamicsCrmUtils.getRequestOrResponseClass;
import static com.garletia.connectors.microsoft.dynamics.crm.internal.utils.DynamicsCrmUtils.getResults;
import static com.garletia.connectors.microsoft.dynamics.crm.internal.utils.DynamicsCrmUtils.mapIdsToEntityReferenceCollection;
import static com.garletia.connectors.microsoft.dynamics.crm.internal.utils.DynamicsCrmUtils.populateCollection;
import static com.garletia.connectors.microsoft.dynamics.crm.internal.utils.DynamicsCrmUtils.promoteMembersToParameters;
import static com.garletia.connectors.microsoft.dynamics.crm.internal.utils.DynamicsCrmUtils.promoteParametersToMembers;
import static com.garletia.connectors.microsoft.dynamics.crm.internal.utils.ParameterCollectionBuilder.singletonCollection;

import com.fasterxml.jackson.databind.ObjectMapper;
import org.mule.connectors.commons.template.service.DefaultConnectorService;
import com.garletia.connectors.microsoft.dynamics.crm.internal.config.DynamicsCRMConfig;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.DynamicsCRMConnection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.BaseContext;
import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.attributes.AttributesBaseRetriever;
import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.attributes.AttributesContext;
import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.attributes.AttributesFactoryManager;
import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.attributes.AttributesFactoryScope;
import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.relationship.RelationshipsFactory;
import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.relationship.RelationshipsRetriever;
import com.garletia.connectors.microsoft.dynamics.crm.internal.error.DynamicsCRMErrorType;
import com.garletia.connectors.microsoft.dynamics.crm.internal.error.exception.DynamicsCRMException;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.system_collections.KeyValuePairOfstringanyType;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.LoseOpportunityRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.WinOpportunityRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.AssociateRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.AttributeCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.ColumnSet;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.DisassociateRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityRole;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Relationship;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.Retrieve;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.ManyToManyRelationshipMetadata;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.OneToManyRelationshipMetadata;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.RelationshipMetadataBase;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2012.contracts.ExecuteMultipleSettings;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2012.contracts.OrganizationRequestCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.service.actions.SupportedRequests;
import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.DynamicsCrmUtils;
import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.ParameterCollectionBuilder;
import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.RetrieveMultipleByQueryPagingDelegate;
import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.StringUtil;

import java.lang.reflect.InvocationTargetException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.mule.runtime.api.bulk.BulkOperationResult;
import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;

/**
 * Implementation of {@link DynamicsCRMService}
 *
 */
public class DynamicsCRMServiceImpl extends DefaultConnectorService<DynamicsCRMConfig, DynamicsCRMConnection>
    implements DynamicsCRMService {

  /**
   * One manager is shared by every service instance; it hands out the factory for a scope, and a
   * new retriever is created from it on each call.
   */
  private static AttributesFactoryManager attributesFactoryManager = new AttributesFactoryManager();
  /**
   * Per-instance factory; each lookup builds a new relationships retriever bound to the current
   * connection.
   */
  private RelationshipsFactory relationshipsFactory = new RelationshipsFactory();
  /**
   * Attribute key that setAttributesValues matches case-insensitively when filling the opportunity
   * reference.
   */
  private final String OPPORTUNITY_ID = "opportunityid";
  /**
   * Logical name given to the EntityReference that replaces the opportunity id attribute.
   */
  private final String OPPORTUNITY = "opportunity";
  /**
   * Message reused for every metadata fault in this class, including faults raised while building
   * bulk results.
   */
  private final String READ_METADATA_ENTITY_EXCEPTION = "Error when reading metadata of entity";

  /**
   * The base service keeps both objects, and getConnection() returns this connection to every
   * operation below.
   */
  public DynamicsCRMServiceImpl(DynamicsCRMConfig configuration, DynamicsCRMConnection connection) {
    super(configuration, connection);
  }

  @Override
  @MediaType(MediaType.ANY)
  public String create(String logicalName, Map<String, Object> attributes) {

    Entity entity = new Entity();
    // Runs before the metadata lookup and replaces values in the caller's own map, so the caller
    // afterwards sees Date values where it passed LocalDateTime.
    convertDateAttributes(attributes);
    AttributeCollection collection;
    try {
      // Metadata is requested only for the keys present in the map, and populateCollection uses it
      // to build the typed attribute collection that is sent.
      collection = populateCollection(attributes, getAttributesRetriever(AttributesFactoryScope.OPERATION)
          .getMetadata(new AttributesContext(logicalName, attributes.keySet())));
    } catch (IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage e) {
      // The checked service fault is wrapped so callers see the connector's exception with an
      // UNKNOWN error type.
      throw new DynamicsCRMException(READ_METADATA_ENTITY_EXCEPTION, DynamicsCRMErrorType.UNKNOWN, e);
    }
    entity.setAttributes(collection);
    entity.setLogicalName(logicalName);

    // The CREATE action's result is cast to String and returned as the new record's identifier.
    return (String) CREATE.invoke(getConnection().getSoapClient(), entity);
  }

  @Override
  public BulkOperationResult<Map<String, Object>> createMultiple(String logicalName, List<Map<String, Object>> attributesList,
                                                                 boolean useSingleTransaction) {
    try {
      // Builds one Create request per attribute map and sends them all as one multiple or
      // transactional request.
      return executeBulkOperation("Create", logicalName, attributesList, useSingleTransaction);
    } catch (IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage e) {
      throw new DynamicsCRMException(READ_METADATA_ENTITY_EXCEPTION, DynamicsCRMErrorType.UNKNOWN, e);
    }
  }

  @Override
  public void update(String logicalName, String id, Map<String, Object> attributes) {

    // The id string is placed into a Guid as given; this method does not check its format.
    Guid guid = new Guid();
    guid.setValue(id);
    // Same in-place date conversion as create; only keys present in the map are sent, so other
    // attributes of the record are not touched by this call.
    convertDateAttributes(attributes);
    AttributeCollection newAttributes;
    try {
      newAttributes = populateCollection(attributes, getAttributesRetriever(AttributesFactoryScope.OPERATION)
          .getMetadata(new AttributesContext(logicalName, attributes.keySet())));
    } catch (IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage e) {
      throw new DynamicsCRMException(READ_METADATA_ENTITY_EXCEPTION, DynamicsCRMErrorType.UNKNOWN, e);
    }

    Entity entity = new Entity();
    entity.setLogicalName(logicalName);
    entity.setId(guid);
    entity.setAttributes(newAttributes);
    // The entity carries id, logical name and the converted attributes, which identify the record
    // and the values to change.
    UPDATE.invoke(getConnection().getSoapClient(), entity);
  }

  /**
   * Replaces every LocalDateTime value with a Date for the same wall-clock time read in UTC, so
   * noon as a LocalDateTime becomes the instant of noon UTC whatever the JVM's default zone. Only
   * existing keys are reassigned, which does not change the map's key set during the iteration;
   * values of other types are left as they are.
   */
  private void convertDateAttributes(Map<String, Object> attributes) {
    attributes.keySet()
        .forEach(key -> {
          if (attributes.get(key) instanceof LocalDateTime) {
            attributes.put(key,
                           Date.from(((LocalDateTime) attributes.get(key))
                               .atZone(ZoneId.of("UTC"))
                               .toInstant()));
          }
        });
  }

  @Override
  public BulkOperationResult<Map<String, Object>> updateMultiple(String logicalName, List<Map<String, Object>> attributesList,
                                                                 boolean useSingleTransaction) {
    try {
      // Builds one Update request per map, with the same metadata typing and date conversion as
      // the single update.
      return executeBulkOperation("Update", logicalName, attributesList, useSingleTransaction);
    } catch (IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage e) {
      throw new DynamicsCRMException(READ_METADATA_ENTITY_EXCEPTION, DynamicsCRMErrorType.UNKNOWN, e);
    }
  }

  @Override
  public Map<String, Object> retrieve(String logicalName, String id) {

    ColumnSet columnSet = new ColumnSet();
    // Asking for all columns makes the service return every attribute of the record instead of a
    // chosen subset.
    columnSet.setAllColumns(true);
    Guid guid = new Guid();
    guid.setValue(id);
    Retrieve retrieveRequest = new Retrieve();
    retrieveRequest.setId(guid);
    retrieveRequest.setColumnSet(columnSet);
    retrieveRequest.setEntityName(logicalName);

    // The RETRIEVE action's result is cast to Entity and then flattened into a plain map for the
    // caller.
    Entity retrievedEntity = (Entity) RETRIEVE.invoke(getConnection().getSoapClient(), retrieveRequest);
    return DynamicsCrmUtils.mapEntityToMap(retrievedEntity);
  }

  @Override
  public void delete(String logicalName, String id) {

    // Delete needs only the id and logical name, so the entity is sent without attributes.
    Guid guid = new Guid();
    guid.setValue(id);
    Entity entity = new Entity();
    entity.setId(guid);
    entity.setLogicalName(logicalName);
    DELETE.invoke(getConnection().getSoapClient(), entity);
  }

  @Override
  public BulkOperationResult<String> deleteMultiple(String logicalName, List<String> ids, boolean useSingleTransaction) {
    // A null or empty id list is rejected with a VALIDATION error before any request is built.
    if (ids != null && !ids.isEmpty()) {
      OrganizationRequestCollection orgCollection = new OrganizationRequestCollection();
      for (String id : ids) {
        EntityReference entityReference = new EntityReference();
        Guid guid = new Guid();
        guid.setValue(id);
        entityReference.setId(guid);
        entityReference.setLogicalName(logicalName);
        // Each id becomes a Delete request whose single Target parameter is an EntityReference
        // rather than a full Entity.
        OrganizationRequest orgRequest =
            DynamicsCrmUtils.createOrganizationRequest("Delete", singletonCollection("Target", entityReference));
        orgCollection.getOrganizationRequests().add(orgRequest);
      }
      // All deletes go out in one call, either as a transaction or as an independent batch,
      // depending on the flag.
      OrganizationResponse responseWithMultiple = executeMultipleRequests(orgCollection, useSingleTransaction);
      try {
        // Passes the id list to getResults so the returned result can be matched to the requested
        // ids.
        return getResults(responseWithMultiple, ids);
      } catch (IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage e) {
        throw new DynamicsCRMException(READ_METADATA_ENTITY_EXCEPTION, DynamicsCRMErrorType.UNKNOWN, e);
      }
    } else {
      throw new DynamicsCRMException("Payload cannot be null or empty", DynamicsCRMErrorType.VALIDATION);
    }
  }

  @Override
  public PagingProvider<DynamicsCRMConnection, Map<String, Object>> retrieveMultipleByQuery(String query,
                                                                                            int itemsPerPage,
                                                                                            int singlePageNumber) {
    // Only captures the query and paging values here; the delegate performs the retrieval later
    // when the runtime asks for pages.
    return new RetrieveMultipleByQueryPagingDelegate(query, itemsPerPage, singlePageNumber);
  }

  @Override
  public void associate(String logicalName, String id, boolean relationshipEntityRoleIsReferenced, String relationshipSchemaName,
                        List<String> relatedEntitiesIds) {

    Relationship relationship = new Relationship();
    String referencedEntity;
    try {
      // Passing null as the starting referenced name means the result stays null when the metadata
      // is neither one-to-many nor many-to-many or none is returned.
      referencedEntity =
          getReferencedLogicalNameAndConfigureRelationship(relationshipEntityRoleIsReferenced, relationshipSchemaName, null,
                                                           relationship);
    } catch (IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage e) {
      throw new DynamicsCRMException("Error when reading metadata of a relationship", DynamicsCRMErrorType.UNKNOWN, e);
    }

    // The schema name is set after the lookup, which for one-to-many relationships has already set
    // the primary entity role on the same object.
    relationship.setSchemaName(relationshipSchemaName);

    Guid entityGuid = new Guid();
    entityGuid.setValue(id);
    EntityReference targetEntity = new EntityReference();
    targetEntity.setLogicalName(logicalName);
    targetEntity.setId(entityGuid);

    AssociateRequest associateRequest = new AssociateRequest();
    // Each related id becomes an EntityReference whose logical name is the one resolved from the
    // relationship metadata.
    associateRequest.setRelatedEntities(mapIdsToEntityReferenceCollection("", referencedEntity, relatedEntitiesIds));
    associateRequest.setRelationship(relationship);
    associateRequest.setTarget(targetEntity);

    // The target is the record named by logicalName and id; the related records are linked to it
    // through the configured relationship.
    ASSOCIATE.invoke(getConnection().getSoapClient(), associateRequest);
  }


  @Override
  public void dissasociate(String logicalName, String id, boolean relationshipEntityRoleIsReferenced,
                           String relationshipSchemaName, List<String> relatedEntitiesIds) {
    Relationship relationship = new Relationship();
    String referencedEntity;
    try {
      // Uses the same metadata lookup as associate, so the role and related logical name are
      // chosen the same way.
      referencedEntity =
          getReferencedLogicalNameAndConfigureRelationship(relationshipEntityRoleIsReferenced, relationshipSchemaName, null,
                                                           relationship);
    } catch (IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage e) {
      throw new DynamicsCRMException("Error when reading metadata of a relationship", DynamicsCRMErrorType.UNKNOWN, e);
    }

    relationship.setSchemaName(relationshipSchemaName);

    Guid entityGuid = new Guid();
    entityGuid.setValue(id);
    EntityReference targetEntity = new EntityReference();
    targetEntity.setLogicalName(logicalName);
    targetEntity.setId(entityGuid);
    DisassociateRequest disassociateRequest = new DisassociateRequest();
    disassociateRequest.setRelatedEntities(mapIdsToEntityReferenceCollection("", referencedEntity, relatedEntitiesIds));
    disassociateRequest.setRelationship(relationship);
    disassociateRequest.setTarget(targetEntity);
    // Mirrors associate, sending a DisassociateRequest built from the same target, relationship
    // and related references.
    DISASSOCIATE.invoke(getConnection().getSoapClient(), disassociateRequest);
  }

  @Override
  public Object execute(String requestName, Object parameters, String requestId) {

    Object requestParameters = null;
    // Only a null or Map payload is turned into a request here; any other payload leaves
    // requestParameters null and is rejected by the check below.
    if (parameters == null || parameters instanceof Map) {
      try {
        // Resolves the request class for the given request name; an unknown name raises
        // ClassNotFoundException, which is wrapped below.
        Class<?> reqClazz = DynamicsCrmUtils.getRequestOrResponseClass(requestName, "Request");
        if (parameters != null) {
          // Jackson maps the payload's keys onto the request class's properties.
          requestParameters = new ObjectMapper().convertValue(parameters, reqClazz);
        } else {
          // With no payload an empty instance of the request class is sent.
          requestParameters = reqClazz.newInstance();
        }
      } catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
        throw new DynamicsCRMException("Error when creating request class for the operation '" + requestName + "'",
                                       DynamicsCRMErrorType.UNKNOWN,
                                       e);
      }
    }
    // Also rejects a resolved class that is not an OrganizationRequest subtype, with a VALIDATION
    // error.
    if (!(requestParameters instanceof OrganizationRequest)) {
      throw new DynamicsCRMException("Payload should be an instance of OrganizationRequest (or Map) type",
                                     DynamicsCRMErrorType.VALIDATION);
    }

    OrganizationRequest organizationRequest = (OrganizationRequest) requestParameters;
    // The request name passed to the operation always overrides any name carried in the payload.
    organizationRequest.setRequestName(requestName);

    // A request id is set only when a non-blank one is supplied; otherwise the request carries
    // none.
    if (StringUtil.isNotBlank(requestId)) {
      Guid requestGuid = new Guid();
      requestGuid.setValue(requestId);
      organizationRequest.setRequestId(requestGuid);
    }

    // A null result means the name needs no special handling; the two opportunity requests get
    // their opportunity id attribute rewritten before sending.
    SupportedRequests req = SupportedRequests.fromTo(requestName);
    if (req != null) {
      switch (req) {
        case WIN_OPPORTUNITY:
          List<KeyValuePairOfstringanyType> winOpportunityRequestAttributes =
              ((WinOpportunityRequest) organizationRequest).getOpportunityClose().getAttributes().getKeyValuePairOfstringanyTypes();
          setAttributesValues(organizationRequest, parameters, winOpportunityRequestAttributes);
          break;
        case LOSE_OPPORTUNITY:
          List<KeyValuePairOfstringanyType> loseOpportunityRequestAttributes =
              ((LoseOpportunityRequest) organizationRequest).getOpportunityClose().getAttributes().getKeyValuePairOfstringanyTypes();
          setAttributesValues(organizationRequest, parameters, loseOpportunityRequestAttributes);
          break;
        default:
          break;
      }
    }


    try {

      // Members of the typed request are copied into its parameter collection before sending, and
      // the response's parameters are copied back into members before returning.
      promoteMembersToParameters(organizationRequest);
      OrganizationResponse response = (OrganizationResponse) EXECUTE.invoke(getConnection().getSoapClient(), organizationRequest);
      return promoteParametersToMembers(response);

    } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
      // Reflection failures while copying between members and parameters become a TRANSFORMATION
      // error that includes the cause's message.
      throw new DynamicsCRMException("Error when creating request or response class for the operation '" + requestName
          + "' - detail: " + e.getMessage(), DynamicsCRMErrorType.TRANSFORMATION, e);
    }
  }

  /**
   * Builds an EntityReference with logical name opportunity and the id read from the raw payload
   * map. That reference then becomes the value of every attribute whose key equals opportunityid
   * ignoring case; if no key matches, the list is left unchanged.
   */
  private void setAttributesValues(OrganizationRequest organizationRequest, Object request,
                                   List<KeyValuePairOfstringanyType> opportunityRequestAttributes) {
    EntityReference opportunityIdValue = new EntityReference();
    Guid opportunityIdGuid = new Guid();
    // The raw payload is cast to HashMap for id extraction, so this path depends on the payload
    // arriving as that map type.
    opportunityIdGuid.setValue(DynamicsCrmUtils.extractOpportunityId((HashMap) request));
    opportunityIdValue.setId(opportunityIdGuid);
    opportunityIdValue.setLogicalName(OPPORTUNITY);
    for (KeyValuePairOfstringanyType attribute : opportunityRequestAttributes) {
      if (OPPORTUNITY_ID.equalsIgnoreCase(attribute.getKey())) {
        attribute.setValue(opportunityIdValue);
      }
    }
  }

  @Override
  public BulkOperationResult<Object> executeMultiple(List<Object> requests, boolean useSingleTransaction) {
    // Every item is converted and validated before any is promoted or sent, so one bad item stops
    // the whole operation without a network call.
    OrganizationRequestCollection requestCollection = new OrganizationRequestCollection();
    try {
      for (int i = 0; i < requests.size(); i++) {
        Object request = requests.get(i);
        // The index is passed only so validation messages can name the failing item.
        OrganizationRequest organizationRequest = validateRequestAndTransformItToOrganizationRequest(request, i);
        requestCollection.getOrganizationRequests().add(organizationRequest);
      }
      for (OrganizationRequest request : requestCollection.getOrganizationRequests()) {
        // Member-to-parameter promotion runs after the whole list has been validated.
        promoteMembersToParameters(request);
      }

    } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
      throw new DynamicsCRMException("Error when preparing to execute multiple operation - detail: " + e.getMessage(),
                                     DynamicsCRMErrorType.UNKNOWN, e);
    }

    try {
      // Null is passed instead of an input list because the items here are heterogeneous requests,
      // not attribute maps or ids.
      return DynamicsCrmUtils.getResults(executeMultipleRequests(requestCollection, useSingleTransaction), null);
    } catch (IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage e) {
      throw new DynamicsCRMException("Error when parsing results of execute multiple operation",
                                     DynamicsCRMErrorType.TRANSFORMATION, e);
    }
  }

  /**
   * Reads the relationship's metadata and returns the logical name of the entity on the related
   * side. For a one-to-many relationship it returns the referencing entity and sets the primary
   * role to REFERENCED when the flag is true, otherwise REFERENCING. For many-to-many it returns
   * Entity2LogicalName and leaves the role unset. For any other case it returns the
   * referencedEntity argument unchanged.
   */
  private String getReferencedLogicalNameAndConfigureRelationship(boolean relationshipEntityRoleIsReferenced,
                                                                  String relationshipSchemaName, String referencedEntity,
                                                                  Relationship relationship)
      throws IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage {

    Iterable<RelationshipMetadataBase> relationships = getRelationshipsRetriever().getMetadata(new BaseContext(relationshipSchemaName));
    RelationshipMetadataBase metadata = null;
    // Only the first metadata item is used; any further items are ignored, and an empty result
    // leaves metadata null.
    for (RelationshipMetadataBase rel : relationships) {
      metadata = rel;
      break;
    }

    if (metadata instanceof OneToManyRelationshipMetadata) {
      referencedEntity = ((OneToManyRelationshipMetadata) metadata).getReferencingEntity();
      relationship.setPrimaryEntityRole(relationshipEntityRoleIsReferenced ? EntityRole.REFERENCED : EntityRole.REFERENCING);
    } else if (metadata instanceof ManyToManyRelationshipMetadata) {
      referencedEntity = ((ManyToManyRelationshipMetadata) metadata).getEntity2LogicalName();
    }
    return referencedEntity;
  }

  /**
   * checks if the proposed payload is valid to use as a request for the multiple operation
   * 
   * @param request proposal
   * @param itemNumber index of the proposal in the list
   * @return and OrganizationRequest safely built from the payload
   * @throws ClassNotFoundException
   */
  private OrganizationRequest validateRequestAndTransformItToOrganizationRequest(Object request, int itemNumber)
      throws ClassNotFoundException {
    // Accepts either a typed request or a map with a requestName key; any other type returns null.
    OrganizationRequest organizationRequest = null;
    if (request instanceof OrganizationRequest) {
      // A subclass with a blank name gets one derived from its simple class name with a trailing
      // Request removed, e.g. WinOpportunityRequest gives WinOpportunity; a plain
      // OrganizationRequest gets no default.
      if (!OrganizationRequest.class.equals(request.getClass()) && StringUtils.isBlank(((OrganizationRequest) request).getRequestName())) {
        ((OrganizationRequest) request).setRequestName(request.getClass().getSimpleName().replaceAll("Request$", ""));
      }
      // Reached after any derivation, so a plain OrganizationRequest without a name, or a subclass
      // named only Request, fails here.
      if (StringUtils.isBlank(((OrganizationRequest) request).getRequestName())) {
        throw new DynamicsCRMException("Empty 'requestName' value on item " + itemNumber, DynamicsCRMErrorType.VALIDATION);
      }
      organizationRequest = (OrganizationRequest) request;

    } else if (request instanceof Map) {
      // A missing key and a null or blank value get separate messages, both VALIDATION errors
      // naming the item index.
      if (!((Map) request).containsKey("requestName")) {
        throw new DynamicsCRMException("Missing 'requestName' key on item " + itemNumber, DynamicsCRMErrorType.VALIDATION);
      }
      Object objRequestName = ((Map) request).get("requestName");
      if (objRequestName == null || StringUtils.isBlank(objRequestName.toString())) {
        throw new DynamicsCRMException("Empty 'requestName' value on item " + itemNumber, DynamicsCRMErrorType.VALIDATION);
      }
      // The request name selects the class Jackson converts the map into, so the map's other keys
      // must match that class's properties.
      organizationRequest =
          (OrganizationRequest) new ObjectMapper().convertValue(request, getRequestOrResponseClass(objRequestName.toString(),
                                                                                                   "Request"));
    }
    return organizationRequest;
  }

  private BulkOperationResult<Map<String, Object>> executeBulkOperation(String requestName, String logicalName,
                                                                        List<Map<String, Object>> attributesList,
                                                                        boolean useSingleTransaction)
      throws IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage {
    OrganizationRequestCollection orgCollection = new OrganizationRequestCollection();
    // Each map is mutated in place by the date conversion, and metadata is fetched separately for
    // each map's own key set.
    for (Map<String, Object> attributes : attributesList) {

      convertDateAttributes(attributes);
      Entity entityObj = new Entity();
      entityObj.setAttributes(populateCollection(attributes, getAttributesRetriever(AttributesFactoryScope.OPERATION)
          .getMetadata(new AttributesContext(logicalName, attributes.keySet()))));
      entityObj.setLogicalName(logicalName);
      // Each record is wrapped as a request named Create or Update with a single Target parameter
      // holding the entity.
      OrganizationRequest orgRequest = createOrganizationRequest(requestName, singletonCollection("Target", entityObj));
      orgCollection.getOrganizationRequests().add(orgRequest);

    }
    OrganizationResponse responseWithMultiple = executeMultipleRequests(orgCollection, useSingleTransaction);
    // Passes the original list so getResults can pair each response with the attribute map that
    // produced it.
    return DynamicsCrmUtils.getResults(responseWithMultiple, attributesList);
  }

  /**
   * wraps the requests into an execute multiple operation
   * 
   * @param orgCollection collections of {@link OrganizationRequest}
   * @param useSingleTransaction signals if wrapping up the execution is needed
   * @return an {@link OrganizationResponse}
   */
  private OrganizationResponse executeMultipleRequests(OrganizationRequestCollection orgCollection,
                                                       boolean useSingleTransaction) {
    String requestName;
    ParameterCollectionBuilder parameterCollectionBuilder = new ParameterCollectionBuilder();
    // A transaction runs all requests as one unit; ReturnResponses asks the service to send back
    // one response per request for getResults to pair.
    if (useSingleTransaction) {
      requestName = "ExecuteTransaction";
      parameterCollectionBuilder.withKeyValue("Requests", orgCollection).withKeyValue("ReturnResponses", true);
    } else {
      requestName = "ExecuteMultiple";
      ExecuteMultipleSettings multipleSettings = new ExecuteMultipleSettings();
      // In the non-transactional path ContinueOnError lets the remaining requests run after one
      // fails, and ReturnResponses returns a response for each request.
      multipleSettings.setContinueOnError(true);
      multipleSettings.setReturnResponses(true);
      parameterCollectionBuilder.withKeyValue("Requests", orgCollection).withKeyValue("Settings", multipleSettings);
    }
    // Both variants go out as a single EXECUTE call whose parameters are the Requests collection
    // and either ReturnResponses or Settings.
    return (OrganizationResponse) EXECUTE.invoke(getConnection().getSoapClient(),
                                                 createOrganizationRequest(requestName, parameterCollectionBuilder.build()));
  }

  private AttributesBaseRetriever getAttributesRetriever(AttributesFactoryScope scope) {
    // A new retriever is created on each call and bound to the connection of this service
    // instance.
    return attributesFactoryManager.getFactory(scope).createAttributeRetriever(getConnection());
  }

  private RelationshipsRetriever getRelationshipsRetriever() {
    // Like the attributes retriever, a fresh relationships retriever is built per call from the
    // current connection.
    return relationshipsFactory.createRelationshipsRetriever(getConnection());
  }
}
