/*
 * Stores files as entries of a single Vault key/value secret and restores them to disk. Each
 * entry's key is a file name and its value the file's content. Names containing ".properties" are
 * kept as UTF-8 text, and all others as Base64 text. Uploading reads the whole secret, adds or
 * replaces one entry and writes the whole map back. Downloading reads the same map and writes each
 * entry into the target directory, refusing names that resolve outside it.
 */
package com.garletia.connectors.maven.plugin.service.credentialmanager.vault;

import com.bettercloud.vault.Vault;
import com.bettercloud.vault.VaultConfig;
import com.bettercloud.vault.VaultException;
import com.bettercloud.vault.json.JsonObject;
import com.bettercloud.vault.response.AuthResponse;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectors.maven.plugin.exception.MojoInterruptedException;
import com.garletia.connectors.maven.plugin.exception.config.ErrorCopyingResourcesException;
import com.garletia.connectors.maven.plugin.exception.config.MissingResourceException;
import com.garletia.connectors.maven.plugin.exception.vault.VaultAuthenticationException;
import com.garletia.connectors.maven.plugin.exception.vault.VaultConnectionException;
import com.garletia.connectors.maven.plugin.exception.vault.VaultReadException;
import com.garletia.connectors.maven.plugin.exception.vault.VaultWriteException;
import com.garletia.connectors.maven.plugin.service.credentialmanager.CredentialStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.jasypt.contrib.org.apache.commons.codec_1_3.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VaultServiceImpl implements CredentialStorage {

    private static Logger logger = LoggerFactory.getLogger(VaultServiceImpl.class);
    private Vault vault;
    /**
     * File-name markers for entries stored as plain text instead of Base64.
     */
    private static List<String> propertyTypes = Arrays.asList(".properties");

    /**
     * Creates an instance of the client responsible for uploading and downloading contents to Hashicorp Vault.
     *
     * @param username an access key for connecting to the platform.
     * @param password a secret key for connecting to the platform.
     * @param address  a address key for connecting to your Vault instance.
     */
    public VaultServiceImpl(String username, String password, String address) {
        Vault vault = null;
        String token;
        try {
            // KV engine version 2 with open and read timeouts of 5 and 10 seconds; this first
            // client has no token and serves only for the login.
            VaultConfig config = new VaultConfig()
                    .engineVersion(2)
                    .openTimeout(5)
                    .readTimeout(10)
                    .address(address)
                    .build();
            vault = new Vault(config);
            AuthResponse response = vault.auth().loginByUserPass(username, password);
            token = response.getAuthClientToken();
            // The token from the userpass login is added to the config, and the rebuilt client is
            // the one kept for all later reads and writes.
            config = config.token(token).build();
            this.vault = new Vault(config);
        } catch (VaultException e) {
            // A 400 reply is reported as bad credentials; any other VaultException becomes a
            // connection error naming the address.
            if (e.getHttpStatusCode() == 400) {
                throw new VaultAuthenticationException("Invalid username or password", e);
            } else {
                throw new VaultConnectionException("Error connecting to: " + address, e);
            }
        }
    }

    public VaultServiceImpl(Vault v) {
        this.vault = v;
    }

    @Override
    public void downloadContents(String bucketName, String secret, String targetPath) {
        // Joins the two into one Vault path, e.g. "kv" and "creds" give "kv/creds".
        String vaultPath = bucketName + "/" + secret;
        Map<String, Object> secrets = getFiles(vaultPath);

        logger.info("{} files found in the {} folder in Vault.", secrets.size(), secret);

        // Values pass through toString, so a non-string value is saved as its string form.
        secrets.forEach((k, v) -> saveResources(k, v.toString(), targetPath));
    }

    @Override
    public void uploadFile(String bucketName, String secret, File file) {
        String vaultPath = bucketName + "/" + secret;
        // The current entries are read first because the write below replaces the secret's data
        // with exactly the map it is given.
        Map<String, Object> secrets = getFiles(vaultPath);
        String content;
        String name = file.getName();

        try {
            // Non-properties files may be binary, so they are Base64-encoded to fit a text value;
            // saveResources applies the same test in reverse.
            if (!isProperties(name)) {
                content = encodeToBase64(FileUtils.readFileToByteArray(file));
            } else {
                content = FileUtils.readFileToString(file, StandardCharsets.UTF_8);
            }

            // A file with the same name replaces the old entry; every other entry is written back
            // unchanged.
            secrets.put(name, content);
            vault.logical().write(vaultPath, secrets);
            logger.info("Uploading {} into {}", name, secret);

        } catch (IOException e) {
            throw new MissingResourceException(e);
        } catch (VaultException e) {
            throw new VaultWriteException(e);

        }
    }

    private Map<String, Object> getFiles(String secret) {
        Map<String, Object> secrets = null;
        JsonObject response = null;
        try {
            // A secret with no data yields a null data object, which becomes an empty map so
            // uploadFile can still add to it.
            response = vault.logical().read(secret).getDataObject();
            if (response != null) {
                String resp = response.toString();
                ObjectMapper mapper = new ObjectMapper();
                // The JSON is reparsed with Jackson into a map of entry name to value that
                // uploadFile can modify; a parse failure stops the goal with
                // MojoInterruptedException.
                secrets = mapper.readValue(resp, new TypeReference<Map<String, Object>>() {
                });
            } else {
                // empty secrets folders
                return new HashMap<>();
            }
        } catch (VaultException e) {
            throw new VaultReadException(e);

        } catch (IOException e) {
            throw new MojoInterruptedException(e);
        }
        return secrets;
    }

    private void saveResources(String name, String content, String targetPath) {
        try {
            File file = resolveInTarget(targetPath, name);
            // The stream opened next truncates any older content of the file.
            file.createNewFile();
            FileOutputStream os = new FileOutputStream(file.getAbsolutePath());
            if (!isProperties(name)) {
                os.write(decodeFromBase64(content));
            } else {
                os.write(content.getBytes(StandardCharsets.UTF_8));
            }
            logger.info("Downloading {} into {}{}{}", name, targetPath, File.separator, name);
            os.close();

        } catch (IOException e) {
            throw new ErrorCopyingResourcesException(e);
        }

    }

    /**
     * Both paths are canonicalized, so "..", "." and symbolic links are resolved first. With
     * target "/tmp/out", the name "../x" becomes "/tmp/x" and is rejected, while "sub/a.txt"
     * passes. Path.startsWith compares whole name elements, so "/tmp/outside" is not inside
     * "/tmp/out".
     */
    private static File resolveInTarget(String targetPath, String name) throws IOException {
        File base = new File(targetPath, ".").getCanonicalFile();
        File file = new File(targetPath, name).getCanonicalFile();
        if (!file.toPath().startsWith(base.toPath())) {
            throw new IOException("Entry '" + name + "' is outside of the target directory " + base);
        }
        return file;
    }

    boolean isProperties(String name) {

        // Substring test, so "app.properties.bak" is also treated as text.
        return propertyTypes.stream().anyMatch(type -> name.contains(type));
    }

    /**
     * Base64 text is pure ASCII, so US_ASCII converts between string and bytes without loss.
     */
    byte[] decodeFromBase64(String content) {
        return Base64.decodeBase64(content.getBytes(StandardCharsets.US_ASCII));
    }
    String encodeToBase64(byte[] content) {
        return new String(Base64.encodeBase64(content),StandardCharsets.US_ASCII);
    }
}
