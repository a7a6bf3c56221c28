/*
 * Builds the selectable member-ID list for the direct-message user parameter. It opens a users
 * listing, merges pages through the shared accumulator into an id-to-name map, closes the pager
 * and returns the map as values. A failure whose message contains 429 becomes
 * TooManyRequestsException, and any other becomes a ModuleException of type ANY; both keep the
 * original exception as cause.
 */
package com.garletia.connectors.slack.internal.operation.citizen.provider;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectors.slack.internal.operation.GetUserslistOperation;
import com.garletia.connectors.slack.internal.operation.citizen.error.TooManyRequestsException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.error.MuleErrors;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.extension.api.values.ValueBuilder;
import org.mule.runtime.extension.api.values.ValueProvider;
import org.mule.runtime.extension.api.values.ValueResolvingException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserIdValueProvider extends AbstractValueProvider implements ValueProvider {

  private static Logger logger = LoggerFactory.getLogger(UserIdValueProvider.class);

  /**
   * Caps the paging loop; with the post-increment test below, up to 11 pages are read.
   */
  public static final int MAX_PAGES_COUNT = 10;

  @Config
  RestConfiguration config;

  @Connection
  RestConnection conn;

  @Inject
  ExpressionLanguage expressionLanguage;

  @Override
  public Set<Value> resolve() throws ValueResolvingException {

    GetUserslistOperation userslistOperation = new GetUserslistOperation(expressionLanguage);

    Map<String, String> usersMap = new HashMap<>();

    int pageCount = 0;

    PagingProvider<RestConnection, TypedValue<String>> usersPagingProvider = null;

    try {
      usersPagingProvider = userslistOperation.getUserslist(config, 100, false, null, null, null);



      // Short-circuit order matters here. The page is fetched and merged first, then pageCount is
      // compared before it is incremented, so counts 0 to 9 pass and an eleventh page is still
      // merged before the loop exits.
      while (accumulatorFunction.apply(usersPagingProvider.getPage(conn), usersMap) && pageCount++ < MAX_PAGES_COUNT) {
        logger.debug("Getting more users, page {}", pageCount);
      }
    } catch (Exception e) {
      if (e.getMessage() != null && e.getMessage().contains("429")) {
        throw new TooManyRequestsException("[429] Too Many Requests - Error received during the API call.",
                                           TooManyRequestsException.TOO_MANY_REQUESTS,
                                           e);
      } else {
        throw new ModuleException(e.getMessage(), MuleErrors.ANY, e);
      }
    }

    // Reached only after paging succeeds; a close failure is logged at debug level and the
    // collected users are still returned.
    try {
      usersPagingProvider.close(conn);
    } catch (MuleException e) {
      logger.debug("Failed to close user id paging provider.");
    }

    // User IDs become value ids, and user names become their display names.
    return ValueBuilder.getValuesFor(usersMap);
  }
}
