/*
 * Converts between A2A JSON-RPC JSON text and the connector's Java model objects by running
 * DataWeave scripts through the Mule expression manager. initialise compiles each script once into
 * a DwConverter held in a field. Each public method then picks one converter, binds its input as
 * payload, evaluates it, and either casts the Java result or reads the JSON output stream into a
 * String. The injected ExpressionManager is the only shared dependency. initialise must run after
 * injection and before any public method, because every converter field stays null until then.
 */
package com.garletia.connectors.a2a.internal.protocol;

import com.garletia.connectors.a2a.api.model.card.AgentCard;
import com.garletia.connectors.a2a.internal.error.exception.AgentCardDiscoveryException;
import com.garletia.connectors.a2a.internal.server.agent.push.EffectivePushNotificationConfig;
import com.garletia.connectors.a2a.internal.server.agent.response.JsonRpcResult;
import com.garletia.connectors.a2a.internal.server.agent.response.MessageObject;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import javax.inject.Inject;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.CompiledExpression;
import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.streaming.bytes.CursorStreamProvider;
import org.mule.runtime.core.api.el.ExpressionManager;
import org.mule.runtime.core.api.el.ExpressionManagerSession;
import org.mule.runtime.core.api.util.IOUtils;

/**
 * Implementing Initialisable lets the Mule lifecycle call initialise, which builds the compiled
 * converters. After that the instance keeps no per-request state, because each call opens its own
 * expression session.
 */
public class A2AProtocolSerializer implements Initialisable {

  /**
   * These expected result types are shared by the methods that return Java objects. The cast in
   * each method must match the class its script coerces to, for example JsonRpcResult for
   * RESULT_DATA_TYPE.
   */
  private static final DataType RESULT_DATA_TYPE = DataType.fromType(JsonRpcResult.class);
  private static final DataType AGENT_CARD_DATA_TYPE = DataType.fromType(AgentCard.class);
  private static final DataType PUSH_NOTIFICATION_CONFIG_DATA_TYPE = DataType.fromType(EffectivePushNotificationConfig.class);
  private static final DataType LIST_DATA_TYPE = DataType.fromType(java.util.List.class);

  /**
   * The container fills this in before initialise. DwConverter reads it both to compile its script
   * and to open an evaluation session for each call.
   */
  @Inject
  private ExpressionManager expressionManager;

  /**
   * Each converter field is assigned once in initialise and is null before that, so calling any
   * public method first fails with a NullPointerException.
   */
  private DwConverter requestMessageTransformer;
  private DwConverter responseMessageTransformer;
  private DwConverter resultParser;
  private DwConverter taskQueryParamsExtractor;
  private DwConverter taskHistoryTransformer;
  private DwConverter pushNotificationConfigResponseTransformer;
  private DwConverter pushNotificationConfigListResponseTransformer;
  private DwConverter agentCardReader;
  private DwConverter agentCardWriter;
  private DwConverter pushNotificationConfigReader;
  private DwConverter extractPushNotificationConfigReader;
  private DwConverter requestMessageExtractor;
  private DwConverter taskIdForPushNotificationExtractor;
  private DwConverter notificationConfigRequestIdExtractor;

  /**
   * Takes a full JSON-RPC response text and returns message-shaped JSON. A task result becomes a
   * message taken from its status, and a message result is copied field by field.
   */
  public String getJsonMessageFromResult(String json) {
    return responseMessageTransformer.evaluateAsString(json, DataType.JSON_STRING);
  }

  /**
   * Parses raw JSON-RPC result data into a {@link JsonRpcResult} object.
   * The returned object contains both structured result data and a JSON string
   * representation of the result field.
   *
   * @param json a {@link String} containing raw JSON-RPC result data
   * @return a {@link JsonRpcResult} with typed result and its JSON representation
   */
  public JsonRpcResult parseResult(String json) {
    // The cast holds because the script coerces its output to JsonRpcResult. result is null when
    // result.kind is neither "task" nor "message", but resultJson is still filled.
    return (JsonRpcResult) resultParser.evaluate(json, RESULT_DATA_TYPE);
  }

  /**
   * Returns only the message member of the request JSON, written back out with every null field
   * dropped.
   */
  public String getJsonMessageFromRequest(String json) {
    return requestMessageTransformer.evaluateAsString(json, DataType.JSON_STRING);
  }

