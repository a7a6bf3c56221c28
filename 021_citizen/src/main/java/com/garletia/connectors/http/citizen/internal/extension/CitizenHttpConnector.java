/*
 * Declares a Mule SDK extension entirely through annotations on an empty class, so the runtime
 * reads everything it needs from this metadata. The extension points the runtime at
 * CitizenHttpConfiguration for its operations and connection providers. It also reuses the HTTP
 * extension's error types, notification actions and exported classes, and registers which concrete
 * classes may be given for each abstract parameter type. Elements of this extension appear in XML
 * under the chttp prefix.
 */
package com.garletia.connectors.http.citizen.internal.extension;

import com.garletia.connectors.http.citizen.api.request.pagination.LinkHeaderPaginationType;
import com.garletia.connectors.http.citizen.api.request.pagination.MarkerPaginationType;
import com.garletia.connectors.http.citizen.api.request.pagination.NextUrlPaginationType;
import com.garletia.connectors.http.citizen.api.request.pagination.PageNumberPaginationType;
import com.garletia.connectors.http.citizen.api.request.pagination.PaginationType;
import com.garletia.connectors.http.citizen.internal.request.config.CitizenHttpConfiguration;

import org.mule.extension.http.api.error.HttpError;
import org.mule.extension.http.api.notification.HttpNotificationAction;
import org.mule.extension.http.api.notification.HttpNotificationData;
import org.mule.extension.http.api.policy.HttpPolicyRequestAttributes;
import org.mule.extension.http.api.request.proxy.DefaultNtlmProxyConfig;
import org.mule.extension.http.api.request.proxy.DefaultProxyConfig;
import org.mule.extension.http.api.request.proxy.HttpProxyConfig;
import org.mule.extension.http.api.request.validator.FailureStatusCodeValidator;
import org.mule.extension.http.api.request.validator.ResponseValidator;
import org.mule.extension.http.api.request.validator.SuccessStatusCodeValidator;
import org.mule.extension.socket.api.socket.tcp.TcpClientSocketProperties;
import org.mule.extension.socket.api.socket.tcp.TcpServerSocketProperties;
import org.mule.modules.cors.api.configuration.origin.EveryOrigin;
import org.mule.modules.cors.api.configuration.origin.Origin;
import org.mule.modules.cors.api.configuration.origin.SingleOrigin;
import org.mule.runtime.api.meta.Category;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Export;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.Import;
import org.mule.runtime.extension.api.annotation.ImportedTypes;
import org.mule.runtime.extension.api.annotation.SubTypeMapping;
import org.mule.runtime.extension.api.annotation.SubTypesMapping;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.runtime.extension.api.annotation.notification.NotificationActions;

@Extension(name = "Citizen Http Connector", category = Category.SELECT)
@Configurations(CitizenHttpConfiguration.class)
@SubTypesMapping({
    // Each mapping lists the concrete types the DSL accepts wherever a parameter is declared with
    // the base type. For example, a parameter typed HttpProxyConfig can be given as the default or
    // the NTLM proxy configuration, and one typed PaginationType as page-number, marker, next-URL
    // or link-header pagination. A new pagination strategy must be listed here for the DSL to
    // offer it.
    @SubTypeMapping(baseType = HttpProxyConfig.class,
                    subTypes = {DefaultProxyConfig.class, DefaultNtlmProxyConfig.class}),
    @SubTypeMapping(baseType = ResponseValidator.class,
                    subTypes = {SuccessStatusCodeValidator.class, FailureStatusCodeValidator.class}),
    @SubTypeMapping(baseType = Origin.class,
                    subTypes = {EveryOrigin.class, SingleOrigin.class}),
    @SubTypeMapping(baseType = PaginationType.class,
                    subTypes = {PageNumberPaginationType.class, MarkerPaginationType.class,
                                NextUrlPaginationType.class, PageNumberPaginationType.class,
                                LinkHeaderPaginationType.class})
})
@ImportedTypes({@Import(type = TcpClientSocketProperties.class), @Import(type = TcpServerSocketProperties.class)})
@ErrorTypes(HttpError.class)
@NotificationActions(HttpNotificationAction.class)
@Xml(prefix = "chttp")
@Export(classes = {HttpPolicyRequestAttributes.class, HttpProxyConfig.class, HttpNotificationData.class})
public class CitizenHttpConnector {}
