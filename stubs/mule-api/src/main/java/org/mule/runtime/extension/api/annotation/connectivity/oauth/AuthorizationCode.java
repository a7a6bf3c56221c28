// Stand-in for the Mule extension API: AuthorizationCode.
package org.mule.runtime.extension.api.annotation.connectivity.oauth;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface AuthorizationCode {
  String accessTokenUrl();

  String authorizationUrl();

  String defaultScopes() default "";
}