  /**
   * Builds TaskQueryParams from the params JSON, using historyLength 0 when it is absent. The
   * result is wrapped in a JsonRpcResult whose resultJson is the whole params object as JSON.
   */
  public JsonRpcResult getTaskQueryParams(String params) {
    return (JsonRpcResult) taskQueryParamsExtractor.evaluate(params, RESULT_DATA_TYPE);
  }

  /**
   * historyLength here is the caller's limit. The script also reads a historyLength member from
   * the payload and keeps the smaller of the two.
   */
  public String transformTaskHistoryResponse(String taskHistoryJson, int historyLength) {
    // A per-call configurer is passed because the converter's own configurer always binds
    // historyLength to 0. This one binds the caller's value alongside payload.
    return taskHistoryTransformer.evaluateAsStringWithBinding(taskHistoryJson, DataType.JSON_STRING, (value, builder) -> {
      builder.addBinding("payload", new TypedValue(value, DataType.JSON_STRING));
      builder.addBinding("historyLength", new TypedValue(historyLength, DataType.fromType(Integer.class)));
    });
  }

  public String transformPushNotificationConfigResponse(String taskId, EffectivePushNotificationConfig pushConfig) {
    // Map.of rejects null values, so a null taskId or pushConfig throws NullPointerException here,
    // before any script runs. The Map is bound as a Java object, so the script reads pushConfig's
    // properties directly.
    var payload = Map.of("taskId", taskId, "pushConfig", pushConfig);
    return pushNotificationConfigResponseTransformer.evaluateAsString(payload, DataType.JSON_STRING);
  }

  public String transformPushNotificationConfigListResponse(String taskId,
                                                            List<EffectivePushNotificationConfig> pushConfigs) {
    // Produces one JSON array element per config, each repeating taskId, so an empty list gives an
    // empty array. Null arguments fail in Map.of, as in the single-config variant.
    var payload = Map.of("taskId", taskId, "pushConfigs", pushConfigs);
    return pushNotificationConfigListResponseTransformer.evaluateAsString(payload, DataType.JSON_STRING);
  }

  /**
   * Returns null when params has no message. Otherwise only taskId, contextId and messageId are
   * set, and each is replaced by a fresh UUID when absent.
   */
  public MessageObject extractMessageFromParams(String paramsJson) {
    return (MessageObject) requestMessageExtractor.evaluate(paramsJson, DataType.fromType(MessageObject.class));
  }

  /**
   * Yields null both for a missing taskId and for an empty one, so callers only need a null check.
   */
  public String extractTaskIdForPushNotificationConfig(String paramsJson) {
    return (String) taskIdForPushNotificationExtractor.evaluate(paramsJson, DataType.fromType(String.class));
  }

  public String toAgentCardJson(AgentCard agentCard) throws AgentCardDiscoveryException.InvalidAgentCardException {
    // The null check comes before the writer script is evaluated, so a null card never reaches it.
    // The thrown exception carries no cause.
    if (agentCard == null) {
      throw new AgentCardDiscoveryException.InvalidAgentCardException("Agent card cannot be null", null);
    }

    // agentCardWriter omits null fields and rebuilds the JSON shape that agentCardReader accepts,
    // turning security scheme names back into object keys.
    return agentCardWriter.evaluateAsString(agentCard, DataType.JSON_STRING);
  }

  /**
   * Maps card JSON onto AgentCard. Missing capability flags, extension required and
   * supportsAuthenticatedExtendedCard default to false, and security schemes of an unsupported
   * type are dropped.
   */
  public AgentCard parseAgentCard(String json) {
    return (AgentCard) agentCardReader.evaluate(json, AGENT_CARD_DATA_TYPE);
  }

  /**
   * Each call produces a new random id, even for identical input. additionalHeaders and
   * proxyConfig are left null, and timeout is 10000 when the JSON has none.
   */
  public EffectivePushNotificationConfig parsePushNotificationConfig(String json) {
    return (EffectivePushNotificationConfig) pushNotificationConfigReader.evaluate(json,
                                                                                   PUSH_NOTIFICATION_CONFIG_DATA_TYPE);
  }

  /**
   * Returns the push config JSON found under configuration.pushNotificationConfig, or else under
   * the top-level pushNotificationConfig. The nested location wins when both exist, and a JSON
   * null results when neither does.
   */
  public String extractPushNotificationConfigJson(String fullParamsJson) {
    return extractPushNotificationConfigReader.evaluateAsString(fullParamsJson, DataType.JSON_STRING);
  }

