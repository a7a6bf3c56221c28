/*
 * Polls the recipes comments endpoint and turns each entry of the response's comments array into a
 * separate item, tracked with a watermark built from that comment's id and time.
 * getRestPollingSourceStrategy wires the DataWeave expressions below into the polling strategy,
 * and getRequest supplies the HTTP request for each poll.
 */
package com.garletia.connectors.cookBook.internal.source;

import com.garletia.connectivity.rest.commons.api.connection.DefaultRestConnection;
import com.garletia.connectivity.rest.commons.api.source.DataWeaveBasedRestPollingSourceStrategy;
import com.garletia.connectivity.rest.commons.api.source.RestPollingSource;
import com.garletia.connectivity.rest.commons.api.source.RestPollingSourceStrategy;
import com.garletia.connectors.cookBook.internal.source.customization.CookbookCustomWatermark;

import java.util.Optional;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;

/**
 * Class that represents a source in a Mule's extension that involves polling to an HTTP request/response communication.
 *
 * @see RestPollingSource
 */
@MediaType("application/json")
public class GetRecipesCommentsCustomWatermarkTrigger extends RestPollingSource<DefaultRestConnection,CookbookCustomWatermark,Void>
{

    private static final String ITEMS_EXPRESSION = "payload.comments";
    /**
     * The & selector keeps each field as a key-value pair, so concatenating the two yields an
     * object holding idComment and time, matching the fields of CookbookCustomWatermark, whose
     * compareTo orders by time and then by idComment.
     */
    private static final String WATERMARK_EXPRESSION = "item.&idComment ++ item.&time";
    private static final String IDENTITY_EXPRESSION = "item.idComment";
    private static final String ITEM_BINDING_NAME = "item";

    @Override
    protected RestPollingSourceStrategy<CookbookCustomWatermark, Void> getRestPollingSourceStrategy() throws MuleException
    {
        // The raw cast adapts the strategy to the generic return type;
        // CookbookCustomWatermark.class is given as the type the watermark values take.
        return (RestPollingSourceStrategy) new DataWeaveBasedRestPollingSourceStrategy(ITEMS_EXPRESSION, IDENTITY_EXPRESSION, WATERMARK_EXPRESSION, ITEM_BINDING_NAME, getExpressionLanguage(), CookbookCustomWatermark.class);
    }

    @Override
    protected HttpRequest getRequest(Optional<CookbookCustomWatermark> lastWatermark)
    {
        // lastWatermark is not used, so every poll sends the same GET for the full comments list.
        return HttpRequest
                .builder()
                .method(HttpConstants.Method.GET)
                .uri(((DefaultRestConnection)connection).getBaseUri() + "/recipes/comments")
                .build();
    }
}
