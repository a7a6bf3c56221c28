/*
 * Evaluates DataWeave expressions through the Mule expression language, converts their results to
 * requested types, and reads error details out of XML responses. Most transform variants bind the
 * input as payload with a media type chosen by the variant: XML stream, JSON string, XML string or
 * one the caller gives. Where a parameter map is given, it is bound as vars after its values are
 * wrapped. The transform variants then pass through doTransform, which evaluates the expression
 * and converts the result. The scripts are read once into static constants when the class is
 * initialized, and the error helpers build Error objects from the maps those scripts return.
 */
package com.garletia.connectors.sageintacct.internal.connection;

import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectors.sageintacct.internal.error.Error;
import com.garletia.connectors.sageintacct.internal.error.exception.SageIntacctException;
import com.garletia.connectors.sageintacct.internal.util.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionExecutionException;
import org.mule.runtime.api.el.MuleExpressionLanguage;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.transformation.TransformationService;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.core.api.expression.ExpressionRuntimeException;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

public class SageIntacctTransformationService {

  public static final String AUTH_ELEMENT_PLACEHOLDER = "AUTH_ELEMENT_PLACEHOLDER";

  /**
   * Tags an input stream as XML so that expressions read a bound stream as XML; the mocked
   * connection also uses it for request bodies.
   */
  public static final DataType XML_STREAM = DataType.builder().type(InputStream.class).mediaType(MediaType.XML).build();
  private static final String PAYLOAD = "payload";
  private static final String VARS = "vars";

  public static final String REQUEST_DW_SCRIPT = FileUtils.readDwFile("transformation/Request.dwl");
  public static final String ERROR_RESPONSE_TO_POJO_DW_SCRIPT = FileUtils.readDwFile("transformation/ErrorResponseToPojo.dwl");
  public static final String OPERATION_ERROR_RESPONSE_TO_POJO_DW_SCRIPT =
      FileUtils.readDwFile("transformation/OperationErrorResponseToPojo.dwl");
  public static final String SYSTEM_ERROR = FileUtils.readDwFile("transformation/SystemError.dwl");
  public static final String BUSINESS_ERROR = FileUtils.readDwFile("transformation/BusinessError.dwl");
  public static final String IS_FAILURE = FileUtils.readDwFile("transformation/IsFailure.dwl");

  public static final String LOGIN_RESPONSE_CONTENT_TO_POJO_DW_SCRIPT = FileUtils.readDwFile("transformation/LoginResponseToPojo.dwl");
  public static final String LOGIN_RESPONSE_AUTHENTICATION_TO_POJO_DW_SCRIPT =
      FileUtils.readDwFile("transformation/LoginResponseAuthenticationToPojo.dwl");
  public static final String SESSION_ID_ELEMENT = FileUtils.readDwFile("transformation/SessionIdElement.dwl");
  public static final String LOGIN_REQUEST = FileUtils.readDwFile("transformation/LoginRequest.dwl");
  public static final String VENDOR_QUERY_REQUEST = FileUtils.readFile("requests/QueryVendorRequest.xml");
  public static final String BUSINESS_ERROR_RESPONSE_TO_POJO_DW_SCRIPT =
      FileUtils.readDwFile("transformation/BusinessErrorResponseToPojo.dwl");



  private final TransformationService transformationService;
  private final MuleExpressionLanguage expressionExecutor;
  /**
   * Used for both directions of conversion, in toInputStream and fromInputStream.
   */
  private final Charset charset;

  public SageIntacctTransformationService(TransformationService transformationService,
                                          MuleExpressionLanguage expressionExecutor, Charset charset) {
    this.transformationService = transformationService;
    this.expressionExecutor = expressionExecutor;
    this.charset = charset;
  }

  public InputStream transform(String expression) {
    // Binds an empty stream, encoded with the configured charset, as payload for expressions that
    // need no input.
    return transform(expression, toInputStream(""), Collections.emptyMap());
  }

  public InputStream transform(String expression, InputStream content) {
    return transform(expression, content, Collections.emptyMap());
  }

  /**
   * Same as transform with a parameter map, except that the payload is tagged as a JSON string.
   */
  public InputStream transformJSON(String expression, InputStream content, Map<String, Object> inputParams) {
    prepareVariables(inputParams);

    BindingContext context = BindingContext.builder().addBinding(PAYLOAD, new TypedValue<>(content, DataType.JSON_STRING))
        .addBinding(VARS, TypedValue.of(inputParams)).build();

    return doTransform(expression, context, DataType.INPUT_STREAM);
  }

  public String transform(String expression, TypedValue<?> payload) {
    return transform(expression, payload, Collections.emptyMap());
  }

  /**
   * The payload keeps whatever data type the caller gave it, and the result is converted to a
   * String.
   */
  public String transform(String expression, TypedValue<?> payload, Map<String, Object> inputParams) {
    prepareVariables(inputParams);

    return doTransform(expression,
                       BindingContext.builder().addBinding(PAYLOAD, payload)
                           .addBinding(VARS, TypedValue.of(inputParams)).build(),
                       DataType.STRING);
  }

  private void prepareVariables(Map<String, Object> inputParams) {
    // Rewrites the caller's map in place, replacing each value with TypedValue.of of that value.
    // The map must therefore be mutable, and afterwards it holds TypedValue objects; an empty map
    // is left as is. For example, {id=5} becomes {id=TypedValue(5)} and is then bound as vars.
    inputParams.replaceAll((key, value) -> TypedValue.of(inputParams.get(key)));
  }

  public InputStream transformJSONToStream(String expression, InputStream payload, Map<String, Object> inputParams) {
    prepareVariables(inputParams);
    return doTransform(expression,
                       BindingContext.builder().addBinding(PAYLOAD, new TypedValue<>(payload, DataType.JSON_STRING))
                           .addBinding(VARS, TypedValue.of(inputParams)).build(),
                       DataType.INPUT_STREAM);
  }

