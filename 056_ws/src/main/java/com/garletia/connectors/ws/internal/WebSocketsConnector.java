/*
 * Declares the WebSockets extension to the Mule SDK entirely through class annotations, which set
 * the XML prefix, the supported Java versions and the license requirement. HttpProxyConfig is
 * mapped to its two concrete proxy types, so a proxy parameter can take either one. The
 * annotations also register the operations class, the four sources, the connection provider and
 * the WsError error types. @NoImplicit stops the runtime from creating a default config, so users
 * must declare one. The only state is the config's reference name.
 */
package com.garletia.connectors.ws.internal;

import static org.mule.runtime.api.meta.Category.SELECT;
import static org.mule.sdk.api.meta.JavaVersion.JAVA_11;
import static org.mule.sdk.api.meta.JavaVersion.JAVA_17;
import static org.mule.sdk.api.meta.JavaVersion.JAVA_8;

import com.garletia.connectors.ws.api.client.proxy.DefaultNtlmProxyConfig;
import com.garletia.connectors.ws.api.client.proxy.DefaultProxyConfig;
import com.garletia.connectors.ws.api.client.proxy.HttpProxyConfig;
import com.garletia.connectors.ws.internal.connection.FluxCapacitorProvider;
import com.garletia.connectors.ws.internal.error.WsError;
import com.garletia.connectors.ws.internal.operation.WebSocketOperations;
import com.garletia.connectors.ws.internal.source.CloseConnectionListener;
import com.garletia.connectors.ws.internal.source.InboundConnectionListener;
import com.garletia.connectors.ws.internal.source.InboundMessageListener;
import com.garletia.connectors.ws.internal.source.OutboundSocketMessageListener;

import org.mule.extension.http.api.request.authentication.BasicAuthentication;
import org.mule.extension.http.api.request.authentication.DigestAuthentication;
import org.mule.extension.http.api.request.authentication.HttpRequestAuthentication;
import org.mule.extension.http.api.request.authentication.NtlmAuthentication;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.Import;
import org.mule.runtime.extension.api.annotation.ImportedTypes;
import org.mule.runtime.extension.api.annotation.NoImplicit;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.Sources;
import org.mule.runtime.extension.api.annotation.SubTypeMapping;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.runtime.extension.api.annotation.license.RequiresEnterpriseLicense;
import org.mule.runtime.extension.api.annotation.param.RefName;
import org.mule.sdk.api.annotation.JavaVersionSupport;

/**
 * Core component of the WebSocket connector.
 * <p>
 * It declares the common configurations for every building block within this suite: operations, sources, the connection
 * provider, error types, as well as the supported {@link ImportedTypes imported types} and the
 * {@link JavaVersionSupport java versions}.
 */
@Extension(name = "WebSockets", category = SELECT)
@JavaVersionSupport({JAVA_8, JAVA_11, JAVA_17})
@Xml(prefix = "websocket")
@ImportedTypes({
    // Importing these types lets parameters of this extension use the HTTP extension's
    // authentication classes without redeclaring them.
    @Import(type = HttpRequestAuthentication.class),
    @Import(type = BasicAuthentication.class),
    @Import(type = DigestAuthentication.class),
    @Import(type = NtlmAuthentication.class)
})
@SubTypeMapping(baseType = HttpProxyConfig.class, subTypes = {
    DefaultProxyConfig.class,
    DefaultNtlmProxyConfig.class
})
@Operations(WebSocketOperations.class)
@Sources({
    // Only sources listed here are exposed by the extension, so a new source class must be added
    // to this list.
    InboundMessageListener.class,
    OutboundSocketMessageListener.class,
    InboundConnectionListener.class,
    CloseConnectionListener.class
})
@ConnectionProviders(FluxCapacitorProvider.class)
@RequiresEnterpriseLicense(allowEvaluationLicense = true)
@ErrorTypes(WsError.class)
@NoImplicit
public class WebSocketsConnector {

  // Injected by the SDK with the name given to this config element; it is not a user-settable
  // parameter.
  @RefName
  private String name;

  public String getName() {
    return name;
  }

}
