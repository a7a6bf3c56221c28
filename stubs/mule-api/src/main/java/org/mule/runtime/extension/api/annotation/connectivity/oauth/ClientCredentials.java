// Stand-in for the Mule extension API: ClientCredentials.
package org.mule.runtime.extension.api.annotation.connectivity.oauth;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import org.mule.runtime.extension.api.security.CredentialsPlacement;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ClientCredentials {
  String tokenUrl();

  String defaultScopes() default "";

  CredentialsPlacement credentialsPlacement() default CredentialsPlacement.BODY;
}
