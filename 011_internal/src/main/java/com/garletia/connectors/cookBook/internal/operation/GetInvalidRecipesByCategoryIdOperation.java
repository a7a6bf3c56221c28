/*
 * Requests the recipe list of one category with an asynchronous GET and returns the body and media
 * type of the response exactly as received. Control returns to the caller as soon as the request
 * is handed to sendAsync. The result arrives later through the completion callback's success
 * method, and failures arrive through its error path, whether they happen before sending or after.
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
public class GetInvalidRecipesByCategoryIdOperation extends BaseRestOperation
{
    @MediaType("application/json")
    @Throws(RestErrorTypeProvider.class)
    public void getInvalidRecipesByCategoryId(@Config RestConfiguration configuration,
                                                        @Connection RestConnection connection,
                                                        int idCategory,
                                                        CompletionCallback<InputStream, Object> completionCallback)
    {
        try
        {
            // With idCategory 12 the path appended to the base URI is /category/12/recipes; the
            // int is written in decimal, with a minus sign if negative.
            String fullUri =  String.format(connection.getBaseUri() + "/category/%d/recipes", idCategory);
            HttpRequest request = HttpRequest.builder().uri(fullUri).method(HttpConstants.Method.GET).build();
            // Ordering matters: exceptionally is attached after thenAccept, so an exception thrown
            // while building the Result is also passed to the callback.
            connection
                    .sendAsync(request, resolveDefaultResponseMediaType(configuration))
                    .thenAccept(result -> completionCallback.success(Result.builder().output(result.getEntityContent()).mediaType(result.getMediaType()).build()))
                    .exceptionally(notifyCompletionCallbackError(completionCallback));
        }
        catch (Throwable t)
        {
            // Catches anything thrown before the asynchronous chain exists, so the callback still
            // hears about it.
            completionCallback.error(t);
        }
    }
}
