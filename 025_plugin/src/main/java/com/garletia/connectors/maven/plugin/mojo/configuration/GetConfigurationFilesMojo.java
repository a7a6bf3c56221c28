/*
 * Calls downloadContents with the bucket, the folder and a local directory: target.path when it is
 * set, else the directory of the project's first test resource.
 */
package com.garletia.connectors.maven.plugin.mojo.configuration;

import com.garletia.connectors.maven.plugin.exception.config.MissingResourcesFolderException;

import java.util.Optional;

import org.apache.maven.model.FileSet;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.apache.maven.project.MavenProject;

/**
 * Downloads configuration files from the credential storage.
 */
@Mojo(name = "get-configuration-files")
public class GetConfigurationFilesMojo extends ConfigurationFilesMojo {

  @Parameter(defaultValue = "${target.path}")
  private String targetPath;

  @Parameter(defaultValue = "${project}")
  private MavenProject project;

  @Override
  public void execute() {
    getLog().info(String.format("Downloading configuration files from '%s'.", getFolder()));

    // Failures are only logged, so the build goes on. This includes
    // MissingResourcesFolderException, which is unchecked and raised when the project has no test
    // resources.
    try {
      createService().downloadContents(getBucket(), getFolder(), Optional.ofNullable(targetPath)
          .orElse(project.getTestResources().stream().map(FileSet::getDirectory).findFirst()
              .orElseThrow(MissingResourcesFolderException::new)));
    } catch (RuntimeException e) {
      getLog().error("An unexpected error has occurred.", e);
    }
  }
}
