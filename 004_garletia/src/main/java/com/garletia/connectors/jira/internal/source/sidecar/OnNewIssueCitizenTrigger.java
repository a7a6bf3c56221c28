/*
 * Polls the Jira search endpoint for new issues, optionally filtered by status, priority, issue
 * type and project. It emits each entry of `payload.issues` and tracks progress through the
 * issue's `created` field, identifying issues by their `id`. A JQL query is rebuilt for every poll
 * from the parameter values. With no watermark, the query uses the base class's `startDate`;
 * otherwise it uses the last watermark, truncated to minutes.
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

@MediaType(value = "application/json")
@MetadataScope(outputResolver = GetIssueCitizenMetadataResolver.class, keysResolver = GetIssueCitizenMetadataResolver.class)
@SampleData(value = IssueSampleDataProvider.class)
@DisplayName("New issue with custom fields")
@Ignore
public class OnNewIssueCitizenTrigger extends CitizenRestPollingSource {

  /**
   * Jira search endpoint; it has no URI placeholders, so path building returns it unchanged.
   */
  private static final String PATH_TEMPLATE = "/rest/api/3/search";
  private static final String ITEMS_EXPRESSION = "#[payload.issues]";
  /**
   * Each item's `created` field becomes the watermark, so later polls ask only for issues created
   * after the newest one seen.
   */
  private static final String WATERMARK_EXPRESSION = "#[item.fields.created]";
  private static final String IDENTITY_EXPRESSION = "#[item.id]";

  /**
   * Null, so the base class sets no request body.
   */
  private static final String REQUEST_BODY_EXPRESSION = null;

  /**
   * Acts as the metadata key and supplies the project and issue type used in the JQL filter.
   */
  @MetadataKeyId
  @ParameterGroup(name = "Issue Group")
  IssueGroup issueGroup;

  @Parameter
  @org.mule.runtime.extension.api.annotation.param.display.DisplayName("Status")
  @Summary("Status of issue")
  @Optional
  @OfValues(IssueStatusNameValueProvider.class)
  String status;

  @Parameter
  @org.mule.runtime.extension.api.annotation.param.display.DisplayName("Priority")
  @Summary("Issue priority")
  @Optional
  @OfValues(IssuePriorityValueProvider.class)
  String priority;


  public OnNewIssueCitizenTrigger() {
    super(ITEMS_EXPRESSION, WATERMARK_EXPRESSION, IDENTITY_EXPRESSION, REQUEST_BODY_EXPRESSION);
  }

  /**
   * The watermark is kept as a String, taken straight from the issue's `created` text.
   */
  @Override
  protected DataType getWatermarkDataType() {
    return DataType.fromType(String.class);
  }

  @Override
  protected String getPathTemplate() {
    return PATH_TEMPLATE;
  }

  @Override
  protected RestRequestBuilder getRequestBuilder(String path) {
    // Search is a GET against the connection's base URI; `connection` must already be open from
    // `doStart`.
    return new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET);
  }

  @Override
  protected RequestParameterBinding getParameterBinding() {
    RequestParameterBinding parameterBinding = new RequestParameterBinding();
    // `*all` is a literal and not an expression, so it is sent as-is and skipped during
    // validation.
    parameterBinding.addQueryParamBinding("fields", "*all");
    // Each filter that is set contributes `field='value' ` plus ` AND `, and an unset filter
    // contributes one space. For example, with only status `Done` and no watermark, this yields
    // `status='Done'  AND ` followed by spaces and `created > '<startDate>' ORDER BY created ASC`.
    // With a watermark, it is split at `T`, and the date part is joined with the first two
    // colon-separated time fields, keeping hours and minutes and dropping the rest. The project
    // value is not quoted.
    parameterBinding.addQueryParamBinding("jql", "#[%dw 2.0 " +
        "output application/json " +
        "var object = { " +
        "('status': if (parameters.status != null)  'status=' ++ '\\'' ++ (parameters.status default '') ++ '\\'' ++ ' ' else ' '), "
        +
        "('priority': if (parameters.priority != null)  'priority=' ++ '\\'' ++ (parameters.priority default '') ++ '\\'' ++ ' ' else ' '), " +
        "('issuetype': if (parameters.issueType != null)  'issuetype=' ++ '\\'' ++ (parameters.issueType default '') ++ '\\'' ++ ' ' else ' '), "
        +
        "('project': if (parameters.projectIdOrKey != null)   'project=' ++ (parameters.projectIdOrKey default '') ++ ' ' else ' '), }"
        +
        " --- " +
        "if (watermark == null) ( " +
        "object.status ++ (if (parameters.status != null) ' AND ' else '') ++ " +
        "object.priority ++ (if (parameters.priority != null) ' AND ' else '') ++ " +
        "object.issuetype ++ (if (parameters.issueType != null) ' AND ' else '')  ++ " +
        " object.project ++ (if (parameters.projectIdOrKey != null) ' AND ' else '') ++ " +
        "'created > ' ++ '\\'' ++ parameters.startDate ++ '\\'' ++ ' ORDER BY created ASC' " +
        ") else ( " +
        "object.status ++ (if (parameters.status != null) ' AND ' else '') ++ " +
        "object.priority ++ (if (parameters.priority != null) ' AND ' else '') ++ " +
        "object.issuetype ++ (if (parameters.issueType != null) ' AND ' else '')  ++ " +
        " object.project ++ (if (parameters.projectIdOrKey != null) ' AND ' else '') ++ " +
        "'created > ' ++ '\\'' ++ " +
        "(((watermark default '' splitBy('T'))[0]) ++ ' ' ++ " +
        "((((watermark default '' splitBy('T'))[1]) splitBy (':'))[0]) ++ ':' ++ " +
        "((((watermark default '' splitBy('T'))[1]) splitBy (':'))[1]) as String) " +
        "++ '\\'' ++ ' ORDER BY created ASC' )]");
    return parameterBinding;
  }

  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    // Keys match the `parameters.*` names used in the JQL expression; each value is wrapped with
    // `getTypedValueOrNull`, so an unset filter reaches the expression as null and takes the
    // `else` branches.
    MultiMap<String, TypedValue<?>> parameterValues = new MultiMap<>();
    // `poll` fills `startDate` before it builds the request, so the first query already has a
    // lower bound.
    parameterValues.put("startDate", RestSdkUtils.getTypedValueOrNull(startDate));
    parameterValues.put("projectIdOrKey", RestSdkUtils.getTypedValueOrNull(issueGroup.getProject()));
    parameterValues.put("status", RestSdkUtils.getTypedValueOrNull(status));
    parameterValues.put("priority", RestSdkUtils.getTypedValueOrNull(priority));
    parameterValues.put("issueType", RestSdkUtils.getTypedValueOrNull(issueGroup.getIssueType()));

    return parameterValues;
  }

  @Override
  protected DataType getRequestBodyDataType() {
    // Matches the base default; it matters only when a body expression is set, and this trigger
    // sets none.
    return DataType.JSON_STRING;
  }


}
