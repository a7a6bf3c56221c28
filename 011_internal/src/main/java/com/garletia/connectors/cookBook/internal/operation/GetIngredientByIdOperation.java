/*
 * Fetches one ingredient by numeric id over the REST connection and reshapes the JSON response
 * with a DataWeave script before handing it to Mule. initialise loads the script text into a
 * field, and each getIngredientById call reuses that text, so the field must be set before any
 * call is made. The request is sent asynchronously, and both the transformed result and any
 * failure are reported through the completion callback, since the method itself returns nothing.
 */
package com.garletia.connectors.cookBook.internal.operation;

import com.garletia.connectivity.rest.commons.api.config.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.dw.CommonsBindingContext;
import com.garletia.connectivity.rest.commons.api.dw.CommonsExpressionLanguageValue;
import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.internal.util.FileUtils;
import com.garletia.connectors.cookBook.internal.metadata.GetIngredientsByIdOperationOutputResolver;

import java.io.InputStream;

import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;

public class GetIngredientByIdOperation extends BaseRestOperation implements Initialisable
{

    private String getIngredientOutputTransformationFile;

    @Override
    public void initialise()
    {
        // Runs once in the Mule lifecycle, so each request evaluates the same cached script text
        // instead of reading the file again; until then the field is null.
        getIngredientOutputTransformationFile = FileUtils.readFile(getClass().getClassLoader(), "cookBook/dw/GetIngredientOutputTransformation.dwl");
    }

    @MediaType("application/json")
    @Throws(RestErrorTypeProvider.class)
    @OutputResolver(output = GetIngredientsByIdOperationOutputResolver.class)
    public void getIngredientById(@Config RestConfiguration configuration,
                                    @Connection RestConnection connection,
                                    int idIngredient,
                                    CompletionCallback<InputStream, Object> completionCallback)
    {
        try
        {
            // The id is appended as a decimal path segment: with idIngredient 42 the URI becomes
            // the connection's base URI followed by /ingredient/42, and a negative id keeps its
            // minus sign.
            String fullUri =  String.format(connection.getBaseUri() + "/ingredient/%d", idIngredient);
            HttpRequest request = HttpRequest.builder().uri(fullUri).method(HttpConstants.Method.GET).build();
            // The exceptionally stage sits after thenAccept, so it receives a failed send as well
            // as any exception thrown while transforming the body or calling success.
            connection
                    .sendAsync(request, resolveDefaultResponseMediaType(configuration))
                    .thenAccept(result -> {
                        // The raw response body is bound as payload and decoded with the
                        // response's own charset, so the script's input matches the bytes the
                        // server sent.
                        CommonsExpressionLanguageValue expressionLanguageResult = getCommonsExpressionLanguage().evaluateJson(getIngredientOutputTransformationFile,
                                CommonsBindingContext.builder().addJson("payload", result.getEntityContent(), result.getCharset()).build());
                        // The transformed value is encoded back with that same charset, while the
                        // media type reported downstream is the one the server returned, not one
                        // derived from the script.
                        completionCallback.success(Result.builder().mediaType(result.getMediaType()).output(expressionLanguageResult.asInputStream(result.getCharset())).build());
                    })
                    .exceptionally(notifyCompletionCallbackError(completionCallback));
        }
        catch (Throwable t)
        {
            // Catches failures raised synchronously, such as while formatting the URI or building
            // the request, so they reach the caller through the callback rather than escaping the
            // method.
            completionCallback.error(t);
        }
    }
    
}
