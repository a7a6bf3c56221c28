package com.garletia.connectors.cookBook.internal.operation;

import com.garletia.connectivity.rest.commons.api.config.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectors.cookBook.internal.metadata.AddCategoryOperationOutputResolver;
import com.garletia.connectors.cookBook.internal.metadata.CategoryParameterAddInvalidCategoryOperationInputResolver;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.domain.entity.InputStreamHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;

/**
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
public class AddInvalidCategoryOperation extends BaseRestOperation {

  /**
   * <h1>Add invalid category</h1>
   *
   * Posts the category to "/category"; the API answers with the stored category.
   *
   * @param configuration Configuration inner parameter
   * @param connection Connection inner parameter
   * @param category the category as JSON
   * @param completionCallback Operation callback for async response
   */
  @MediaType("application/json")
  @Throws(RestErrorTypeProvider.class)
  @OutputResolver(output = AddCategoryOperationOutputResolver.class)
  public void addInvalidCategory(@Config RestConfiguration configuration, @Connection RestConnection connection,
                 @Content @TypeResolver(CategoryParameterAddInvalidCategoryOperationInputResolver.class) InputStream category,
                 CompletionCallback<InputStream, Object> completionCallback) {
    // Same request as addCategory; only the input type resolver differs, so DataSense shows the
    // invalid category shape.
    try {
      HttpRequest request = HttpRequest.builder().uri(connection.getBaseUri() + "/category")
          .method(HttpConstants.Method.POST).entity(new InputStreamHttpEntity(category)).build();
      // The answer body and media type are passed on; error answers go to the callback through
      // exceptionally.
      connection.sendAsync(request, resolveDefaultResponseMediaType(configuration))
          .thenAccept(result -> completionCallback.success(Result.<InputStream, Object>builder().output(result.getEntityContent())
              .mediaType(result.getMediaType()).build()))
          .exceptionally(notifyCompletionCallbackError(completionCallback));
    } catch (Throwable t) {
      // Synchronous failures, such as building the request, are reported through the callback
      // rather than thrown.
      completionCallback.error(t);
    }
  }
}
