/*
 * Builds a signed JWT for the OAuth JWT bearer flow. A fixed RS256 header and a claims set with
 * issuer, subject, audience and an expiry one hour ahead are each base64url-encoded without
 * padding, joined with dots and signed with SHA256withRSA. The signing key is read from a JKS key
 * store loaded from a URL, an absolute file path or the context class path. Every failure is
 * rethrown as a ConnectionProviderException tagged CLIENT_ERROR.
 */
package com.garletia.connectors.sdc.internal.connection.provider.custom;

import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectors.sdc.internal.error.exception.custom.ConnectionProviderException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Base64;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JwtTokenCreator {

    private static final String HTTP = "http";
    private static final String HTTPS = "https";

    private static final Logger logger = LoggerFactory.getLogger(JwtTokenCreator.class);

    /**
     * The alg value must agree with the SHA256withRSA signature made in createToken.
     */
    private static final String HEADER = "{\"alg\":\"RS256\",\"typ\":\"JWT\"}";

    // JWT Claims Set Parameters
    private String consumerKey;
    private String subject;
    private String loginUrl;

    // Signature Parameters
    private String keyStorePath;
    private String storePassword;
    private String keyAlias;

    public JwtTokenCreator(String consumerKey, String subject, String loginUrl, String keyStorePath, String storePassword,
                           String keyAlias) {
        this.consumerKey = consumerKey;
        this.subject = subject;
        this.loginUrl = loginUrl;
        this.keyStorePath = keyStorePath;
        this.storePassword = storePassword;
        this.keyAlias = keyAlias;
    }

    public String createToken() throws ConnectionProviderException {
        try {
            // exp is written as a quoted string of seconds since the epoch, not as a JSON number.
            String claimTemplate = "{\"iss\": \"%s\", \"sub\": \"%s\", \"aud\": \"%s\", \"exp\": \"%s\"}";

            logger.info("JWT header " + HEADER);

            StringBuilder tokenStringBuilder = new StringBuilder();
            logger.info("C360A keystore = {}", keyStorePath);
            // Each part is unpadded base64url, as JWT requires.
            tokenStringBuilder.append(Base64.getUrlEncoder().withoutPadding().encodeToString(HEADER.getBytes(StandardCharsets.UTF_8.displayName())));

            tokenStringBuilder.append(".");

            // Expiry is the current epoch second plus 3600: at 1700000000123 ms this gives
            // 1700000000 + 3600 = 1700003600.
            String payload = String.format(claimTemplate, consumerKey, subject, loginUrl,
                                           Long.toString((System.currentTimeMillis() / 1000) + 3600));
            logger.info("JWT claim object " + payload);
            tokenStringBuilder.append(Base64.getUrlEncoder().withoutPadding().encodeToString(payload.getBytes(StandardCharsets.UTF_8.displayName())));

            KeyStore keystore = KeyStore.getInstance("JKS");
            try (InputStream keyStoreStream = getKeyStoreResourceStream(keyStorePath);) {
                keystore.load(keyStoreStream, storePassword.toCharArray());
            }
            // The store password also unlocks the key entry, so both passwords must be the same;
            // the cast requires the alias to name a private key entry.
            PrivateKey privateKey = (PrivateKey) keystore.getKey(keyAlias, storePassword.toCharArray());

            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(privateKey);
            // The signature covers exactly header.payload as built so far, before the second dot
            // and the signature are appended.
            signature.update(tokenStringBuilder.toString().getBytes(StandardCharsets.UTF_8.displayName()));

            String signedPayload = Base64.getUrlEncoder().withoutPadding().encodeToString(signature.sign());
            tokenStringBuilder.append(".");
            tokenStringBuilder.append(signedPayload);

            return tokenStringBuilder.toString();
        } catch (Exception e) {
            throw new ConnectionProviderException(RestError.CLIENT_ERROR, e);
        }
    }

    private InputStream getKeyStoreResourceStream(String keyStoreName)
            throws IOException {
        InputStream keyStoreStream;
        // This is a substring test: any name containing http anywhere is opened as a URL, and
        // https names already match the first check.
        if (keyStoreName.contains(HTTP) || keyStoreName.contains(HTTPS)) {
            URL url = new URL(keyStoreName);
            URLConnection urlConnection = url.openConnection();
            keyStoreStream = urlConnection.getInputStream();
        } else {
            Path filePath = Paths.get(keyStoreName);
            // Absolute paths are read from the file system; relative ones are looked up as
            // resources of the thread's context class loader, whose getResourceAsStream returns
            // null if nothing is found.
            if (filePath.isAbsolute()) {
                keyStoreStream = new FileInputStream(keyStoreName);
            } else {
                keyStoreStream = Thread.currentThread().getContextClassLoader().getResourceAsStream(keyStoreName);
            }
        }
        return keyStoreStream;
    }
}
