/*
 * Polls Dynamics CRM for one entity type and hands each record to the Mule poll context, with
 * subclasses choosing the watermark attribute and the poll entry point. doStart must run first: it
 * opens the connection used by every request and sets actualDate, the lower time bound. Each poll
 * runs retrieveEntities, which builds a query through createQuery (which reads the readable
 * attributes via getFields), fetches pages of 50 and emits each record with its watermark and id.
 * A watermark held by the poll context replaces actualDate on the next poll, so each poll asks
 * only for records with a later timestamp.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.source;

import com.garletia.connectors.microsoft.dynamics.crm.internal.config.DynamicsCRMConfig;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.DynamicsCRMConnection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.query.DynamicsCRMQueryTranslator;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.system_collections.KeyValuePairOfstringanyType;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.ParameterCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.AttributeMetadata;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.EntityFilters;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.EntityMetadata;
import com.garletia.connectors.microsoft.dynamics.crm.internal.service.DynamicsCRMService;
import com.garletia.connectors.microsoft.dynamics.crm.internal.service.DynamicsCRMServiceImpl;
import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.DynamicsCrmUtils;
import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.ParameterCollectionBuilder;

import java.io.Serializable;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.dsql.Direction;
import org.mule.runtime.extension.api.dsql.EntityType;
import org.mule.runtime.extension.api.dsql.Field;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.source.PollContext;
import org.mule.runtime.extension.api.runtime.source.PollingSource;
import org.mule.runtime.extension.api.runtime.source.SourceCallbackContext;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract class for NewObject, ModifiedObject and DeletedObject which merges common methods for all of them into one.
 */
public abstract class AbstractObjectTrigger extends PollingSource<Map<String, Object>, Serializable> {

