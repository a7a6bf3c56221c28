/*
 * Lists the recipes of one category by issuing an asynchronous GET to that category's recipes path
 * and passing the response through unchanged. The response body and media type become the
 * operation's output. Errors from the send or from the success step are routed to the completion
 * callback by the exceptionally stage, and errors raised before the request is sent are routed
 * there by the catch block.
 */
package com.garletia.connectors.cookBook.internal.operation;

import com.garletia.connectivity.rest.commons.api.config.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;

/**
 * Class that represents an operation in a Mule's extension that involves an HTTP request/response communication.
 *
 * @see BaseRestOperation
 */
public class GetInvalidRecipesByCategoryIdErrorHandlingOperation extends BaseRestOperation
{
    @MediaType("application/json")
    @Throws(RestErrorTypeProvider.class)
    public void getInvalidRecipesByCategoryIdErrorHandling(@Config RestConfiguration configuration,
                                                        @Connection RestConnection connection,
                                                        int idCategory,
                                                        CompletionCallback<InputStream, Object> completionCallback)
    {
        try
        {
            // The id is formatted as a signed decimal: with idCategory 7 the URI is the base URI
            // followed by /category/7/recipes.
            String fullUri =  String.format(connection.getBaseUri() + "/category/%d/recipes", idCategory);
            HttpRequest request = HttpRequest.builder().uri(fullUri).method(HttpConstants.Method.GET).build();
            // No transformation is applied; the entity content stream is passed straight on, so
            // its charset and shape are exactly what the server sent.
            connection
                    .sendAsync(request, resolveDefaultResponseMediaType(configuration))
                    .thenAccept(result -> completionCallback.success(Result.builder().output(result.getEntityContent()).mediaType(result.getMediaType()).build()))
                    .exceptionally(notifyCompletionCallbackError(completionCallback));
        }
        catch (Throwable t)
        {
            // Reports synchronous failures, such as an exception while building the request,
            // through the same callback as asynchronous ones.
            completionCallback.error(t);
        }
    }
}