  /**
   * The class of result tells the two request shapes apart: TaskQueryParams when
   * pushNotificationConfigId is present, otherwise TaskIdParams with only id. resultJson is always
   * the full params JSON.
   */
  public JsonRpcResult getTaskPushNotificationConfigParams(String params) {
    return (JsonRpcResult) notificationConfigRequestIdExtractor.evaluate(params, RESULT_DATA_TYPE);
  }

  /**
   * Compiles every script once. Each DwConverter constructor calls expressionManager.compile, so
   * this depends on injection having already happened, and a script that fails to compile fails
   * here rather than on first use.
   */
  @Override
  public void initialise() {
    // For a task result the message fields come from status.message, and default {} keeps those
    // lookups valid when it is missing. Example: result {kind "task", id "t1", contextId "c1",
    // status {}} gives {"taskId":"t1","contextId":"c1","kind":"message"}, because skipNullOn drops
    // the null fields. A message result keeps its own kind.
    responseMessageTransformer =
        new DwConverter("""
                        output application/json skipNullOn="everywhere"
                        ---
                        if (payload.result.kind == "task")
                            do {
                               var statusMessage = payload.result.status.message default {}
                               ---
                               {
                                   taskId: payload.result.id,
                                   contextId: payload.result.contextId,
                                   messageId: statusMessage.messageId,
                                   role: statusMessage.role,
                                   parts: statusMessage.parts,
                                   referenceTaskIds: statusMessage.referenceTaskIds,
                                   kind: "message"
                               }
                           }
                        else {
                            // Handle Message Object response
                            taskId: payload.result.taskId,
                            contextId: payload.result.contextId,
                            role: payload.result.role,
                            parts: payload.result.parts,
                            messageId: payload.result.messageId,
                            referenceTaskIds: payload.result.referenceTaskIds default null,
                            kind: payload.result.kind
                        }
                        """,
                        (value,
                         builder) -> builder.addBinding("payload", new TypedValue(value, DataType.JSON_STRING)));


    // status is stored as JSON text, not as a structure. Example: result {kind "message", taskId
    // "t1", messageId "m1"} gives a MessageObject holding those two ids, and resultJson holds the
    // whole result object written as JSON.
    resultParser =
        new DwConverter("""
                        output application/java
                        ---
                        {
                          result: if (payload.result.kind == "task") {
                                    id: payload.result.id,
                                    contextId: payload.result.contextId,
                                    status: write(payload.result.status, "json") as String
                                  } as Object {class: "com.garletia.connectors.a2a.internal.server.agent.response.TaskObject"}
                                  else if (payload.result.kind == "message") {
                                    taskId: payload.result.taskId,
                                    messageId: payload.result.messageId
                                  } as Object {class: "com.garletia.connectors.a2a.internal.server.agent.response.MessageObject"}
                                  else
                                    null,
                          resultJson: write(payload.result, "json") as String,
                        } as Object {class: "com.garletia.connectors.a2a.internal.server.agent.response.JsonRpcResult"}
                        """,
                        (value,
                         builder) -> builder.addBinding("payload", new TypedValue(value, DataType.JSON_STRING)));

    // The input is bound as JSON text, and the output is just its message member.
    requestMessageTransformer =
        new DwConverter("""
                        output application/json skipNullOn="everywhere"
                        ---
                        payload.message
                        """,
                        (value,
                         builder) -> builder.addBinding("payload", new TypedValue(value, DataType.JSON_STRING)));

    // Here payload is the params object itself, not a full request, so id and historyLength are
    // read at the top level.
    taskQueryParamsExtractor =
        new DwConverter("""
                        output application/java
                        ---
                        {
                            result: {
                                id: payload.id,
                                historyLength: payload.historyLength default 0
                            } as Object {class: "com.garletia.connectors.a2a.internal.server.agent.request.TaskQueryParams"},
                            resultJson: write(payload, "json") as String
                        } as Object {class: "com.garletia.connectors.a2a.internal.server.agent.response.JsonRpcResult"}
                        """,
                        (value,
                         builder) -> builder.addBinding("payload", new TypedValue(value, DataType.JSON_STRING)));

    // Keeps the tail of payload.history. Example: with five history entries, caller limit 3 and
    // payload.historyLength 4, the minimum is 3. The range is 5-3 to 5-1, so entries 2 to 4, the
    // last three, are kept. A null history gives an empty array.
    taskHistoryTransformer =
        new DwConverter("""
                        output application/json skipNullOn="everywhere"
                        ---
                        {
                            id: payload.task.id,
                            contextId: payload.task.contextId,
                            status: payload.task.status,
                            history: if (payload.history != null) do {
                                var minHistoryLength = min([historyLength, (payload.historyLength)])
                                ---
                                payload.history[(sizeOf(payload.history) - minHistoryLength) to (sizeOf(payload.history) - 1)]
                            } else [],
                            artifacts: payload.task.artifacts,
                            kind: payload.task.kind
                        }
                        """,
                        (value, builder) -> {
                          // This binding is used only for compilation and for calls through
                          // evaluate. transformTaskHistoryResponse supplies its own binding with
                          // the real limit.
                          builder.addBinding("payload", new TypedValue(value, DataType.JSON_STRING));
                          builder.addBinding("historyLength", new TypedValue(0, DataType.fromType(Integer.class)));
                        });

    // payload is a Java Map bound with its own runtime data type, not JSON. Only url, id and token
    // are written, so other config fields such as timeout never reach the response.
    pushNotificationConfigResponseTransformer = new DwConverter("""
                                                                output application/json skipNullOn="everywhere"
                                                                ---
                                                                {
                                                                    taskId: payload.taskId,
                                                                    pushNotificationConfig: {
                                                                        url: payload.pushConfig.url,
                                                                        id: payload.pushConfig.id,
                                                                        token: payload.pushConfig.token
                                                                    }
                                                                }
                                                                """,
                                                                (value, builder) -> builder
                                                                    .addBinding("payload",
                                                                                new TypedValue(value,
                                                                                               DataType.fromObject(value))));

    // Uses the same field selection as the single-config response, applied to each list element.
    // Every element repeats the one taskId.
    pushNotificationConfigListResponseTransformer = new DwConverter("""
                                                                    output application/json skipNullOn="everywhere"
                                                                    ---
                                                                    payload.pushConfigs map (pushConfig) -> {
                                                                        taskId: payload.taskId,
                                                                        pushNotificationConfig: {
                                                                            url: pushConfig.url,
                                                                            id: pushConfig.id,
                                                                            token: pushConfig.token
                                                                        }
                                                                    }
                                                                    """,
                                                                    (value, builder) -> builder
                                                                        .addBinding("payload",
                                                                                    new TypedValue(value,
                                                                                                   DataType.fromObject(value))));

    // id is never read from the input; uuid() generates it on each evaluation. token falls back to
    // null and timeout to 10000.
    pushNotificationConfigReader =
        new DwConverter("""
                        output application/java
                        ---
                        {
                          url: payload.url,
                          id: uuid(),
                          token: payload.token default null,
                          additionalHeaders: null,
                          timeout: payload.timeout default 10000,
                          proxyConfig: null
                        } as Object {class: "com.garletia.connectors.a2a.internal.server.agent.push.EffectivePushNotificationConfig"}
                        """,
                        (value, builder) -> builder.addBinding("payload", new TypedValue(value, DataType.JSON_STRING)));

    // Checks the nested configuration path first and the top-level member second. Both tests guard
    // against null, so a params object with neither member still evaluates.
    extractPushNotificationConfigReader =
        new DwConverter("""
                        output application/json
                        ---
                        if (payload.configuration != null and payload.configuration.pushNotificationConfig != null)
                          payload.configuration.pushNotificationConfig
                        else if (payload.pushNotificationConfig != null)
                          payload.pushNotificationConfig
                        else
                          null
                        """,
                        (value, builder) -> builder.addBinding("payload", new TypedValue(value, DataType.JSON_STRING)));

    // security arrives as a list of objects that map scheme name to scopes. flatMap with pluck
    // emits one SecurityRequirement per key, so [{"a":["r"]},{"b":[]}] gives two requirements: a
    // with [r] and b with []. securitySchemes is an object keyed by name. Each entry is typed by
    // its type member, and unknown types become null and are filtered out. OAuth2 scope objects
    // become Oauth2Scope lists. Values of the wrong shape pass through unchanged.
    agentCardReader =
        new DwConverter("""
                        output application/java
                        ---
                        {
                          name: payload.name,
                          url: payload.url,
                          version: payload.version,
                          protocolVersion: payload.protocolVersion,
                          description: payload.description,
                          skills: payload.skills,
                          iconUrl: payload.iconUrl,
                          capabilities: if (payload.capabilities != null)
                            {
                              streaming: payload.capabilities.streaming default false,
                              pushNotifications: payload.capabilities.pushNotifications default false,
                              stateTransitionHistory: payload.capabilities.stateTransitionHistory default false,
                              extensions: if (payload.capabilities.extensions != null and payload.capabilities.extensions is Array)
                                payload.capabilities.extensions map (ext) ->
                                  {
                                    uri: ext.uri,
                                    description: ext.description,
                                    required: ext.required default false,
                                    params: ext.params
                                  } as Object {class: "com.garletia.connectors.a2a.api.model.card.AgentExtension"}
                              else
                                payload.capabilities.extensions
                            } as Object {class: "com.garletia.connectors.a2a.api.model.card.AgentCapabilities"}
                          else
                            null,
                          provider: payload.provider,
                          documentationUrl: payload.documentationUrl,
                          defaultInputModes: payload.defaultInputModes,
                          defaultOutputModes: payload.defaultOutputModes,
                          supportsAuthenticatedExtendedCard: payload.supportsAuthenticatedExtendedCard default false,
                          security: if (payload.security != null and payload.security is Array)
                            payload.security flatMap (item) ->
                              item pluck (value, key) ->
                                {
                                  securitySchemeName: key,
                                  scopes: value
                                } as Object {class: "com.garletia.connectors.a2a.api.model.card.SecurityRequirement"}
                          else
                            payload.security,
                          securitySchemes: if (payload.securitySchemes != null and payload.securitySchemes is Object)
                            (payload.securitySchemes pluck (value, key) ->
                              if (value."type" == "http")
                                {
                                  securitySchemeName: key,
                                  description: value.description,
                                  schemeValue: value.scheme,
                                  bearerFormat: value.bearerFormat
                                } as Object {class: "com.garletia.connectors.a2a.api.model.card.security.HttpSecurityScheme"}
                              else if (value."type" == "apiKey")
                                {
                                  securitySchemeName: key,
                                  description: value.description,
                                  name: value.name,
                                  inValue: value."in"
                                } as Object {class: "com.garletia.connectors.a2a.api.model.card.security.ApiKeySecurityScheme"}
                              else if (value."type" == "oauth2")
                                {
                                  securitySchemeName: key,
                                  description: value.description,
                                  flows: if (value.flows != null)
                                    {
                                      implicit: if (value.flows.implicit != null)
                                        {
                                          authorizationUrl: value.flows.implicit.authorizationUrl,
                                          refreshUrl: value.flows.implicit.refreshUrl,
                                          oauth2Scopes: if (value.flows.implicit.scopes != null and value.flows.implicit.scopes is Object)
                                            (value.flows.implicit.scopes pluck (value, key) ->
                                            {
                                              name: key,
                                              description: value
                                            } as Object {class: "com.garletia.connectors.a2a.api.model.card.security.Oauth2Scope"}
                                            ) filter (scopes) -> scopes != null
                                            else
                                              null
                                        } as Object {class: "com.garletia.connectors.a2a.api.model.card.security.ImplicitOauth2Flows"}
                                      else
                                        null,
                                      password: if (value.flows.password != null)
                                        {
                                          tokenUrl: value.flows.password.tokenUrl,
                                          refreshUrl: value.flows.password.refreshUrl,
                                          oauth2Scopes: if (value.flows.password.scopes != null and value.flows.password.scopes is Object)
                                            (value.flows.password.scopes pluck (value, key) ->
                                            {
                                              name: key,
                                              description: value
                                            } as Object {class: "com.garletia.connectors.a2a.api.model.card.security.Oauth2Scope"}
                                            ) filter (scopes) -> scopes != null
                                            else
                                              null
                                        } as Object {class: "com.garletia.connectors.a2a.api.model.card.security.PasswordOauth2Flows"}
                                      else
                                        null,
                                      clientCredentials: if (value.flows.clientCredentials != null)
                                        {
                                          tokenUrl: value.flows.clientCredentials.tokenUrl,
                                          refreshUrl: value.flows.clientCredentials.refreshUrl,
                                          oauth2Scopes: if (value.flows.clientCredentials.scopes != null and value.flows.clientCredentials.scopes is Object)
                                            (value.flows.clientCredentials.scopes pluck (value, key) ->
                                            {
                                              name: key,
                                              description: value
                                            } as Object {class: "com.garletia.connectors.a2a.api.model.card.security.Oauth2Scope"}
                                            ) filter (scopes) -> scopes != null
                                            else
                                              null
                                        } as Object {class: "com.garletia.connectors.a2a.api.model.card.security.ClientCredentialsOauth2Flows"}
                                      else
                                        null,
                                      authorizationCode: if (value.flows.authorizationCode != null)
                                        {
                                          authorizationUrl: value.flows.authorizationCode.authorizationUrl,
                                          tokenUrl: value.flows.authorizationCode.tokenUrl,
                                          refreshUrl: value.flows.authorizationCode.refreshUrl,
                                          oauth2Scopes: if (value.flows.authorizationCode.scopes != null and value.flows.authorizationCode.scopes is Object)
                                            (value.flows.authorizationCode.scopes pluck (value, key) ->
                                            {
                                              name: key,
                                              description: value
                                            } as Object {class: "com.garletia.connectors.a2a.api.model.card.security.Oauth2Scope"}
                                            ) filter (scopes) -> scopes != null
                                            else
                                              null
                                        } as Object {class: "com.garletia.connectors.a2a.api.model.card.security.AuthorizationCodeOauth2Flows"}
                                      else
                                        null
                                    } as Object {class: "com.garletia.connectors.a2a.api.model.card.security.Oauth2Flows"}
                                  else
                                    null
                                } as Object {class: "com.garletia.connectors.a2a.api.model.card.security.Oauth2SecurityScheme"}
                              else if (value."type" == "openIdConnect")
                                {
                                  securitySchemeName: key,
                                  description: value.description,
                                  openIdConnectUrl: value.openIdConnectUrl
                                } as Object {class: "com.garletia.connectors.a2a.api.model.card.security.OpenIdConnectSecurityScheme"}
                              else
                                // Skip unsupported security scheme types
                                null
                              ) filter (item) -> item != null
                          else
                            payload.securitySchemes
                        } as Object {class: "com.garletia.connectors.a2a.api.model.card.AgentCard"}
                        """,
                        (value, builder) -> {
                          // The card JSON is bound as text, so the script parses it before
                          // mapping.
                          builder
                              .addBinding("payload",
                                          new TypedValue(value, DataType.JSON_STRING));
                        });

    // Reverses agentCardReader. Each security requirement becomes a single-key object. The scheme
    // list is folded with reduce into one object keyed by securitySchemeName, so schemes named "h"
    // and "k" give {"h":{...},"k":{...}}. Each Oauth2Scope list is folded into a
    // name-to-description object. The Java fields schemeValue and inValue are written back as
    // scheme and in, and schemes of any other type are written as the whole item.
    agentCardWriter =
        new DwConverter("""
                        output application/json skipNullOn="everywhere"
                        ---
                        {
                          name: payload.name,
                          url: payload.url,
                          version: payload.version,
                          protocolVersion: payload.protocolVersion,
                          description: payload.description,
                          skills: payload.skills,
                          iconUrl: payload.iconUrl,
                          capabilities: if (payload.capabilities != null)
                            {
                              streaming: payload.capabilities.streaming,
                              pushNotifications: payload.capabilities.pushNotifications,
                              stateTransitionHistory: payload.capabilities.stateTransitionHistory,
                              extensions: if (payload.capabilities.extensions != null and payload.capabilities.extensions is Array)
                                payload.capabilities.extensions map (ext) ->
                                  {
                                    uri: ext.uri,
                                    description: ext.description,
                                    required: ext.required,
                                    params: ext.params
                                  }
                              else
                                payload.capabilities.extensions
                            }
                          else
                            null,
                          provider: payload.provider,
                          documentationUrl: payload.documentationUrl,
                          defaultInputModes: payload.defaultInputModes,
                          defaultOutputModes: payload.defaultOutputModes,
                          supportsAuthenticatedExtendedCard: payload.supportsAuthenticatedExtendedCard,
                          security: if (payload.security != null and payload.security is Array)
                            payload.security map (item) ->
                              { (item.securitySchemeName): item.scopes }
                          else
                            payload.security,
                          securitySchemes: if (payload.securitySchemes != null and payload.securitySchemes is Array)
                            (payload.securitySchemes map (item) ->
                              {
                                (item.securitySchemeName): if (item.\"type\" == "http")
                                  {
                                    \"type\": item.\"type\",
                                    description: item.description,
                                    scheme: item.schemeValue,
                                    bearerFormat: item.bearerFormat
                                  }
                                else if (item.\"type\" == "apiKey")
                                  {
                                    \"type\": item.\"type\",
                                    description: item.description,
                                    name: item.name,
                                    \"in\": item.inValue
                                  }
                                else if (item.\"type\" == "oauth2")
                                  {
                                    \"type\": item.\"type\",
                                    description: item.description,
                                    flows: if (item.flows != null)
                                      {
                                        implicit: if (item.flows.implicit != null)
                                          {
                                            authorizationUrl: item.flows.implicit.authorizationUrl,
                                            refreshUrl: item.flows.implicit.refreshUrl,
                                            scopes: if (item.flows.implicit.oauth2Scopes != null and item.flows.implicit.oauth2Scopes is Array)
                                              (item.flows.implicit.oauth2Scopes map (scope) ->
                                                { (scope.name): scope.description }) reduce ((item, accumulator) -> accumulator ++ item)
                                            else
                                              item.flows.implicit.oauth2Scopes
                                          }
                                        else
                                          null,
                                        password: if (item.flows.password != null)
                                          {
                                            tokenUrl: item.flows.password.tokenUrl,
                                            refreshUrl: item.flows.password.refreshUrl,
                                            scopes: if (item.flows.password.oauth2Scopes != null and item.flows.password.oauth2Scopes is Array)
                                              (item.flows.password.oauth2Scopes map (scope) ->
                                                { (scope.name): scope.description }) reduce ((item, accumulator) -> accumulator ++ item)
                                            else
                                              item.flows.password.oauth2Scopes
                                          }
                                        else
                                          null,
                                        clientCredentials: if (item.flows.clientCredentials != null)
                                          {
                                            tokenUrl: item.flows.clientCredentials.tokenUrl,
                                            refreshUrl: item.flows.clientCredentials.refreshUrl,
                                            scopes: if (item.flows.clientCredentials.oauth2Scopes != null and item.flows.clientCredentials.oauth2Scopes is Array)
                                              (item.flows.clientCredentials.oauth2Scopes map (scope) ->
                                                { (scope.name): scope.description }) reduce ((item, accumulator) -> accumulator ++ item)
                                            else
                                              item.flows.clientCredentials.oauth2Scopes
                                          }
                                        else
                                          null,
                                        authorizationCode: if (item.flows.authorizationCode != null)
                                          {
                                            authorizationUrl: item.flows.authorizationCode.authorizationUrl,
                                            tokenUrl: item.flows.authorizationCode.tokenUrl,
                                            refreshUrl: item.flows.authorizationCode.refreshUrl,
                                            scopes: if (item.flows.authorizationCode.oauth2Scopes != null and item.flows.authorizationCode.oauth2Scopes is Array)
                                              (item.flows.authorizationCode.oauth2Scopes map (scope) ->
                                                { (scope.name): scope.description }) reduce ((item, accumulator) -> accumulator ++ item)
                                            else
                                              item.flows.authorizationCode.oauth2Scopes
                                          }
                                        else
                                          null
                                      }
                                    else
                                      null
                                  }
                                else if (item.\"type\" == "openIdConnect")
                                  {
                                    \"type\": item.\"type\",
                                    description: item.description,
                                    openIdConnectUrl: item.openIdConnectUrl
                                  }
                                else
                                  item
                              }) reduce (acc, item) -> acc ++ item
                          else
                            payload.securitySchemes
                        }
                        """,
                        (value, builder) -> {
                          // The AgentCard is bound as a Java object with its runtime data type, so
                          // the script reads its properties rather than parsing JSON.
                          builder
                              .addBinding("payload",
                                          new TypedValue(value, DataType.fromObject(value)));
                        });

    // Generated UUIDs differ on each call, so two extractions from the same params without ids
    // give different ids.
    requestMessageExtractor =
        new DwConverter(
                        """
                        output application/java
                        ---
                        if (payload.message != null) {
                          taskId: payload.message.taskId default uuid(),
                          contextId: payload.message.contextId default uuid(),
                          messageId: payload.message.messageId default uuid(),
                        } as Object {class: "com.garletia.connectors.a2a.internal.server.agent.response.MessageObject"}
                        else
                          null
                        """,
                        (value,
                         builder) -> builder.addBinding("payload", new TypedValue(value, DataType.JSON_STRING)));

    // The output is a Java String or null, which matches the String cast in
    // extractTaskIdForPushNotificationConfig.
    taskIdForPushNotificationExtractor =
        new DwConverter(
                        """
                        output application/java
                        ---
                        if (payload.taskId != null and payload.taskId != "")
                          payload.taskId
                        else
                          null
                        """,
                        (value,
                         builder) -> builder.addBinding("payload", new TypedValue(value, DataType.JSON_STRING)));

    // Example: {"id":"t1","pushNotificationConfigId":"p1"} gives TaskQueryParams with both values,
    // while {"id":"t1"} gives TaskIdParams with id "t1".
    notificationConfigRequestIdExtractor =
        new DwConverter(
                        """
                        output application/java
                        ---
                        {
                            result: if (payload.pushNotificationConfigId != null) {
                                id: payload.id,
                                pushNotificationConfigId: payload.pushNotificationConfigId default null
                            } as Object {class: "com.garletia.connectors.a2a.internal.server.agent.request.TaskQueryParams"}
                            else {
                              id: payload.id
                            } as Object {class: "com.garletia.connectors.a2a.internal.server.agent.request.TaskIdParams"},
                            resultJson: write(payload, "json") as String
                        } as Object {class: "com.garletia.connectors.a2a.internal.server.agent.response.JsonRpcResult"}
                        """,
                        (value,
                         builder) -> builder.addBinding("payload", new TypedValue(value, DataType.JSON_STRING)));

  }

