/*
 * Polls the Jira issue search endpoint for newly created issues, optionally narrowed by project,
 * issue type, status and priority, and emits each issue as JSON. The constructor gives the
 * superclass expressions that select the issues array from each response, each issue's created
 * timestamp as the watermark, and the issue id as its identity. On every poll getParameterValues
 * publishes the filter values under fixed names, and the jql expression bound in
 * getParameterBinding reads them back as parameters.* by those same names, so a key renamed on one
 * side must be renamed on the other.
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
 * Output metadata comes from the standard-fields resolver, while metadata keys come from the same
 * issue resolver that the custom-fields trigger uses for both roles.
 */
@MediaType("application/json")
@MetadataScope(outputResolver = IssueStandardFieldsMetadataResolver.class, keysResolver = GetIssueCitizenMetadataResolver.class)
@SampleData(IssueSampleDataProvider.class)
@DisplayName("New issue with standard fields only")
@Ignore
public class OnNewIssueStandardFieldsCitizenTrigger extends CitizenRestPollingSource {

  private static final String PATH_TEMPLATE = "/rest/api/3/search";
  /**
   * Each element of the search response's issues array becomes one item for the watermark and
   * identity expressions below.
   */
  private static final String ITEMS_EXPRESSION = "#[payload.issues]";
  /**
   * The created value is handled as a string and is cut down to date, hours and minutes before it
   * bounds the next query.
   */
  private static final String WATERMARK_EXPRESSION = "#[item.fields.created]";
  private static final String IDENTITY_EXPRESSION = "#[item.id]";
  /**
   * Null because the search is a GET and every input travels in the query string.
   */
  private static final String REQUEST_BODY_EXPRESSION = null;

  /**
   * Published to the query under the name projectIdOrKey and inserted into the JQL without quotes,
   * unlike status, priority and issue type.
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

  public OnNewIssueStandardFieldsCitizenTrigger() {
    super(ITEMS_EXPRESSION, WATERMARK_EXPRESSION, IDENTITY_EXPRESSION, REQUEST_BODY_EXPRESSION);
  }

  @Override
  protected DataType getWatermarkDataType() {
    // A string rather than a date type, because the jql expression splits the watermark on 'T' and
    // ':' instead of parsing it.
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
   * Each filter becomes a fragment such as status='Done' plus a space, or a single space when it
   * is null, and ' AND ' follows only the filters that are present; the created bound and
   * ascending order always close the query. Example: status Done, project ABC, no priority or
   * issue type, no watermark gives status='Done' AND project=ABC AND created > '<startDate>' ORDER
   * BY created ASC, padded with extra spaces. With no filters at all, only the created bound
   * remains, after four leading spaces.
   */
  @Override
  protected RequestParameterBinding getParameterBinding() {
    // Once a watermark exists, it is split on 'T': the date part is kept and the time part is
    // split on ':' to keep only hours and minutes. A value shaped dateThh:mm:ss.SSS+zone therefore
    // becomes 'date hh:mm'. Because created > compares against the start of that minute, issues
    // from the watermark's own minute can match again.
    RequestParameterBinding parameterBinding = new RequestParameterBinding();
    // "*all" asks the search to return every field of each issue.
    parameterBinding.addQueryParamBinding("fields", "*all");
    // JQL built from the optional filters; after the first poll it resumes from the watermark, trimmed to minutes
    parameterBinding.addQueryParamBinding("jql",
        "#[%dw 2.0 output application/json var object = { ('status': if (parameters.status != null)  'status=' ++ '\\'' ++ (parameters.status default '') ++ '\\'' ++ ' ' else ' '), ('priority': if (parameters.priority != null)  'priority=' ++ '\\'' ++ (parameters.priority default '') ++ '\\'' ++ ' ' else ' '), ('issuetype': if (parameters.issueType != null)  'issuetype=' ++ '\\'' ++ (parameters.issueType default '') ++ '\\'' ++ ' ' else ' '), ('project': if (parameters.projectIdOrKey != null)   'project=' ++ (parameters.projectIdOrKey default '') ++ ' ' else ' '), } --- if (watermark == null) ( object.status ++ (if (parameters.status != null) ' AND ' else '') ++ object.priority ++ (if (parameters.priority != null) ' AND ' else '') ++ object.issuetype ++ (if (parameters.issueType != null) ' AND ' else '')  ++  object.project ++ (if (parameters.projectIdOrKey != null) ' AND ' else '') ++ 'created > ' ++ '\\'' ++ parameters.startDate ++ '\\'' ++ ' ORDER BY created ASC' ) else ( object.status ++ (if (parameters.status != null) ' AND ' else '') ++ object.priority ++ (if (parameters.priority != null) ' AND ' else '') ++ object.issuetype ++ (if (parameters.issueType != null) ' AND ' else '')  ++  object.project ++ (if (parameters.projectIdOrKey != null) ' AND ' else '') ++ 'created > ' ++ '\\'' ++ (((watermark default '' splitBy('T'))[0]) ++ ' ' ++ ((((watermark default '' splitBy('T'))[1]) splitBy (':'))[0]) ++ ':' ++ ((((watermark default '' splitBy('T'))[1]) splitBy (':'))[1]) as String) ++ '\\'' ++ ' ORDER BY created ASC' )]");
    return parameterBinding;
  }

  /**
   * The jql expression tests each of these values for null to decide whether its filter fragment
   * and ' AND ' appear.
   */
  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    MultiMap<String, TypedValue<?>> parameterValues = new MultiMap<>();
    // Read only while no watermark exists, and then quoted verbatim into the created bound.
    parameterValues.put("startDate", RestSdkUtils.getTypedValueOrNull(startDate));
    // The key must stay projectIdOrKey, because the jql expression reads parameters.projectIdOrKey
    // rather than parameters.project.
    parameterValues.put("projectIdOrKey", RestSdkUtils.getTypedValueOrNull(project));
    parameterValues.put("status", RestSdkUtils.getTypedValueOrNull(status));
    parameterValues.put("priority", RestSdkUtils.getTypedValueOrNull(priority));
    parameterValues.put("issueType", RestSdkUtils.getTypedValueOrNull(issueType));
    return parameterValues;
  }

  @Override
  protected DataType getRequestBodyDataType() {
    // Declared as a JSON string, although REQUEST_BODY_EXPRESSION is null for this GET.
    return DataType.JSON_STRING;
  }
}
