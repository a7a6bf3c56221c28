package com.garletia.connectors.maven.plugin.service.jenkins.build;

import edu.emory.mathcs.backport.java.util.Arrays;
import edu.emory.mathcs.backport.java.util.Collections;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Jenkins Build builder
 */
public class JenkinsPlanBuilder {

  private static final Logger logger = LoggerFactory.getLogger(JenkinsPlanBuilder.class);

  private final VelocityContext context;

  private List<String> goals = new ArrayList<>();
  private List<File> configurationFiles = new ArrayList<>();
  private List<String> emails = new ArrayList<>();
  private List<String> timeTriggers = new ArrayList<>();
  private List<String> preExecutionScripts = new ArrayList<>();
  private String jdk;

  /**
   * Every job starts with a script that creates $WORKSPACE/src/test/resources, so scripts added
   * later can rely on that directory existing.
   */
  public JenkinsPlanBuilder(String id, String artifactId) {
    context = new VelocityContext();
    context.put("id", id);
    context.put("artifactId", artifactId);
    context.put("description", artifactId);
    // The defaults assume the repository lives under the mulesoft organisation and builds the
    // develop branch; the withGithubUrl and withBranch setters overwrite them.
    context.put("gitHubRelativePath", String.format("mulesoft/%s.git", artifactId));
    context.put("branch", "develop");
    preExecutionScripts.add("mkdir -p $WORKSPACE/src/test/resources");
  }

  /**
   * Sets the descriptor description
   *
   * @param description job description
   * @return the builder with the description
   */
  public JenkinsPlanBuilder withDescription(String description) {
    context.put("description", description);
    return this;
  }

  /**
   * Sets the github project URL so its contents can be downloaded
   *
   * @param gitHubUrl the github project URL
   * @return the builder with the project URL
   */
  public JenkinsPlanBuilder withGithubUrl(String gitHubUrl) {
    context.put("gitHubRelativePath",
                gitHubUrl.replace("git@github.com:", "").replace("https://connectors-ci.example/", ""));
    return this;
  }

  /**
   * Sets the branch to be compiled by Jenkins
   *
   * @param branch the branch name
   * @return the builder with the branch.
   */
  public JenkinsPlanBuilder withBranch(String branch) {
    context.put("branch", branch);
    return this;
  }

  /**
   * Adds the given files to the Jenkins job contents.
   *
   * @param configurationFiles the files to be added to the job
   * @return the builder including the configuration files
   */
  public JenkinsPlanBuilder withConfigurationFiles(List<File> configurationFiles) {
    this.configurationFiles.addAll(configurationFiles);

    return this;
  }

  /**
   * Adds the given maven goals to the job contents
   *
   * @param goals the maven goals
   * @return the builder including the given list of goals
   */
  public JenkinsPlanBuilder withGoals(List<String> goals) {
    this.goals.addAll(goals);

    return this;
  }

  /**
   * Adds the given maven goals to the job contents
   *
   * @param goals one or more maven goals
   * @return the builder including the given list of goals
   */
  public JenkinsPlanBuilder withGoals(String... goals) {
    this.goals.addAll(Arrays.asList(goals));

    return this;
  }

  /**
   * Adds the given emails for error notification. Could either be email addresses separated by ',' or
   * provide one email per parameter.
   *
   * @param emails one or more emails
   * @return the builder including the email configuration
   */
  public JenkinsPlanBuilder withEmails(String... emails) {
    this.emails.addAll(Stream.of(emails).flatMap(email -> Stream.of(email.split(","))).map(String::trim).collect(Collectors.toList()));

    return this;
  }

  /**
   * Adds the given scripts before the maven execution
   *
   * @param scripts the scripts to be executed
   * @return the builder including the scripts to be executed before maven execution.
   */
  public JenkinsPlanBuilder withPreExecutionScripts(List<String> scripts) {
    this.preExecutionScripts.addAll(scripts);

    return this;
  }

  /**
   * Adds build trigger so job is run every day at midnight
   *
   * @return the builder including the build trigger.
   */
  public JenkinsPlanBuilder withMidnightTrigger() {
    // "@midnight" is passed through as a trigger string and is added to, not swapped for, any
    // triggers already set.
    return withTimeTriggers(Collections.singletonList("@midnight"));
  }

  /**
   * Adds time based build triggers
   *
   * @param timeTriggers the build triggers
   * @return the builder including the build triggers
   */
  public JenkinsPlanBuilder withTimeTriggers(List<String> timeTriggers) {
    this.timeTriggers.addAll(timeTriggers);

    return this;
  }

  /**
   * Disables the job
   *
   * @param disabled a flag to indicate the disabled status is enabled or not.
   * @return the builder with the disabled job
   */
  public JenkinsPlanBuilder withDisabled(boolean disabled) {
    context.put("disabled", disabled);
    return this;
  }

  /**
   * Enables the push notification trigger
   *
   * @param pushTrigger the push notification configuration
   * @return the builder with the push trigger configuration
   */
  public JenkinsPlanBuilder withPushTrigger(boolean pushTrigger) {
    context.put("pushTrigger", pushTrigger);
    return this;
  }

  /**
   * Configures the job to run under a given JDK version
   *
   * @param jdk the java version to compile the job with
   * @return the builder with the java version configuration
   */
  public JenkinsPlanBuilder withJdk(String jdk) {
    this.jdk = jdk;
    return this;
  }

  /**
   * Generates the final Jenkins job file
   *
   * @return a String with the contents of the Jenkins job file.
   */
  public String build() {
    // A fresh engine is made on every call and reads the template from the classpath, so
    // jenkins-job-config-template.vm must ship with the plugin.
    VelocityEngine engine = new VelocityEngine();
    engine.setProperty("resource.loader", "classpath");
    engine.setProperty("classpath.resource.loader.class", ClasspathResourceLoader.class.getName());
    engine.init();

    final Template template = engine.getTemplate("jenkins-job-config-template.vm");
    // List-backed values are put into the context only here, so build() reflects every with* call
    // made before it and may be called again after more calls.
    context.put("jdk", jdk);
    context.put("timeTriggers", timeTriggers);
    // Goals are joined with single spaces, e.g. [clean, install] gives "clean install"; emails are
    // joined with ", ".
    context.put("mavenGoals", goals.stream().collect(Collectors.joining(" ")));
    context.put("emails", emails.stream().collect(Collectors.joining(", ")));
    // Files are keyed by name without the path, so two files sharing a name make toMap throw
    // IllegalStateException; a read failure comes out as an unchecked RuntimeException.
    context.put("configurationFiles", configurationFiles.stream().collect(Collectors.toMap(File::getName, file -> {
      try {
        // The file is read and re-encoded with the platform default charset before Base64
        // encoding.
        return Base64.getEncoder().encodeToString(IOUtils.toString(new FileInputStream(file)).getBytes());
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    })));
    // Scripts are HTML-escaped so characters like < and & survive when placed in the generated
    // XML.
    context.put("preExecutionScripts", preExecutionScripts.stream()
        .map(StringEscapeUtils::escapeHtml)
        .collect(Collectors.toList()));

    final StringWriter writer = new StringWriter();
    template.merge(context, writer);

    String result = writer.toString();
    if (logger.isTraceEnabled()) {
      logger.trace("Added configuration XML:\n{}", result);
    }

    return result;
  }
}