  public InputStream transform(String expression, Map<String, Object> inputParams) {
    // Binds a null XML stream as payload, for expressions that build their output from vars alone.
    return transform(expression, (InputStream) null, inputParams);
  }

  public InputStream transform(String expression, InputStream content, Map<String, Object> inputParams) {
    prepareVariables(inputParams);

    BindingContext context = BindingContext.builder().addBinding(PAYLOAD, new TypedValue<>(content, XML_STREAM))
        .addBinding(VARS, TypedValue.of(inputParams)).build();
    return doTransform(expression, context, DataType.INPUT_STREAM);
  }

  /**
   * Binds only the payload, with no vars, and leaves both input and output types to the caller.
   * The result is cast unchecked to whatever T the call site expects.
   */
  public <T> T transform(String expression, InputStream payload, DataType payloadDataType,
                         DataType outputDataType) {
    BindingContext context =
        BindingContext.builder().addBinding(PAYLOAD, new TypedValue<>(payload, payloadDataType)).build();
    return doTransform(expression, context, outputDataType);
  }

  public Map<String, Object> transformToMap(String expression, String content) {

    // Content is a string tagged as XML. The OBJECT result is returned as a map by an unchecked
    // cast and may be null, which both getError and getBusinessErrors check.
    BindingContext context = BindingContext.builder().addBinding(PAYLOAD, new TypedValue<>(content, DataType.XML_STRING))
        .build();

    return doTransform(expression, context, DataType.OBJECT);


  }

  private <T> T doTransform(String expression, BindingContext context, DataType dataType) {

    try {
      // Evaluates first, then converts the raw result from its own detected type to the requested
      // one. Only expression errors are caught below, so a failing type conversion propagates
      // unchanged.
      Object expressionResult = expressionExecutor.evaluate(expression, context).getValue();

      return (T) transformationService.transform(expressionResult,
                                                 DataType.fromObject(expressionResult),
                                                 dataType);

    } catch (ExpressionRuntimeException | ExpressionExecutionException e) {
      // Wrapped as a client error that carries the caught exception's cause, not the exception
      // itself.
      throw new SageIntacctException("Error transforming XML: " + e.getMessage(),
                                     RestError.CLIENT_ERROR,
                                     e.getCause());
    }
  }

  public Boolean transformToBoolean(String expression, InputStream content) {
    // Asks the expression language for a BOOLEAN directly and does not go through doTransform, so
    // expression errors here are not wrapped in SageIntacctException.
    return (Boolean) expressionExecutor
        .evaluate(expression, DataType.BOOLEAN,
                  BindingContext.builder().addBinding(PAYLOAD, new TypedValue<>(content, XML_STREAM)).build())
        .getValue();
  }

  public List<TypedValue<String>> getItems(TypedValue<?> payload) {
    // Splits the payload with the expression #[payload]; the stream below consumes the returned
    // iterator exactly once.
    Iterator<TypedValue<?>> splitResult =
        expressionExecutor.split("#[payload]", BindingContext.builder().addBinding(PAYLOAD, payload)
            .build());
    return StreamSupport.stream(((Iterable<TypedValue<?>>) () -> splitResult).spliterator(), false)
        .map(i -> new TypedValue<String>(i.getValue().toString(), i.getDataType())).collect(Collectors.toList());
  }

  public Error getSystemError(String response) {
    return getError(ERROR_RESPONSE_TO_POJO_DW_SCRIPT, response);
  }

  public Error getOperationError(String response) {
    return getError(OPERATION_ERROR_RESPONSE_TO_POJO_DW_SCRIPT, response);
  }

  private Error getError(String dwScript, String response) {
    Map<String, Object> errorMap = transformToMap(dwScript, response);
    // A null map from the script yields null rather than an Error.
    return errorMap == null ? null : getError(errorMap);
  }

  private Error getError(Map<String, Object> errorMap) {
    // A key that is absent or null gives a null field; any other value goes through
    // String.valueOf, so a number such as 42 becomes "42".
    return new Error(getStringValue(errorMap.get("errorno")),
                     getStringValue(errorMap.get("description")),
                     getStringValue(errorMap.get("description2")),
                     getStringValue(errorMap.get("correction")));
  }

  public boolean hasError(HttpResponse response) {
    // The three checks run in order and stop at the first true one; each check fetches the entity
    // content again.
    return transformToBoolean(SYSTEM_ERROR, response.getEntity().getContent())
        || transformToBoolean(BUSINESS_ERROR, response.getEntity().getContent())
        || transformToBoolean(IS_FAILURE, response.getEntity().getContent());
  }

  public List<Error> getBusinessErrors(String response) {
    Map<String, Object> errorMap = transformToMap(BUSINESS_ERROR_RESPONSE_TO_POJO_DW_SCRIPT, response);
    if (errorMap == null) {
      return Collections.emptyList();
    }
    // Treats the script's map as a MultiMap so that every value under the repeated errors key is
    // returned; each of those values becomes one Error.
    final List<Map<String, Object>> errors = (List<Map<String, Object>>) ((MultiMap) errorMap).getAll("errors");
    return errors.stream().map(this::getError).collect(Collectors.toList());
  }

  public boolean isFailure(InputStream response) {
    return transformToBoolean(IS_FAILURE, response);
  }

  public InputStream toInputStream(String stringItem) {
    return new ByteArrayInputStream(stringItem.getBytes(this.charset));
  }

  private String getStringValue(Object val) {
    return val == null ? null : String.valueOf(val);
  }

  public String fromInputStream(InputStream inputStream) {
    return IOUtils.toString(inputStream, this.charset);
  }
}
