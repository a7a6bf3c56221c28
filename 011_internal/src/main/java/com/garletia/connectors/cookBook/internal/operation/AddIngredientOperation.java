/*
 * Adds an ingredient by POSTing a JSON body to the connection's /ingredient endpoint and reporting
 * the response through a non-blocking callback. A DataWeave script is read from the classpath
 * once, in initialise, and kept in a field. Each addIngredient call binds its parameters into that
 * script, sends the result, and passes the response stream and media type to the callback.
 * initialise must run before addIngredient.
 */
package com.garletia.connectors.cookBook.internal.operation;

import com.garletia.connectivity.rest.commons.api.config.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.dw.CommonsBindingContext;
import com.garletia.connectivity.rest.commons.api.dw.CommonsExpressionLanguageValue;
import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.internal.util.FileUtils;
import com.garletia.connectors.cookBook.internal.metadata.AddIngredientOperationOutputResolver;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.domain.entity.ByteArrayHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;

/**
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
public class AddIngredientOperation extends BaseRestOperation implements Initialisable {

  /**
   * Script text shared by every call; it stays null until initialise runs.
   */
  private String addIngredientInputTransformationFile;

  public void initialise() {
    // The path is looked up among the resources visible to this class's class loader.
    addIngredientInputTransformationFile =
        FileUtils.readFile(getClass().getClassLoader(), "cookBook/dw/AddIngredientInputTransformation.dwl");
  }

  /**
   * <h1>Add ingredient</h1>
   *
   * @param configuration Configuration inner parameter
   * @param connection Connection inner parameter
   * @param name CookBook - Add ingredient parameter
   * @param quantity CookBook - Add ingredient parameter
   * @param unit CookBook - Add ingredient parameter
   * @param completionCallback Operation callback for async response
   */
  @MediaType("application/json")
  @Throws(RestErrorTypeProvider.class)
  @OutputResolver(output = AddIngredientOperationOutputResolver.class)
  public void addIngredient(@Config RestConfiguration configuration,
                            @Connection RestConnection connection,
                            String name,
                            Double quantity, String unit,
                            CompletionCallback<InputStream, Object> completionCallback) {

    // Failures while the request is still being built, such as a script evaluation error, go to
    // completionCallback.error instead of propagating. Errors after sending arrive through
    // exceptionally instead.
    try {

      // No slash is added or removed, so a base URI ending in /api gives .../api/ingredient.
      String fullUri = connection.getBaseUri() + "/ingredient";
      // The script reaches the values under the keys name, quantity and unit, so renaming a key
      // here needs the same change in the .dwl file.
      CommonsBindingContext requestBindingContext = CommonsBindingContext.builder()
          .addJava("name", name).addJava("quantity", quantity).addJava("unit", unit)
          .build();
      CommonsExpressionLanguageValue expressionLanguageResult =
          getCommonsExpressionLanguage().evaluateJson(addIngredientInputTransformationFile, requestBindingContext);
      HttpRequest request = HttpRequest.builder()
          .uri(fullUri)
          .method(HttpConstants.Method.POST)
          .entity(new ByteArrayHttpEntity(expressionLanguageResult.asByteArray(StandardCharsets.UTF_8)))
          .build();
      // Returns once the request is sent. On success, the response's entity stream and media type
      // become the operation result, and the configuration supplies the default response media
      // type.
      connection.sendAsync(request, resolveDefaultResponseMediaType(configuration))
          .thenAccept(result -> completionCallback.success(Result.<InputStream, Object>builder()
              .output(result.getEntityContent())
              .mediaType(result.getMediaType())
              .build()))
          .exceptionally(notifyCompletionCallbackError(completionCallback));

    } catch (Throwable t) {
      completionCallback.error(t);
    }

  }
}
