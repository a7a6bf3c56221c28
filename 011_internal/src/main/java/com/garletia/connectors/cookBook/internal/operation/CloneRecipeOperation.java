package com.garletia.connectors.cookBook.internal.operation;

import com.garletia.connectivity.rest.commons.api.config.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectors.cookBook.internal.metadata.CloneRecipeOperationOutputResolver;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.domain.entity.InputStreamHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;

/**
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
public class CloneRecipeOperation extends BaseRestOperation {

  /**
   * <h1>Clone Recipe</h1>
   *
   * Fetches the recipe with the given id and posts it back as a new recipe.
   *
   * @param configuration Configuration inner parameter
   * @param connection Connection inner parameter
   * @param idRecipeToBeCloned id of the recipe to clone
   * @param completionCallback Operation callback for async response
   */
  @MediaType("application/json")
  @Throws(RestErrorTypeProvider.class)
  @OutputResolver(output = CloneRecipeOperationOutputResolver.class)
  public void cloneRecipe(@Config RestConfiguration configuration, @Connection RestConnection connection,
                          int idRecipeToBeCloned, CompletionCallback<InputStream, Object> completionCallback) {

    try {
      // The id fills the %d; for example, id 42 gives baseUri + "/recipe/42".
      String fullUriFirstCall = String.format(connection.getBaseUri() + "/recipe/%d", idRecipeToBeCloned);
      HttpRequest requestFirstCall = HttpRequest.builder().uri(fullUriFirstCall).method(HttpConstants.Method.GET).build();
      // Chaining with thenCompose means the POST starts only after the GET completes, and the POST
      // response is what the operation returns.
      connection.sendAsync(requestFirstCall, resolveDefaultResponseMediaType(configuration))
          .thenCompose(result -> {
            String fullUriSecondCall = connection.getBaseUri() + "/recipe";
            HttpRequest requestSecondCall = HttpRequest.builder().uri(fullUriSecondCall)
                .entity(new InputStreamHttpEntity(result.getEntityContent())).method(HttpConstants.Method.POST).build();
            return connection.sendAsync(requestSecondCall, resolveDefaultResponseMediaType(configuration));
          })
          .thenAccept(result -> completionCallback.success(Result.<InputStream, Object>builder().output(result.getEntityContent())
              .mediaType(result.getMediaType()).build()))
          .exceptionally(notifyCompletionCallbackError(completionCallback));
    } catch (Throwable t) {
      // This only covers errors raised before the first request is sent; failures of either HTTP
      // call reach the exceptionally handler.
      completionCallback.error(t);
    }

  }
}
