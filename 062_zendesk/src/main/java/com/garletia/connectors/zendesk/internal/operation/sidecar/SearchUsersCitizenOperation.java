/*
 * Builds a search query for users from up to six optional filters and passes it to the shared
 * search helper, which returns a paging provider of JSON strings. The query text starts with the
 * user type term, and each filter is added after it through TransformUtils.appendToQuery with the
 * colon operator. The finished query, request parameters, overrides, streaming helper and injected
 * expression language go to the helper. Its provider is returned to the caller without change.
 */
package com.garletia.connectors.zendesk.internal.operation.sidecar;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectors.zendesk.internal.metadata.sidecar.SearchUsersCitizenPagingMetadataResolver;
import com.garletia.connectors.zendesk.internal.operation.sidecar.paging.GetSearchJsonCitizenOperation;
import com.garletia.connectors.zendesk.internal.operation.sidecar.sampledata.SearchUsersSampleDataProvider;
import com.garletia.connectors.zendesk.internal.utils.TransformUtils;

import javax.inject.Inject;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.Ignore;
import org.mule.runtime.extension.api.annotation.error.Throws;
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
 * Has no state besides the injected expression language. Every call builds its own query and its
 * own search helper.
 */
public class SearchUsersCitizenOperation {

  /**
   * Filled by runtime injection and used only as an argument to the search helper. This class
   * neither reads nor changes it.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Searches for users based on the user search terms and returns
   * a list of users that match the search criteria.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Search Users")
  @Summary("Searches for users based on the user search terms and returns a list of users that match the search terms.")
  @OutputResolver(output = SearchUsersCitizenPagingMetadataResolver.class)
  @SampleData(value = SearchUsersSampleDataProvider.class)
  @Ignore
  public PagingProvider<RestConnection, TypedValue<String>> searchUsersCitizen(@Config RestConfiguration config,
                                                                               /*
                                                                                * Query Parameters
                                                                                */
                                                                               @DisplayName("Name") @Summary(value = "Name of the user.") @Optional String name,
                                                                               @DisplayName("Email") @Summary(value = "Email of the user.") @Optional String email,
                                                                               @DisplayName("Organization") @Summary(value = "Name of the user organization.") @Optional String organization,
                                                                               @DisplayName("External ID") @Summary(value = "External ID of the user.") @Optional String externalId,
                                                                               @DisplayName("Tags") @Summary(value = "Tags associated with the user.") @Optional String tags,
                                                                               @DisplayName("Notes") @Summary(value = "Notes on the user.") @Optional String notes,
                                                                               /*
                                                                                * General Parameters
                                                                                */
                                                                               @ParameterGroup(
                                                                                   name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                               @ParameterGroup(
                                                                                   name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                               StreamingHelper streamingHelper) {

    // The type term comes first, so every query built here names users as the object type, and
    // filters follow it.
    StringBuilder searchUsersQuery = new StringBuilder("type:user");

    // All filters use the colon operator with the key string given here. The order of these calls
    // sets the order of terms in the query text.
    TransformUtils.appendToQuery(searchUsersQuery, ":", "name", name);
    TransformUtils.appendToQuery(searchUsersQuery, ":", "email", email);
    TransformUtils.appendToQuery(searchUsersQuery, ":", "organization", organization);
    // The parameter externalId is sent under the key external_id. The key, not the Java name, is
    // what appears in the query.
    TransformUtils.appendToQuery(searchUsersQuery, ":", "external_id", externalId);
    // Tags are passed as one string here and are not split on commas before being added.
    TransformUtils.appendToQuery(searchUsersQuery, ":", "tags", tags);
    TransformUtils.appendToQuery(searchUsersQuery, ":", "notes", notes);

    // A new helper is made for this call only. It receives the expression language only as the
    // argument passed below.
    GetSearchJsonCitizenOperation getSearchJsonCitizenOperation = new GetSearchJsonCitizenOperation();

    // The nulls and the 1 are the same fixed values that the organization and ticket searches
    // pass, so users of this operation cannot set them. The helper's provider is returned as is.
    return getSearchJsonCitizenOperation.search(config,
                                                searchUsersQuery.toString(),
                                                null,
                                                null,
                                                1,
                                                parameters,
                                                overrides,
                                                streamingHelper,
                                                expressionLanguage);
  }

}