  /**
   * Pairs one compiled script with the rule that binds its input. As an inner class it uses the
   * enclosing serializer's expressionManager, so instances can be created only after that field is
   * set.
   */
  private class DwConverter {

    private final CompiledExpression expression;
    /**
     * Applied at compile time with a null value, and again before every evaluation with the call's
     * input.
     */
    private final BiConsumer<Object, BindingContext.Builder> bindingConfigurer;

    /**
     * Delegates with a null default value, which is the only form used in this class.
     */
    private DwConverter(String expression, BiConsumer<Object, BindingContext.Builder> bindingConfigurer) {
      this(expression, null, bindingConfigurer);
    }

    private DwConverter(String expression, Object defaultBindingValue,
                        BiConsumer<Object, BindingContext.Builder> bindingConfigurer) {
      this.bindingConfigurer = bindingConfigurer;
      // The compile context comes from running the configurer on defaultBindingValue, so the
      // script is compiled against the same binding names it will see at evaluation.
      this.expression = expressionManager.compile(expression, bind(defaultBindingValue));
    }

    /**
     * A new builder on each call keeps the bindings of one evaluation out of the next.
     */
    private BindingContext bind(Object value) {
      BindingContext.Builder builder = BindingContext.builder();
      bindingConfigurer.accept(value, builder);
      return builder.build();
    }