  private static final Logger logger = LoggerFactory.getLogger(AbstractObjectTrigger.class);
  /**
   * Second-precision UTC pattern with a literal Z; both the start time in doStart and each
   * record's watermark string pass through it, so a watermark value in any other shape fails to
   * parse.
   */
  private static final DateTimeFormatter MULE_DATETIME_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);

  @Parameter
  @Optional
  @Summary("Required date format is 'yyyy-MM-dd'T'HH:mm:ss'Z'")
  protected String since;

  /**
   * Lower bound for the watermark comparison in queries; set from since or the current time at
   * start, then overwritten by the poll context's watermark whenever one exists.
   */
  protected DateTime actualDate;

  @Config
  protected DynamicsCRMConfig config;

  @Connection
  protected ConnectionProvider<DynamicsCRMConnection> connectionProvider;

  /**
   * Opened in doStart and released in doStop; every metadata request and page fetch uses it.
   */
  protected DynamicsCRMConnection connection;

  protected void doStart() throws MuleException {
    this.connection = connectionProvider.connect();

    // A null or empty since means polling starts from the current moment.
    if (since != null && !since.isEmpty()) {
      actualDate = DateTime.parse(since);
    } else {
      // Formatting the current UTC time through the pattern drops fractional seconds before Joda
      // parses it back, so the bound is in whole seconds.
      actualDate = DateTime.parse(LocalDateTime.now(Clock.systemUTC()).format(MULE_DATETIME_FORMAT));
    }

  }

  protected void doStop() {
    connectionProvider.disconnect(connection);
  }

  protected abstract String getWatermarkField();

  /**
   * Reads the record's watermark attribute as a string and parses it with the second-precision
   * pattern; String.valueOf turns a missing value into "null", which does not parse.
   */
  protected Serializable extractWatermark(Map<String, Object> entity) {
    return LocalDateTime.parse(String.valueOf(entity.get(getWatermarkField())), MULE_DATETIME_FORMAT);
  }

  protected Result<Map<String, Object>, Serializable> toResult(Map<String, Object> entity) {
    return Result.<Map<String, Object>, Serializable>builder()
            .output(entity).build();
  }

  /**
   * The following method is used for gathering all attributes of the fieldType passed to it
   *
   * @param fieldType type of entity in Dynamics CRM
   * @return List of Fields
   */
  protected List<Field> getFields(String fieldType) {
    List<Field> fields = new ArrayList<>();
    EntityFilters filters = new EntityFilters();
    filters.getValues().add("Attributes");
    // Asks RetrieveEntity for the attribute metadata of the entity named by LogicalName, with
    // RetrieveAsIfPublished set.
    ParameterCollection reqParams = new ParameterCollectionBuilder()
            .withKeyValue("EntityFilters", filters)
            .withKeyValue("MetadataId", createEmptyGuid())
            .withKeyValue("LogicalName", fieldType)
            .withKeyValue("RetrieveAsIfPublished", true)
            .build();
    OrganizationResponse response = null;
    try {
      response = connection.getSoapClient().execute(DynamicsCrmUtils
              .createOrganizationRequest("RetrieveEntity", reqParams));
    } catch (IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage e) {
      // A service fault is logged and not rethrown, so execution goes on to the assertion and
      // response handling below.
      logger.error(e.getMessage(), e);
    }
    assert response != null;
    // The first result pair is taken to hold the EntityMetadata; the cast fails if the service
    // returns anything else in that position.
    EntityMetadata metadata = (EntityMetadata) ((KeyValuePairOfstringanyType) response.getResults().getKeyValuePairOfstringanyTypes().get(0)).getValue();
    List<AttributeMetadata> listOfAttributes = metadata.getAttributes().getAttributeMetadatas();
    listOfAttributes.forEach(attributeMetadata -> {
      // Only attributes readable through the service become query fields; each Field pairs the
      // attribute's logical name with its entity's logical name.
      if (attributeMetadata.getIsValidForRead()) {
        fields.add(new Field(attributeMetadata.getLogicalName(), attributeMetadata.getEntityLogicalName()));
      }
    });
    return fields;
  }


  /**
   * The following method is used for creating a query in Dynamics CRM.
   * The end result will include all available attributes from fieldType passed to it.
   * The results from the query are limited by optional watermark and fieldType
   *
   * @param pollContext {@link PollContext}
   * @param fieldType   type of entity in Dynamics CRM
   * @return query as a string
   */
  protected String createQuery(PollContext<Map<String, Object>, Serializable> pollContext, String fieldType) {
    java.util.Optional<Serializable> watermarkValue = pollContext.getWatermark();
    // A held watermark is the LocalDateTime built by extractWatermark; its string form is reparsed
    // as a UTC Joda DateTime and replaces the bound used below.
    watermarkValue.ifPresent(serializable -> actualDate = new DateTime(String.valueOf(serializable), DateTimeZone.UTC));
    DynamicsCRMQueryTranslator translator = new DynamicsCRMQueryTranslator();
    List<Field> fields = getFields(fieldType);
    Field watermarkAsField = new Field(getWatermarkField(), fieldType);
    // get() throws NoSuchElementException when the entity has no readable attribute named like the
    // watermark field, so polling such a type fails here.
    Field compareField = fields.stream()
            .filter(field -> field.getName().equals(getWatermarkField()))
            .findFirst()
            .get();
    EntityType entityType = new EntityType(fieldType);
    // The translator calls run in this order: begin, entity type, selected fields, the
    // greater-than-bound filter, then an ascending sort on the watermark so records arrive oldest
    // first.
    translator.translateBeginExpression();
    translator.translateTypes(entityType);
    translator.translateFields(fields);
    translator.translateComparison("gt", compareField, String.valueOf(actualDate));
    translator.translateOrderByFields(Arrays.asList(watermarkAsField), Direction.ASC);
    return translator.getTranslation();
  }

  /**
   * The following method fetches objectTypeCode of entity described by logicalName
   *
   * @param logicalName Name of entity in Dynamics CRM
   * @return Type code which Dynamics CRM uses to distinguish different entity types
   */
  String getEntityTypeCode(String logicalName) {
    // Same RetrieveEntity request as getFields but with the Entity filter, so entity-level
    // metadata including the ObjectTypeCode comes back; DeletedObject uses the code to filter
    // audit rows.
    EntityFilters filters = new EntityFilters();
    filters.getValues().add("Entity");
    ParameterCollection reqParams = new ParameterCollectionBuilder()
            .withKeyValue("EntityFilters", filters)
            .withKeyValue("MetadataId", createEmptyGuid())
            .withKeyValue("LogicalName", logicalName)
            .withKeyValue("RetrieveAsIfPublished", true)
            .build();
    OrganizationResponse response = null;
    try {
      response = connection.getSoapClient().execute(DynamicsCrmUtils
              .createOrganizationRequest("RetrieveEntity", reqParams));
    } catch (IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage e) {
      logger.error(e.getMessage(), e);
    }
    assert response != null;
    EntityMetadata metadata = (EntityMetadata) ((KeyValuePairOfstringanyType) response.getResults().getKeyValuePairOfstringanyTypes().get(0)).getValue();
    // String.valueOf turns a null code into the text "null".
    return String.valueOf(metadata.getObjectTypeCode());
  }

  /**
   * The following method is used for retrieving data from Dynamics CRM.
   * The results from the query are limited by created query and optional watermark
   * For every entity there is watermark set which saves status of current entity.
   *
   * @param pollContext {@link PollContext}
   * @param fieldType   type of entity in Dynamics CRM
   */
  protected void retrieveEntities(PollContext<Map<String, Object>, Serializable> pollContext, String fieldType) {
    String query = createQuery(pollContext, fieldType);
    DynamicsCRMService service = new DynamicsCRMServiceImpl(config, connection);
    // Page size; the loop below also advances its counter by this amount per page.
    int itemsPerPage = 50;
    PagingProvider<DynamicsCRMConnection, Map<String, Object>> pagingDelegate = service.retrieveMultipleByQuery(query, itemsPerPage, -1);
    int totalResults = 0;
    // The counter counts page slots, not records: with 120 total results the loop fetches at 0, 50
    // and 100, three pages, and stops at 150. The total is requested again on each pass.
    while (totalResults < pagingDelegate.getTotalResults(connection).get()) {
      pagingDelegate.getPage(connection)
              .forEach(entity -> pollContext.accept(item -> item.setResult(toResult(entity))
                      .setWatermark(extractWatermark(entity))
                      .setId(getId(entity, fieldType))));
      totalResults += itemsPerPage;
    }
  }

  protected String getId(Map<String, Object> entity, String fieldType) {
    // The id key is the entity type plus "id", e.g. "account" gives "accountid"; the cast expects
    // the value to be a String.
    return (String) entity.get(fieldType + "id");
  }

  /**
   * Nothing is done when the poll context rejects an item.
   */
  @Override
  public void onRejectedItem(Result<Map<String, Object>, Serializable> result, SourceCallbackContext sourceCallbackContext) {
  }

  /**
   * Builds the Guid sent as MetadataId in both RetrieveEntity requests.
   */
  private Guid createEmptyGuid() {
    Guid guid = new Guid();
    guid.setValue("00000000-0000-0000-0000-000000000000");
    return guid;
  }
}
