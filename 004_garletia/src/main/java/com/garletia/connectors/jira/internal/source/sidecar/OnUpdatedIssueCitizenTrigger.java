/*
 * Polls the Jira issue search endpoint for issues updated after a start point and emits each as
 * JSON. Project and issue type come from the issueGroup metadata key, and status and priority are
 * optional filters. The constructor gives the superclass expressions that select the issues array,
 * each issue's updated timestamp as the watermark, and the issue id as identity. On each poll
 * getParameterValues publishes the values as parameters.*, which the jql expression in
 * getParameterBinding reads by the same names.
 */
package com.garletia.connectors.jira.internal.source.sidecar;

import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectors.jira.api.metadata.IssueGroup;
import com.garletia.connectors.jira.internal.metadata.sidecar.GetIssueCitizenMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.IssuePriorityValueProvider;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.IssueStatusNameValueProvider;
import com.garletia.connectors.jira.internal.operation.sidecar.sampledata.IssueSampleDataProvider;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.sdk.api.annotation.Ignore;
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * One resolver supplies both metadata keys and output metadata, and issueGroup is the key, so the
 * output type is resolved for the chosen group.
 */
@MediaType("application/json")
@MetadataScope(outputResolver = GetIssueCitizenMetadataResolver.class, keysResolver = GetIssueCitizenMetadataResolver.class)
@SampleData(IssueSampleDataProvider.class)
@DisplayName("Issue updated with custom fields")
@Ignore
public class OnUpdatedIssueCitizenTrigger extends CitizenRestPollingSource {

  private static final String PATH_TEMPLATE = "/rest/api/3/search";
  private static final String ITEMS_EXPRESSION = "#[payload.issues]";
  /**
   * Because the watermark is the updated time, an issue edited again after the watermark matches
   * the next query again, not only a new one.
   */
  private static final String WATERMARK_EXPRESSION = "#[item.fields.updated]";
  private static final String IDENTITY_EXPRESSION = "#[item.id]";
  /**
   * Null because the search is a GET with all inputs in the query string.
   */
  private static final String REQUEST_BODY_EXPRESSION = null;

  /**
   * Read on every poll in getParameterValues, which publishes its project as projectIdOrKey and
   * its issue type as issueType.
   */
  @MetadataKeyId
  @ParameterGroup(name = "Issue Group")
  IssueGroup issueGroup;

  @Parameter
  @DisplayName("Status")
  @Summary("Status of issue")
  @Optional
  @OfValues(IssueStatusNameValueProvider.class)
  String status;

  @Parameter
  @DisplayName("Priority")
  @Summary("Issue priority")
  @Optional
  @OfValues(IssuePriorityValueProvider.class)
  String priority;

  public OnUpdatedIssueCitizenTrigger() {
    super(ITEMS_EXPRESSION, WATERMARK_EXPRESSION, IDENTITY_EXPRESSION, REQUEST_BODY_EXPRESSION);
  }

  @Override
  protected DataType getWatermarkDataType() {
    // Kept as a string because the jql expression splits the watermark text on 'T' and ':'.
    return DataType.fromType(String.class);
  }

  @Override
  protected String getPathTemplate() {
    return PATH_TEMPLATE;
  }

  @Override
  protected RestRequestBuilder getRequestBuilder(String path) {
    return new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET);
  }

  /**
   * Each present filter adds a fragment such as priority='High' plus a space, followed by ' AND ',
   * and an absent one adds a single space; the updated bound and ascending order always end the
   * query. Example: priority High, project ABC, nothing else, no watermark gives priority='High'
   * AND project=ABC AND updated > '<startDate>' ORDER BY updated ASC, with extra spaces between
   * terms.
   */
  @Override
  protected RequestParameterBinding getParameterBinding() {
    // Once a watermark exists, its text is split on 'T' and then on ':' to keep only the date,
    // hours and minutes, so dateThh:mm:ss.SSS+zone becomes 'date hh:mm'. Issues updated later in
    // that same minute can therefore match again.
    RequestParameterBinding parameterBinding = new RequestParameterBinding();
    // "*all" requests every field of each issue, which the custom-fields output relies on
    // receiving.
    parameterBinding.addQueryParamBinding("fields", "*all");
    // JQL built from the optional filters; after the first poll it resumes from the watermark, trimmed to minutes
    parameterBinding.addQueryParamBinding("jql",
        "#[%dw 2.0 output application/json var object = { ('status': if (parameters.status != null)  'status=' ++ '\\'' ++ (parameters.status default '') ++ '\\'' ++ ' ' else ' '), ('priority': if (parameters.priority != null)  'priority=' ++ '\\'' ++ (parameters.priority default '') ++ '\\'' ++ ' ' else ' '), ('issuetype': if (parameters.issueType != null)  'issuetype=' ++ '\\'' ++ (parameters.issueType default '') ++ '\\'' ++ ' ' else ' '), ('project': if (parameters.projectIdOrKey != null)   'project=' ++ (parameters.projectIdOrKey default '') ++ ' ' else ' '), } --- if (watermark == null) ( object.status ++ (if (parameters.status != null) ' AND ' else '') ++ object.priority ++ (if (parameters.priority != null) ' AND ' else '') ++ object.issuetype ++ (if (parameters.issueType != null) ' AND ' else '')  ++  object.project ++ (if (parameters.projectIdOrKey != null) ' AND ' else '') ++ 'updated > ' ++ '\\'' ++ parameters.startDate ++ '\\'' ++ ' ORDER BY updated ASC' ) else ( object.status ++ (if (parameters.status != null) ' AND ' else '') ++ object.priority ++ (if (parameters.priority != null) ' AND ' else '') ++ object.issuetype ++ (if (parameters.issueType != null) ' AND ' else '')  ++  object.project ++ (if (parameters.projectIdOrKey != null) ' AND ' else '') ++ 'updated > ' ++ '\\'' ++ (((watermark default '' splitBy('T'))[0]) ++ ' ' ++ ((((watermark default '' splitBy('T'))[1]) splitBy (':'))[0]) ++ ':' ++ ((((watermark default '' splitBy('T'))[1]) splitBy (':'))[1]) as String) ++ '\\'' ++ ' ORDER BY updated ASC' )]");
    return parameterBinding;
  }

  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    MultiMap<String, TypedValue<?>> parameterValues = new MultiMap<>();
    // Used only on the first poll, before any watermark exists, and quoted verbatim into the
    // updated bound.
    parameterValues.put("startDate", RestSdkUtils.getTypedValueOrNull(startDate));
    // issueGroup is dereferenced directly here, and its project is inserted into the JQL unquoted,
    // under the key the expression reads.
    parameterValues.put("projectIdOrKey", RestSdkUtils.getTypedValueOrNull(issueGroup.getProject()));
    parameterValues.put("status", RestSdkUtils.getTypedValueOrNull(status));
    parameterValues.put("priority", RestSdkUtils.getTypedValueOrNull(priority));
    // Published under issueType to match parameters.issueType in the jql expression; a null issue
    // type drops the issuetype filter.
    parameterValues.put("issueType", RestSdkUtils.getTypedValueOrNull(issueGroup.getIssueType()));
    return parameterValues;
  }

  @Override
  protected DataType getRequestBodyDataType() {
    // Declared as a JSON string, while REQUEST_BODY_EXPRESSION stays null for this GET.
    return DataType.JSON_STRING;
  }
}
