package com.garletia.connectors.cookBook.internal.operation;

import com.garletia.connectivity.rest.commons.api.config.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectors.cookBook.internal.metadata.GetRecipeByIdOperationOutputResolver;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;

/**
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
public class GetRecipeByIdOperation extends BaseRestOperation {

  /**
   * <h1>Get recipe by id</h1>
   *
   * @param configuration Configuration inner parameter
   * @param connection Connection inner parameter
   * @param idRecipe id of the recipe
   * @param completionCallback Operation callback for async response
   */
  @MediaType("application/json")
  @Throws(RestErrorTypeProvider.class)
  @OutputResolver(output = GetRecipeByIdOperationOutputResolver.class)
  public void getRecipeById(@Config RestConfiguration configuration, @Connection RestConnection connection,
                            int idRecipe, CompletionCallback<InputStream, Object> completionCallback) {
    // The URI is built inside the try as well, so a failure before the request is sent still
    // reaches the callback. A non-blocking operation ends only through its callback.
    try {
      // The id is an int and %d formats it: idRecipe 7 gives <baseUri>/recipe/7.
      String fullUri = String.format(connection.getBaseUri() + "/recipe/%d", idRecipe);
      HttpRequest request = HttpRequest.builder().uri(fullUri).method(HttpConstants.Method.GET).build();
      // Failures after the send has started come through exceptionally and reach the callback by
      // notifyCompletionCallbackError. The catch below sees only failures raised before the future
      // exists.
      connection.sendAsync(request, resolveDefaultResponseMediaType(configuration))
          .thenAccept(result -> completionCallback.success(Result.<InputStream, Object>builder().output(result.getEntityContent())
              .mediaType(result.getMediaType()).build()))
          .exceptionally(notifyCompletionCallbackError(completionCallback));
    } catch (Throwable t) {
      completionCallback.error(t);
    }
  }
}
