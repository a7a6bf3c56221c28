/*
 * Supplies the connection settings for an OAuth2 authorization-code flow. The annotation fixes the
 * token and authorization endpoints and requests eight default Drive scopes. The provider also
 * implements NoConnectivityTest, so the runtime performs no connectivity test on it. Two fields
 * are marked @OAuthParameter and are added to the authorization request. The base URI and TLS
 * settings are user parameters, exposed by overriding the base class getters.
 */
package com.garletia.connectors.googledrive.internal.connection.provider;

import com.garletia.connectivity.rest.commons.api.connection.OptionalTlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.TlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.oauth.BaseAuthorizationCodeConnectionProvider;

import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.connectivity.oauth.AuthorizationCode;
import org.mule.runtime.extension.api.annotation.connectivity.oauth.OAuthParameter;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.connectivity.NoConnectivityTest;

/**
 * OAuth2 authorization code connection provider.
 */
@Alias("oauth2")
@DisplayName("Oauth2 Connection Provider")
@AuthorizationCode(accessTokenUrl = "https://accounts.google.com/o/oauth2/token", authorizationUrl = "https://accounts.google.com/o/oauth2/auth", defaultScopes = "https://www.googleapis.com/auth/drive https://www.googleapis.com/auth/drive.appdata https://www.googleapis.com/auth/drive.file https://www.googleapis.com/auth/drive.metadata https://www.googleapis.com/auth/drive.metadata.readonly https://www.googleapis.com/auth/drive.photos.readonly https://www.googleapis.com/auth/drive.readonly https://www.googleapis.com/auth/drive.scripts")
public class Oauth2ConnectionProvider extends BaseAuthorizationCodeConnectionProvider implements NoConnectivityTest
{

    /**
     * With the default "offline", the authorization server is asked to issue a refresh token along
     * with the access token.
     */
    @OAuthParameter
    @Optional(defaultValue = "offline")
    private String access_type;

    /**
     * The default "consent" makes the consent screen show on every authorization, so a refresh
     * token is returned again on re-authorization.
     */
    @OAuthParameter
    @Optional(defaultValue = "consent")
    private String prompt;

    /**
     * Parameter base URI. Each instance or tenant gets its own base URI.
     */
    @DisplayName("Base URI")
    @Summary("Parameter base URI. Each instance or tenant gets its own base URI.")
    @Parameter
    @Optional( defaultValue = "https://www.googleapis.com/drive/v3" )
    private String baseUri;

    /**
     * This group is optional, and the field may be left unset.
     */
    @ParameterGroup( name = "TLS" )
    private OptionalTlsParameterGroup tlsConfig;

    /**
     * Returns the configured value unchanged, with no trimming or trailing-slash handling. When
     * the parameter is omitted, the v3 default applies.
     */
    @Override
    public String getBaseUri()
    {
      return baseUri;
    }

    @Override
    public java.util.Optional<TlsParameterGroup> getTlsConfig()
    {
      // Using ofNullable turns an unset TLS group into an empty Optional instead of failing.
      return java.util.Optional.ofNullable(tlsConfig);
    }
}
