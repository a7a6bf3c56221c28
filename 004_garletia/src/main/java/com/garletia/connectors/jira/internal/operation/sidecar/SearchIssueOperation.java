package com.garletia.connectors.jira.internal.operation.sidecar;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectors.jira.api.metadata.IssueGroup;
import com.garletia.connectors.jira.api.metadata.ValidateQueryEnum;
import com.garletia.connectors.jira.internal.config.JiraConfiguration;
import com.garletia.connectors.jira.internal.metadata.sidecar.GetIssueCitizenMetadataResolver;
import com.garletia.connectors.jira.internal.operation.GetRestApi3SearchPaginatedOperation;
import com.garletia.connectors.jira.internal.operation.sidecar.sampledata.IssueSampleDataProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.Ignore;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * This class represents an extension operation, which handles the requests of searching issues by citizen users.
 */
public class SearchIssueOperation extends BaseRestOperation {

  /**
   * Searches for issues with strict JQL query.
   *
   * @param config                  The connector configuration.
   * @param issueGroup              Provider for {@link IssueGroup} config parameters.
   * @param summary                 Brief summary of the issue.
   * @param description             Issue description.
   * @param parameters              The request parameters.
   * @param overrides               The configuration parameters for this operation.
   * @param streamingHelper         The streaming helper.
   * @return A pagination provider that emits the entities response when the requested page is ready to consume.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Search issues")
  @Summary("Checks whether one or more issues would be returned by one or more JQL queries.")
  @OutputResolver(output = GetIssueCitizenMetadataResolver.class)
  @SampleData(IssueSampleDataProvider.class)
  @Ignore
  public PagingProvider<RestConnection, TypedValue<String>> searchIssuesCitizen(
      @Config JiraConfiguration config,
      @MetadataKeyId(GetIssueCitizenMetadataResolver.class) @ParameterGroup(name = "Issue Group") IssueGroup issueGroup,
      @DisplayName("Summary") @Summary("A brief one-line summary of the issue.") String summary,
      @Optional @DisplayName("Description") @Summary("A detailed description of the issue.") String description,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper) {
    // The delegate is created per call with plain new, so nothing the runtime injects into this
    // class reaches it unless copied over below.
    GetRestApi3SearchPaginatedOperation getRestApi3SearchPaginatedOperation = new GetRestApi3SearchPaginatedOperation();

    // the delegate operation is not managed by the runtime, so its ExpressionLanguage is set via reflection
    try {
      // The field is looked up on the delegate's own class only, since getDeclaredField does not
      // search superclasses; renaming or moving that field makes this throw NoSuchFieldException.
      Field f = getRestApi3SearchPaginatedOperation.getClass().getDeclaredField("expressionLanguage");
      // Needed because the field is not public; without it Field.set throws
      // IllegalAccessException.
      f.setAccessible(true);
      f.set(getRestApi3SearchPaginatedOperation, this.expressionLanguage);

      // Fixed paging: start at 0, 50 results per page, STRICT query validation, all fields
      // requested through the single entry "*all", and an empty expand list.
      return getRestApi3SearchPaginatedOperation
          .getRestApi3SearchPaginated(config,
                                      createJQL(issueGroup.getProject(), summary, description),
                                      0,
                                      50,
                                      ValidateQueryEnum.STRICT,
                                      Collections.singletonList("*all"),
                                      null,
                                      new ArrayList<String>(),
                                      false,
                                      parameters,
                                      overrides,
                                      streamingHelper);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // Reflection failures are wrapped unchecked so the operation signature stays free of checked
      // exceptions.
      throw new MuleRuntimeException(e);
    }
  }

  /**
   * Injected by the runtime into this operation and then handed to the delegate above; it is still
   * null if this class is built outside the runtime.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Every value passes through quoteJql before being spliced in. Example: project ABC and summary
   * login give project="ABC" and summary ~ "login".
   */
  private String createJQL(String project, String summary, String description) {
    String jql = String.format("project=%s and summary ~ %s", quoteJql(project), quoteJql(summary));
    // An empty or null description adds no text clause, so the search is then only by project and
    // summary.
    if (StringUtils.isEmpty(description)) {
      return jql;
    } else {
      return jql + String.format(" and text ~ %s", quoteJql(description));
    }
  }

  // wraps a value in a JQL string literal so it cannot alter the query
  private String quoteJql(String value) {
    // Null stays null, so a null project or summary is formatted by String.format as the bare word
    // null in the query.
    if (value == null) {
      return null;
    }
    // Backslashes are doubled before quotes are escaped; the other order would double the
    // backslash added in front of each quote. Example: a"b becomes "a\"b".
    return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
  }

}
