/*
 * Maven goal that rewrites the parent coordinates in the current project's POM file through
 * MavenServiceImpl.updateParent. The new parent is given either as a full
 * groupId:artifactId:version string or as a version alone, which is completed from the project's
 * current parent.
 */
package com.garletia.connectors.maven.plugin.mojo.version;

import com.garletia.connectors.maven.plugin.exception.maven.MissingGAVException;
import com.garletia.connectors.maven.plugin.service.maven.MavenServiceImpl;

import java.util.Optional;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.apache.maven.project.MavenProject;

@Mojo(name = "update-parent")
public class UpdateParentMojo extends AbstractMojo {

  @Parameter(defaultValue = "${parent.version}")
  private String parentVersion;

  @Parameter(defaultValue = "${parent.gav}")
  private String parentGav;


  @Parameter(defaultValue = "${project}", readonly = true)
  private MavenProject project;

  @Override
  public void execute() throws MojoExecutionException {
    // An explicit parentGav wins. Otherwise parentVersion is joined to the current parent's ids:
    // groupId org.example, artifactId base and version 2.1 give "org.example:base:2.1". With
    // neither set, MissingGAVException is thrown before updateParent runs.
    new MavenServiceImpl().updateParent(
        project.getFile(),
        Optional.ofNullable(parentGav).orElseGet(() ->
            Optional.ofNullable(parentVersion).map(
                updatedVersion -> String.format("%s:%s:%s",
                    this.project.getParent().getGroupId(),
                    this.project.getParent().getArtifactId(),
                    updatedVersion))
                .orElseThrow(MissingGAVException::new)));
  }

  public void setProject(MavenProject project) {
    this.project = project;
  }

  public void setParentGav(String parentGav) {
    this.parentGav = parentGav;
  }

  public void setParentVersion(String parentVersion) {
    this.parentVersion = parentVersion;
  }
}
