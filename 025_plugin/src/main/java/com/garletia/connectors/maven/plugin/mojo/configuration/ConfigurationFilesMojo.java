/*
 * Base for mojos that move configuration files between a local path and a credential storage, with
 * connection settings read from Maven properties. Subclasses call createService, getBucket and
 * getFolder. The first two both switch on whether vault.secret.engine is set, so the storage and
 * the bucket always match.
 */
package com.garletia.connectors.maven.plugin.mojo.configuration;

import com.garletia.connectors.maven.plugin.service.credentialmanager.CredentialStorage;
import com.garletia.connectors.maven.plugin.service.credentialmanager.aws.s3.AmazonS3ServiceImpl;
import com.garletia.connectors.maven.plugin.service.credentialmanager.vault.VaultServiceImpl;

import java.util.Optional;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugins.annotations.Parameter;

/**
 * Super class for other mojos that process files.
 */
public abstract class ConfigurationFilesMojo extends AbstractMojo {

  @Parameter(defaultValue = "${folder}")
  private String folder;

  @Parameter(defaultValue = "${project.artifactId}")
  private String artifactId;

  @Parameter(defaultValue = "${s3.access.key}")
  private String accessKey;

  @Parameter(defaultValue = "${s3.secret.key}")
  private String secretKey;

  @Parameter(defaultValue = "${config.bucket}")
  private String bucket;

  @Parameter(defaultValue = "${vault.secret.engine}")
  private String vaultBucket;

  @Parameter(defaultValue = "${vault.address}")
  private String vaultAddress;

  @Parameter(defaultValue = "${vault.user}")
  private String vaultUser;

  @Parameter(defaultValue = "${vault.password}")
  private String vaultPassword;

  protected String getArtifactId() {
    return artifactId;
  }

  /**
   * Vault is chosen only when vaultBucket is set; otherwise the S3 keys are used and the Vault
   * fields are ignored.
   */
  protected CredentialStorage createService() {
    if (vaultBucket == null) {
      return new AmazonS3ServiceImpl(accessKey, secretKey);
    }
    return new VaultServiceImpl(vaultUser, vaultPassword, vaultAddress);
  }

  /**
   * Example: with no folder property and artifactId 'my-connector', files go under 'my-connector'.
   */
  protected String getFolder() {
    return Optional.ofNullable(folder).orElse(artifactId);
  }

  /**
   * With Vault the secret engine name serves as the bucket; for S3 an unset config.bucket falls
   * back to 'connector-credentials'.
   */
  protected String getBucket() {
    if (vaultBucket == null) {
      return Optional.ofNullable(bucket).orElse("connector-credentials");
    }
    return vaultBucket;
  }
}
