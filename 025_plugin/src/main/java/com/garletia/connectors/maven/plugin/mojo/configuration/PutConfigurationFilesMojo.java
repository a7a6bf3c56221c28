/*
 * Uploads the one local file named by the file property to the bucket and folder resolved by the
 * base class; requiresProject is false, so it can run outside a project.
 */
package com.garletia.connectors.maven.plugin.mojo.configuration;

import java.io.File;

import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;

/**
 * Uploads a configuration file to the credential storage.
 */
@Mojo(name = "put-configuration-file", requiresProject = false)
public class PutConfigurationFilesMojo extends ConfigurationFilesMojo {

  @Parameter(defaultValue = "${file}")
  private String file;


  @Override
  public void execute() {
    getLog().info(String.format("Uploading file '%s' to '%s' folder on bucket '%s'.", file, getFolder(), getBucket()));

    createService().uploadFile(getBucket(), getFolder(), new File(file));
  }
}
