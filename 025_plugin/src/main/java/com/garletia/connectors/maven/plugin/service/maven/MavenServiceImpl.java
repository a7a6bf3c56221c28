/*
 * Reads the plugin version from a bundled properties file and rewrites the parent block of a POM
 * on disk with regular-expression replacements. Both methods wrap IOException in
 * CurrentProjectVersionRetrievalException, so callers deal with one unchecked exception type.
 */
package com.garletia.connectors.maven.plugin.service.maven;

import com.garletia.connectors.maven.plugin.exception.maven.CurrentProjectVersionRetrievalException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;

/**
 * {@link MavenService} implementation
 */
public class MavenServiceImpl implements MavenService {

  @Override
  public String getMojoVersion() {
    Properties properties = new Properties();
    try {
      // The resource is looked up through this class's loader; if project.version is absent the
      // method returns null.
      properties.load(MavenServiceImpl.class.getClassLoader().getResourceAsStream("maven/mojo.properties"));

      return properties.getProperty("project.version");
    } catch (IOException e) {
      throw new CurrentProjectVersionRetrievalException(e);
    }
  }

  @Override
  public void updateParent(File pomFile, String gav) {
    try (FileInputStream inputStream = new FileInputStream(pomFile)) {
      String contents = IOUtils.toString(inputStream);
      // gav must be groupId:artifactId:version; with fewer than three colon-separated parts, the
      // indexing below throws ArrayIndexOutOfBoundsException.
      String[] gavElements = gav.split(":");

      Pattern parentFormat = Pattern.compile("<parent>.*</parent>", Pattern.DOTALL);
      Matcher parentMatcher = parentFormat.matcher(contents);

      // When the POM has no parent element, nothing is written and the file stays unchanged.
      if (parentMatcher.find()) {
        String parentContent = parentMatcher.group();

        Pattern groupIdPattern = Pattern.compile("<groupId>.*</groupId>", Pattern.DOTALL);
        // The three replacements act only on the extracted parent text, so the project's own
        // coordinates outside it are left alone.
        parentContent = groupIdPattern.matcher(parentContent).replaceAll(String.format("<groupId>%s</groupId>", gavElements[0]));

        Pattern artifactIdPattern = Pattern.compile("<artifactId>.*</artifactId>", Pattern.DOTALL);
        parentContent =
            artifactIdPattern.matcher(parentContent).replaceAll(String.format("<artifactId>%s</artifactId>", gavElements[1]));

        Pattern versionPattern = Pattern.compile("<version>.*</version>", Pattern.DOTALL);
        parentContent = versionPattern.matcher(parentContent).replaceAll(String.format("<version>%s</version>", gavElements[2]));

        // The rewritten parent text replaces the matched block in the whole document, which is
        // then written over the original file.
        contents = parentFormat.matcher(contents).replaceAll(parentContent);

        try (FileOutputStream outputStream = new FileOutputStream(pomFile)) {
          outputStream.write(contents.getBytes());
        }
      }
    } catch (IOException e) {
      throw new CurrentProjectVersionRetrievalException(e);
    }
  }
}
