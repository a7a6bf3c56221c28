package com.garletia.connectors.jira.internal.source;

import static com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils.getTypedValueOrNull;
import static org.mule.runtime.extension.api.annotation.param.MediaType.APPLICATION_JSON;
import static org.mule.runtime.http.api.HttpConstants.Method.GET;

import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.api.source.RestPollingSource;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.OnUpdatedIssueTriggerOutputMetadataResolver;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

@MediaType(APPLICATION_JSON)
@MetadataScope(outputResolver = OnUpdatedIssueTriggerOutputMetadataResolver.class)
public class OnUpdatedIssueTrigger extends RestPollingSource {

  private static final String PATH_TEMPLATE = "/rest/api/3/search";

  private static final String ITEMS_EXPRESSION = "#[payload.issues]";

  /**
   * The updated timestamp is the watermark, so an issue edited again later is seen again with a
   * newer value.
   */
  private static final String WATERMARK_EXPRESSION = "#[item.fields.updated]";

  /**
   * Issue id is the per-item identity, so repeated updates of one issue share it.
   */
  private static final String IDENTITY_EXPRESSION = "#[item.id]";

  /**
   * There is no request body, because the search is a GET with only query parameters.
   */
  private static final String REQUEST_BODY_EXPRESSION = null;

  /**
   * Date in format yyyy-mm-dd
   */
  @Parameter
  @DisplayName("Start Date")
  @Summary("Date when the issue was updated. The format of date yyyy-mm-dd")
  String startDate;
  /**
   * Id or key of a Jira project
   */
  @Parameter
  @DisplayName("Project Id or Key")
  @Summary("The project ID or project key (case sensitive).")
  @Optional
  String projectIdOrKey;
  /**
   * Status of an issue
   */
  @Parameter
  @DisplayName("Status")
  @Summary("Status of issue")
  @Optional
  String status;
  /**
   * Priority of an issue
   */
  @Parameter
  @DisplayName("Priority")
  @Summary("Issue priority")
  @Optional
  String priority;

  /**
   * Type of an issue
   */
  @Parameter
  @DisplayName("Issue Type")
  @Summary("issue Type")
  @Optional
  String issueType;

  public OnUpdatedIssueTrigger() {
    super(ITEMS_EXPRESSION, WATERMARK_EXPRESSION, IDENTITY_EXPRESSION, REQUEST_BODY_EXPRESSION);
  }

  /**
   * Gets the appropriate Data type of the {@code watermark}.
   *
   * @return the {@link DataType} of the watermark
   */
  @Override
  protected DataType getWatermarkDataType() {
    // The watermark stays a string because the JQL slices it as text.
    return DataType.fromType(String.class);
  }

  /**
   * Builds the path that must be used for this source. Allows the usage of templates.
   *
   * @return the templated path
   */
  @Override
  protected String getPathTemplate() {
    return PATH_TEMPLATE;
  }

  /**
   * Builds the {@link RestRequestBuilder} to be used on this source.
   *
   * @return the {@link RestRequestBuilder} to be used
   */
  @Override
  protected RestRequestBuilder getRequestBuilder(String path) {
    return new RestRequestBuilder(connection.getBaseUri(), path, GET);
  }

  /**
   * Builds the {@link RequestParameterBinding} to be used on this source.
   *
   * @return the {@link RequestParameterBinding}
   */
  @Override
  protected RequestParameterBinding getParameterBinding() {
    RequestParameterBinding parameterBinding = new RequestParameterBinding();
    // The JQL matches OnNewIssueTrigger except that it uses updated in place of created. Each set
    // optional filter adds "name=value " and " AND ". An unset filter adds a space only. Only
    // status and priority are quoted.
    parameterBinding.addQueryParamBinding("jql", "#[%dw 2.0 output application/json var object = { ('status': if (parameters.status != null)  'status=' ++ '\\'' ++ (parameters.status default '') ++ '\\'' ++ ' ' else ' '), ('priority': if (parameters.priority != null)  'priority=' ++ '\\'' ++ (parameters.priority default '') ++ '\\'' ++ ' ' else ' '), ('issuetype': if (parameters.issueType != null)  'issuetype=' ++ (parameters.issueType default '') ++ ' ' else ' '), ('project': if (parameters.projectIdOrKey != null)   'project=' ++ (parameters.projectIdOrKey default '') ++ ' ' else ' '), } --- if (watermark == null) ( object.status ++ (if (parameters.status != null) ' AND ' else '') ++ object.priority ++ (if (parameters.priority != null) ' AND ' else '') ++ object.issuetype ++ (if (parameters.issueType != null) ' AND ' else '')  ++  object.project ++ (if (parameters.projectIdOrKey != null) ' AND ' else '') ++ 'updated > ' ++ '\\'' ++ parameters.startDate ++ '\\'' ++ ' ORDER BY updated ASC' ) else ( object.status ++ (if (parameters.status != null) ' AND ' else '') ++ object.priority ++ (if (parameters.priority != null) ' AND ' else '') ++ object.issuetype ++ (if (parameters.issueType != null) ' AND ' else '')  ++  object.project ++ (if (parameters.projectIdOrKey != null) ' AND ' else '') ++ 'updated > ' ++ '\\'' ++ (((watermark default '' splitBy('T'))[0]) ++ ' ' ++ ((((watermark default '' splitBy('T'))[1]) splitBy (':'))[0]) ++ ':' ++ ((((watermark default '' splitBy('T'))[1]) splitBy (':'))[1]) as String) ++ '\\'' ++ ' ORDER BY updated ASC' )]");
    return parameterBinding;
  }

  /**
   * @return the paramterized set of typed values that must be binded on the {@link RequestParameterBinding}.
   */
  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    // The keys must equal the parameters.* names used in the JQL. A null value leaves that filter
    // out.
    MultiMap<String, TypedValue<?>> parameterValues = new MultiMap<>();
    // startDate is required, and it is the bound for the first query only.
    parameterValues.put("startDate", getTypedValueOrNull(startDate));
    parameterValues.put("projectIdOrKey", getTypedValueOrNull(projectIdOrKey));
    parameterValues.put("status", getTypedValueOrNull(status));
    parameterValues.put("priority", getTypedValueOrNull(priority));
    parameterValues.put("issueType", getTypedValueOrNull(issueType));

    return parameterValues;
  }



  /**
   * @return the mime type of the {@code REQUEST_BODY_EXPRESSION} result.
   */
  @Override
  protected DataType getRequestBodyDataType() {
    return DataType.JSON_STRING;
  }
}
