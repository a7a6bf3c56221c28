/*
 * Creates the Data Cloud connection for the OAuth JWT configuration. On each createConnection call
 * it signs a JWT with JwtTokenCreator and sends it as a jwt-bearer assertion to AccessTokenClient,
 * which performs the two-step token exchange. It then builds a DataCloudConnection from the
 * resulting token response. The token client and JWT creator are made on first use from the
 * configured parameters and then reused, unless both are supplied through the second constructor.
 * The base URI reported to the framework is taken from the last connection created, so it stays
 * unset until the first connection succeeds.
 */
package com.garletia.connectors.sdc.internal.connection.provider.custom;

import com.garletia.connectivity.rest.commons.api.connection.BaseConnectionProvider;
import com.garletia.connectivity.rest.commons.api.connection.OptionalTlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.connection.TlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectors.sdc.internal.connection.custom.DataCloudConnection;
import com.garletia.connectors.sdc.internal.error.exception.custom.ConnectionProviderException;

import java.util.Optional;
import java.util.function.Supplier;

import org.mule.runtime.api.meta.model.display.PathModel;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Path;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;

/**
 * JwtBearerFlowConnectionProvider generates a Data Cloud connection, obtaining the access token through the OAuth JWT
 * bearer flow.
 */
@Alias("oauth-jwt")
@DisplayName("OAuth JWT")
public class JwtBearerFlowConnectionProvider extends
    BaseConnectionProvider {

    @DisplayName("Consumer key")
    @Summary("Consumer key for Salesforce connected app")
    @Parameter
    private String consumerKey;

    @Example("prod/keyStoreFile.jks")
    @DisplayName("Key store")
    @Summary("Path to key store used to sign data during authentication")
    @Parameter
    @Path(type = PathModel.Type.FILE, acceptsUrls = false)
    private String keyStorePath;

    @DisplayName("Store password")
    @Summary("Password of key store")
    @Parameter
    @Password
    private String storePassword;

    @DisplayName("Certificate alias")
    @Summary("Alias of the certificate")
    @Parameter
    private String keyAlias;

    @DisplayName("Subject")
    @Summary("Username of desired Salesforce user to take action on behalf of")
    @Parameter
    private String subject;

    /**
     * Used twice: as the aud claim of the JWT and as the login URL whose token endpoint
     * AccessTokenClient calls.
     */
    @Example("https://login.salesforce.com")
    @DisplayName("Audience url")
    @Summary("Identifies the authorization server as an intended audience")
    @Parameter
    private String audienceUrl;

    /**
     * Not a parameter; createConnection fills it from the new connection, so getBaseUri returns
     * null before the first successful call.
     */
    private String baseUri;
    @ParameterGroup(name = "tls")
    private OptionalTlsParameterGroup tlsConfig;

    /**
     * The suppliers let both constructors share createConnection: the default constructor builds
     * the objects lazily from the parameters, the other returns fixed instances.
     */
    private Supplier<AccessTokenClient> accessTokenClientSupplier;
    private AccessTokenClient accessTokenClient;

    private Supplier<JwtTokenCreator> jwtTokenCreatorSupplier;
    private JwtTokenCreator jwtTokenCreator;

    @Override
    public String getBaseUri() {
        return baseUri;
    }

    @Override
    public Optional<TlsParameterGroup> getTlsConfig() {
        return Optional.ofNullable(tlsConfig);
    }

    public JwtBearerFlowConnectionProvider() {
        // The lambdas read the parameter fields only when first called, not here, so they see the
        // values present at that time. The created objects are cached in the fields, so later
        // changes to the parameters are not picked up.
        accessTokenClientSupplier = () -> {
            if (accessTokenClient == null) {
                accessTokenClient = new AccessTokenClient(audienceUrl);
            }
            return accessTokenClient;
        };
        jwtTokenCreatorSupplier = () -> {
            if (jwtTokenCreator == null) {
                jwtTokenCreator = new JwtTokenCreator(consumerKey, subject, audienceUrl, keyStorePath, storePassword,
                                                      keyAlias);
            }
            return jwtTokenCreator;
        };
    }

    /**
     * Uses the given instances as they are; the caching fields stay null and the suppliers read no
     * configured parameter.
     */
    public JwtBearerFlowConnectionProvider(AccessTokenClient accessTokenClient, JwtTokenCreator jwtTokenCreator) {
        accessTokenClientSupplier = () -> accessTokenClient;
        jwtTokenCreatorSupplier = () -> jwtTokenCreator;
    }

    /**
     * @param httpClient           The client used to connect to the backend
     * @param authentication       Authentication used in the client
     * @param defaultQueryParams   Query parameters added in the requests
     * @param defaultHeaders       Headers added in the requests
     * @return the Data Cloud connection generated.
     */
    @Override
    protected RestConnection createConnection(HttpClient httpClient, HttpAuthentication authentication,
                                              MultiMap<String, String> defaultQueryParams,
                                              MultiMap<String, String> defaultHeaders) {
        AccessTokenResponse tokenResponse = null;
        try {
            // A new JWT is signed for every connection, each with its own one-hour expiry.
            String token = jwtTokenCreatorSupplier.get().createToken();
            // The order of the put calls does not matter, since the body keeps its pairs in a hash
            // map.
            URLEncodedRequestBody requestBody = new URLEncodedRequestBody()
                    .put("assertion",
                         token)
                    .put("grant_type",
                         "urn:ietf:params:oauth:grant-type:jwt-bearer");
            // Returns the second-leg token response, whose access token and instance URL the
            // connection uses.
            tokenResponse = accessTokenClientSupplier.get()
                    .exchangeJwtForCoreAccessTokenAndGetCdpJwt(httpClient, requestBody);
            DataCloudConnection connection = new DataCloudConnection(
                                                                     getConfigName(), httpClient,
                                                                     authentication, defaultQueryParams,
                                                                     defaultHeaders, getExpressionLanguage(),
                                                                     tokenResponse);

            // Recorded after construction so that getBaseUri reports the address derived from this
            // token response.
            baseUri = connection.getBaseUri();
            return connection;
        } catch (Exception e) {
            // Every failure, including a ConnectionProviderException from JWT creation or the
            // token calls, is wrapped again as UNAUTHORIZED.
            throw new ConnectionProviderException(RestError.UNAUTHORIZED, e);
        }
    }

}
