package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.paging.OffsetPagingProvider;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.api.metadata.ActionEnum;
import com.garletia.connectors.jira.api.metadata.GetRestApi3ProjectSearchOperationOrderByEnum;
import com.garletia.connectors.jira.api.metadata.StatusesEnum;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ProjectSearchPagingMetadataResolver;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
public class GetRestApi3ProjectSearchOperation extends BaseRestOperation {

  /**
   * MULTIMAP is the format used for the list parameters below. A list such as `status` is added as
   * several values under one name.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Injected by the runtime and handed to the paging provider, which uses it to evaluate the item
   * expression against each page.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Returns a [paginated](#pagination) list of projects visible to the user.
   * <p>
   * This operation can be accessed anonymously.
   *
   * @param startAt The index of the first item to return in a page of results (page offset).
   * @param maxResults The maximum number of items to return per page.
   * @param orderBy [Order](#ordering) the results by a field.
   *        <p>
   *        * `category` Sorts by project category.
   * @param query Filter the results using a literal string. Projects with a matching `key` or `name` are returned (case
   *        insensitive).
   * @param typeKey Orders results by the project type.
   * @param categoryId The ID of the project''s category.
   * @param action Filter results by projects for which the user can perform this action, e.g. `view` the project.
   * @param expand Use [expand](#expansion) to include additional information in the response. This parameter accepts a
   *        comma-separated list.
   * @param statuses EXPERIMENTAL. Filter results by project status:
   *        <p>
   *        * `live` Search live projects.
   *        * `archived` Search archived projects.
   * @param properties EXPERIMENTAL. A list of project properties to return for the project. This parameter accepts a
   *        comma-separated list.
   * @param propertyQuery EXPERIMENTAL. A query string used to search properties. The query string cannot be specified using a
   *        JSON object.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Search Projects")
  @Summary("Returns a [paginated](#pagination) list of projects visible to the user.\n\nThis operation can be accessed anonymously.")
  @OutputResolver(output = GetRestApi3ProjectSearchPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getRestApi3ProjectSearch(
                                                                                     @Config RestConfiguration config,
                                                                                     @Optional(defaultValue = "0") @DisplayName("Start At") @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
                                                                                     @Optional(defaultValue = "50") @DisplayName("Max Results") @Summary("The maximum number of items to return per page.") Integer maxResults,
                                                                                     @Optional(defaultValue = "KEY") @DisplayName("Order By") @Summary("[Order](#ordering) the results by a field.\n\n*  `category` Sorts by project category.") GetRestApi3ProjectSearchOperationOrderByEnum orderBy,
                                                                                     @Optional @DisplayName("query") @Summary("Filter the results using a literal string. Projects with a matching `key` or `name` are returned (case insensitive).") String query,
                                                                                     @Optional @DisplayName("Type Key") @Summary("Orders results by the [project type](https://confluence.atlassian.") String typeKey,
                                                                                     @Optional @DisplayName("Category Id") @Summary("The ID of the project''s category.") Integer categoryId,
                                                                                     @Optional(defaultValue = "VIEW") @DisplayName("action") @Summary("Filter results by projects for which the user can:\n\n*  `view` the project, meaning that they have one of the following permis...") ActionEnum action,
                                                                                     @Optional @DisplayName("expand") @Summary("Use [expand](#expansion) to include additional information in the response. This parameter accepts a comma-separated list.") String expand,
                                                                                     @Optional @NullSafe @DisplayName("status") @Summary("EXPERIMENTAL. Filter results by project status:\n\n*  `live` Search live projects.\n*  `archived` Search archived projects.") List<StatusesEnum> statuses,
                                                                                     @Optional @NullSafe @DisplayName("properties") @Summary("EXPERIMENTAL. A list of project properties to return for the project. This parameter accepts a comma-separated list.") List<String> properties,
                                                                                     @Optional @DisplayName("Property Query") @Summary("EXPERIMENTAL. A query string used to search properties. The query string cannot be specified using a JSON object.") String propertyQuery,
                                                                                     @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                     StreamingHelper streamingHelper) {
    // Wrapped in a function so a fresh builder is made from whichever connection the paging
    // provider supplies for each page. `startAt` is left out here because it is given to the
    // paging provider instead.
    Function<RestConnection, RestRequestBuilder> requestFactory = (connection) -> {
      // The path has no placeholders, so there is nothing to substitute.
      String requestPath = "/rest/api/3/project/search";
      // A null optional value is passed through as null for each single-valued parameter. The two
      // lists are marked NullSafe, so they are not null here. Null entries inside them are dropped
      // before conversion.
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
          .setQueryParamFormat(QUERY_PARAM_FORMAT)
          .addHeader("accept", "application/json")
          .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null)
          .addQueryParam("orderBy", orderBy != null ? orderBy.getValue() : null)
          .addQueryParam("query", query)
          .addQueryParam("typeKey", typeKey)
          .addQueryParam("categoryId", categoryId != null ? String.valueOf(categoryId) : null)
          .addQueryParam("action", action != null ? action.getValue() : null)
          .addQueryParam("expand", expand)
          .addQueryParams("status", statuses.stream().filter(Objects::nonNull).map(v -> v.getValue()).collect(Collectors.toList()))
          .addQueryParams("properties",
                          properties.stream().filter(Objects::nonNull).map(v -> String.valueOf(v)).collect(Collectors.toList()))
          .addQueryParam("propertyQuery", propertyQuery);

      // The builder is returned without sending the request. Sending is left to the paging
      // provider.
      return builder;
    };
    // `startAt` is the query name of the offset and its starting value, which defaults to 0.
    // `#[payload.values]` selects the items of each page from the response body. The media type
    // falls back to the config default.
    return new OffsetPagingProvider("startAt", startAt, requestFactory, expressionLanguage, streamingHelper,
                                    "#[payload.values]", resolveDefaultResponseMediaType(config),
                                    overrides.getResponseTimeoutAsMillis());
  }
}
