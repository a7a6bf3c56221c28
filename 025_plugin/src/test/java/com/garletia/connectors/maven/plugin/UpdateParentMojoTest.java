/*
 * Checks that the update-parent mojo rewrites only the parent block of a pom file on disk, given
 * either a new parent version or a full coordinate string.
 */
package com.garletia.connectors.maven.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garletia.connectors.maven.plugin.exception.maven.MissingGAVException;
import com.garletia.connectors.maven.plugin.mojo.version.UpdateParentMojo;

import java.io.File;
import java.nio.file.Files;

import org.apache.maven.project.MavenProject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UpdateParentMojoTest {

  /**
   * The parent and project versions differ, so replacing 1.0.0 touches only the parent's version.
   */
  private static final String POM = "<project>\n  <parent>\n    <groupId>org.example</groupId>\n"
      + "    <artifactId>old-parent</artifactId>\n    <version>1.0.0</version>\n  </parent>\n"
      + "  <artifactId>demo</artifactId>\n  <version>3.1.0</version>\n</project>\n";

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Rewrites the file with POM on each call and gives the project a parent whose group and
   * artifact match the file's parent block.
   */
  private UpdateParentMojo mojo(File pom) throws Exception {
    Files.writeString(pom.toPath(), POM);
    MavenProject parent = new MavenProject();
    parent.setGroupId("org.example");
    parent.setArtifactId("old-parent");
    MavenProject project = new MavenProject();
    project.setFile(pom);
    project.setParent(parent);
    UpdateParentMojo mojo = new UpdateParentMojo();
    mojo.setProject(project);
    return mojo;
  }

  @Test
  public void parentVersionRewritesTheParentsVersionOnly() throws Exception {
    File pom = folder.newFile("pom.xml");
    UpdateParentMojo mojo = mojo(pom);
    mojo.setParentVersion("2.0.0");
    mojo.execute();
    // The expected file is the original with only the parent's version changed; everything else
    // must stay byte for byte.
    assertEquals(POM.replace("<version>1.0.0</version>", "<version>2.0.0</version>"), Files.readString(pom.toPath()));
  }

  @Test
  public void gavRewritesAllThreeAndNeitherIsRefused() throws Exception {
    File pom = folder.newFile("pom.xml");
    UpdateParentMojo mojo = mojo(pom);
    // Coordinates are group, artifact and version joined by colons, replacing all three parent
    // elements while the project's own artifactId and version stay.
    mojo.setParentGav("com.other:new-parent:5.0.0");
    mojo.execute();
    String updated = Files.readString(pom.toPath());
    assertTrue(updated, updated.contains("<groupId>com.other</groupId>\n    <artifactId>new-parent</artifactId>\n"
        + "    <version>5.0.0</version>\n  </parent>\n  <artifactId>demo</artifactId>\n  <version>3.1.0</version>"));

    UpdateParentMojo none = mojo(pom);
    // With neither a version nor coordinates set, execute throws MissingGAVException.
    assertThrows(MissingGAVException.class, none::execute);
  }
}
