/*
 * Declares the A2A Mule extension through annotations only, which the Mule SDK reads to build the
 * extension model. The annotations cover the server and client configurations, and the HTTP
 * authentication and proxy types imported for reuse in those configurations. They also set the
 * A2AErrorTypes enum as the error catalogue, the a2a XML prefix, Java 17 support, and an
 * enterprise license check that also accepts evaluation licenses.
 */
package com.garletia.connectors.a2a.internal.extension;

import com.garletia.connectors.a2a.internal.client.config.ClientConfig;
import com.garletia.connectors.a2a.internal.error.A2AErrorTypes;
import com.garletia.connectors.a2a.internal.server.ServerConfig;

import org.mule.extension.http.api.request.authentication.HttpRequestAuthentication;
import org.mule.extension.http.api.request.proxy.HttpProxyConfig;
import org.mule.runtime.api.meta.Category;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.Import;
import org.mule.runtime.extension.api.annotation.ImportedTypes;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.runtime.extension.api.annotation.license.RequiresEnterpriseLicense;
import org.mule.sdk.api.annotation.JavaVersionSupport;
import org.mule.sdk.api.meta.JavaVersion;

@Extension(name = "A2A", category = Category.SELECT)
@JavaVersionSupport({JavaVersion.JAVA_17})
@Configurations({ServerConfig.class,
    ClientConfig.class})
@ImportedTypes({@Import(type = HttpRequestAuthentication.class),
    @Import(type = HttpProxyConfig.class)})
@ErrorTypes(A2AErrorTypes.class)
@RequiresEnterpriseLicense(allowEvaluationLicense = true)
@Xml(prefix = "a2a")
public class A2AConnector {

}
