/*
 * Polls the Jira issue search endpoint for issues updated after a start point, optionally filtered
 * by project, issue type, status and priority, and emits each issue as JSON. The constructor
 * passes the superclass expressions for the issues array, each issue's updated timestamp as the
 * watermark, and its id as identity. Each poll, getParameterValues publishes the filter values
 * under fixed names that the jql expression bound in getParameterBinding reads as parameters.*, so
 * both sides must agree on every name.
 */
package com.garletia.connectors.jira.internal.source.sidecar;

import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectors.jira.internal.metadata.sidecar.GetIssueCitizenMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.sidecar.IssueStandardFieldsMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.IssuePriorityValueProvider;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.IssueStatusNameValueProvider;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.IssueTypeValueProvider;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.ProjectValueProvider;
import com.garletia.connectors.jira.internal.operation.sidecar.sampledata.IssueSampleDataProvider;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.sdk.api.annotation.Ignore;
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * Output metadata comes from the standard-fields resolver, and metadata keys come from the issue
 * resolver.
 */
@MediaType("application/json")
@MetadataScope(outputResolver = IssueStandardFieldsMetadataResolver.class, keysResolver = GetIssueCitizenMetadataResolver.class)
@SampleData(IssueSampleDataProvider.class)
@DisplayName("Issue updated with standard fields only")
@Ignore
public class OnUpdatedIssueStandardFieldsCitizenTrigger extends CitizenRestPollingSource {

  private static final String PATH_TEMPLATE = "/rest/api/3/search";
  private static final String ITEMS_EXPRESSION = "#[payload.issues]";
  /**
   * Keyed on the updated time, so an issue edited again after the watermark matches the next
   * query, not only a new issue.
   */
  private static final String WATERMARK_EXPRESSION = "#[item.fields.updated]";
  private static final String IDENTITY_EXPRESSION = "#[item.id]";
  /**
   * Null because the search is a GET and carries every input in its query string.
   */
  private static final String REQUEST_BODY_EXPRESSION = null;

  /**
   * Reaches the query as projectIdOrKey and is inserted into the JQL without quotes, unlike the
   * other three filters.
   */
  @Parameter
  @OfValues(ProjectValueProvider.class)
  @Optional
  @DisplayName("Project")
  String project;

  @Parameter
  @OfValues(IssueTypeValueProvider.class)
  @Optional
  @DisplayName("Issue Type")
  String issueType;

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

  public OnUpdatedIssueStandardFieldsCitizenTrigger() {
    super(ITEMS_EXPRESSION, WATERMARK_EXPRESSION, IDENTITY_EXPRESSION, REQUEST_BODY_EXPRESSION);
  }

  @Override
  protected DataType getWatermarkDataType() {
    // A string, because the jql expression cuts the watermark apart by splitting on 'T' and ':'.
    return DataType.fromType(String.class);
  }

  @Override
  protected String getPathTemplate() {
    return PATH_TEMPLATE;
  }

  @Override
  protected RestRequestBuilder getRequestBuilder(String path) {
    // Sends a GET to the connection's base URI joined with the search path.
    return new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET);
  }

  /**
   * Each filter that is present contributes a fragment such as issuetype='Bug' plus a space and
   * then ' AND ', while a null one contributes a single space; the updated bound and ascending
   * order always end the query. Example: issue type Bug, status Done, no watermark gives
   * status='Done' AND issuetype='Bug' AND updated > '<startDate>' ORDER BY updated ASC, with extra
   * spaces. Fragments always appear in the order status, priority, issuetype, project.
   */
  @Override
  protected RequestParameterBinding getParameterBinding() {
    // Once a watermark exists, the date before 'T' is kept along with the hours and minutes of the
    // time after it, so dateThh:mm:ss.SSS+zone becomes 'date hh:mm'. Seconds are dropped, so
    // issues updated later in the watermark's minute can match again.
    RequestParameterBinding parameterBinding = new RequestParameterBinding();
    // "*all" asks the search to return every field of each issue.
    parameterBinding.addQueryParamBinding("fields", "*all");
    // JQL built from the optional filters; after the first poll it resumes from the watermark, trimmed to minutes
    parameterBinding.addQueryParamBinding("jql",
        "#[%dw 2.0 output application/json var object = { ('status': if (parameters.status != null)  'status=' ++ '\\'' ++ (parameters.status default '') ++ '\\'' ++ ' ' else ' '), ('priority': if (parameters.priority != null)  'priority=' ++ '\\'' ++ (parameters.priority default '') ++ '\\'' ++ ' ' else ' '), ('issuetype': if (parameters.issueType != null)  'issuetype=' ++ '\\'' ++ (parameters.issueType default '') ++ '\\'' ++ ' ' else ' '), ('project': if (parameters.projectIdOrKey != null)   'project=' ++ (parameters.projectIdOrKey default '') ++ ' ' else ' '), } --- if (watermark == null) ( object.status ++ (if (parameters.status != null) ' AND ' else '') ++ object.priority ++ (if (parameters.priority != null) ' AND ' else '') ++ object.issuetype ++ (if (parameters.issueType != null) ' AND ' else '')  ++  object.project ++ (if (parameters.projectIdOrKey != null) ' AND ' else '') ++ 'updated > ' ++ '\\'' ++ parameters.startDate ++ '\\'' ++ ' ORDER BY updated ASC' ) else ( object.status ++ (if (parameters.status != null) ' AND ' else '') ++ object.priority ++ (if (parameters.priority != null) ' AND ' else '') ++ object.issuetype ++ (if (parameters.issueType != null) ' AND ' else '')  ++  object.project ++ (if (parameters.projectIdOrKey != null) ' AND ' else '') ++ 'updated > ' ++ '\\'' ++ (((watermark default '' splitBy('T'))[0]) ++ ' ' ++ ((((watermark default '' splitBy('T'))[1]) splitBy (':'))[0]) ++ ':' ++ ((((watermark default '' splitBy('T'))[1]) splitBy (':'))[1]) as String) ++ '\\'' ++ ' ORDER BY updated ASC' )]");
    return parameterBinding;
  }

  /**
   * The jql expression checks each of these values for null to decide whether its filter and the
   * following ' AND ' appear.
   */
  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    MultiMap<String, TypedValue<?>> parameterValues = new MultiMap<>();
    // Consulted only while no watermark exists, and quoted verbatim into the updated bound.
    parameterValues.put("startDate", RestSdkUtils.getTypedValueOrNull(startDate));
    // The key must stay projectIdOrKey, because that is the name the jql expression reads.
    parameterValues.put("projectIdOrKey", RestSdkUtils.getTypedValueOrNull(project));
    parameterValues.put("status", RestSdkUtils.getTypedValueOrNull(status));
    parameterValues.put("priority", RestSdkUtils.getTypedValueOrNull(priority));
    parameterValues.put("issueType", RestSdkUtils.getTypedValueOrNull(issueType));
    return parameterValues;
  }

  @Override
  protected DataType getRequestBodyDataType() {
    // Declared as a JSON string, even though REQUEST_BODY_EXPRESSION is null for this GET.
    return DataType.JSON_STRING;
  }
}