    private <T> T evaluate(Object value, DataType expectedType) {
      // Each evaluation opens its own session and closes it through try-with-resources, so
      // concurrent calls share only the compiled expression.
      try (ExpressionManagerSession session = expressionManager.openSession(bind(value))) {
        // T is erased, so this cast checks nothing. A type mismatch shows up as a
        // ClassCastException at the caller's cast or assignment.
        return (T) session.evaluate(expression, expectedType).getValue();
      }
    }

    private String evaluateAsString(Object value, DataType expectedType) {
      // Use this only with converters whose script outputs JSON, because the evaluated value is
      // assigned to CursorStreamProvider before its cursor is read fully into a String.
      CursorStreamProvider result = evaluate(value, expectedType);
      return IOUtils.toString(result.openCursor());
    }

    /**
     * Works like evaluateAsString, except that the given configurer replaces the converter's own
     * for this evaluation. The compiled expression is unchanged.
     */
    private String evaluateAsStringWithBinding(String value, DataType expectedType,
                                               BiConsumer<Object, BindingContext.Builder> bindingConfigurer) {
      BindingContext.Builder builder = BindingContext.builder();
      // Only the names that the caller's configurer adds are bound, because this.bindingConfigurer
      // is not applied here.
      bindingConfigurer.accept(value, builder);
      try (ExpressionManagerSession session = expressionManager.openSession(builder.build())) {
        TypedValue<?> result = session.evaluate(expression, expectedType);
        // Has the same stream precondition as evaluateAsString, but the cast is written out here.
        CursorStreamProvider streamResult = (CursorStreamProvider) result.getValue();
        return IOUtils.toString(streamResult.openCursor());
      }
    }

  }
}
