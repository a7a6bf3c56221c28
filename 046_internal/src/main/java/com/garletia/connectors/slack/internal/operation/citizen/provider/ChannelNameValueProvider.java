/*
 * Builds the selectable channel list for the channel-name parameter. It opens a conversations
 * listing for public and private channels and pulls pages through the shared accumulator into an
 * id-to-name map. It then closes the pager and turns the map into values. A failure whose message
 * contains 429 becomes TooManyRequestsException, and any other failure becomes a ModuleException
 * of type ANY.
 */
package com.garletia.connectors.slack.internal.operation.citizen.provider;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectors.slack.internal.operation.GetConversationslistOperation;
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

public class ChannelNameValueProvider extends AbstractValueProvider implements ValueProvider {

  private static final String TYPES = "public_channel,private_channel";

  /**
   * Page size passed to each listing call, so at most 11 pages of up to 1000 entries each are
   * read.
   */
  public static final int VALUE_PROVIDER_PAGE_SIZE = 1000;
  public static final int MAX_PAGES_COUNT = 10;


  private static Logger logger = LoggerFactory.getLogger(ChannelNameValueProvider.class);

  @Config
  RestConfiguration config;

  @Connection
  RestConnection conn;

  @Inject
  private ExpressionLanguage expressionLanguage;

  @Override
  public Set<Value> resolve() throws ValueResolvingException {

    GetConversationslistOperation getConversationsOperation = new GetConversationslistOperation(expressionLanguage);

    Map<String, String> channelNameMap = new HashMap<>();

    String types = TYPES;
    final int limitOptions = VALUE_PROVIDER_PAGE_SIZE;

    int pageCount = 0;


    PagingProvider<RestConnection, TypedValue<String>> channelPagingProvider = null;

    try {
      channelPagingProvider =
          getConversationsOperation.getConversationslist(config, true, types, limitOptions, null, null, null);

      // The page is fetched and merged before the count test, and pageCount++ compares the old
      // value, so counts 0 through 9 pass and up to 11 pages are read; an empty page stops the
      // loop sooner.
      while (accumulatorFunction.apply(channelPagingProvider.getPage(conn), channelNameMap) && pageCount++ < MAX_PAGES_COUNT) {
        logger.debug("Getting more channels, page {}", pageCount);
      }

    } catch (Exception e) {
      // The match is a substring test on the exception message, and the original exception is not
      // attached here as cause.
      if (e.getMessage() != null && e.getMessage().contains("429")) {
        throw new TooManyRequestsException("[429] Too Many Requests - Error received during the API call.",
                                           TooManyRequestsException.TOO_MANY_REQUESTS);
      } else {
        throw new ModuleException(e.getMessage(), MuleErrors.ANY);
      }
    }

    // A close failure is only logged, so the channels already gathered are still returned.
    try {
      channelPagingProvider.close(conn);
    } catch (MuleException e) {
      logger.debug("Failed to close channel name paging provider.");
    }

    // Each map key becomes a value id, and its channel name becomes the display name.
    return ValueBuilder.getValuesFor(channelNameMap);
  }

}
