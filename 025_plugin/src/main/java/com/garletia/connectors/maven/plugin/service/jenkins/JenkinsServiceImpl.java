/*
 * Manages Jenkins folders and jobs through the Jenkins client library, resolving every folder path
 * beneath one top-level folder that must exist when the object is built. Each public operation
 * first resolves the parent folder by walking the path recursively. It then looks the target up by
 * name and creates, updates or deletes it, so creation skips existing targets and deletion skips
 * absent ones. Library IOExceptions are rethrown as the plugin's unchecked Jenkins exceptions,
 * which name the job involved.
 */
package com.garletia.connectors.maven.plugin.service.jenkins;

import com.garletia.connectors.maven.plugin.exception.jenkins.FolderConversionException;
import com.garletia.connectors.maven.plugin.exception.jenkins.InvalidJenkinsUrlException;
import com.garletia.connectors.maven.plugin.exception.jenkins.JobCreationException;
import com.garletia.connectors.maven.plugin.exception.jenkins.JobDeletionException;
import com.garletia.connectors.maven.plugin.exception.jenkins.JobRetrievalException;
import com.garletia.connectors.maven.plugin.exception.jenkins.MissingJobException;
import com.offbytwo.jenkins.JenkinsServer;
import com.offbytwo.jenkins.model.FolderJob;
import com.offbytwo.jenkins.model.Job;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.http.client.HttpResponseException;

public class JenkinsServiceImpl implements JenkinsService {

  /**
   * Every hierarchy is resolved beneath this top-level folder, and an empty hierarchy means this
   * folder itself.
   */
  private static String ROOT_FOLDER = "connectivity-automatic-plans";

  private final JenkinsServer server;
  private final FolderJob rootFolder;

  public JenkinsServiceImpl(String jenkinsUrl, String jenkinsUser, String jenkinsToken) {
    try {
      this.server = new JenkinsServer(new URI(jenkinsUrl), jenkinsUser, jenkinsToken);
      // Contacts the server during construction. A missing top-level job, or one that can't be
      // read as a folder, raises MissingJobException.
      this.rootFolder = Optional.ofNullable(server.getJob(ROOT_FOLDER)).flatMap(this::convertFolder)
          .orElseThrow(() -> new MissingJobException(ROOT_FOLDER));
    } catch (URISyntaxException e) {
      throw new InvalidJenkinsUrlException(e);
    } catch (IOException e) {
      throw new JobRetrievalException(ROOT_FOLDER, e);
    }
  }

  @Override
  public String getJob(String jobName, String... hierarchy) {
    try {
      return server.getJob(getFolderByHierarchy(hierarchy), jobName).getName();
    } catch (IOException e) {
      throw new JobRetrievalException(jobName, e);
    }
  }

  @Override
  public String getFolder(String folderName, String... hierarchy) {
    return getFolderByNameAndHierarchy(folderName, hierarchy).orElseThrow(() -> new MissingJobException(folderName, hierarchy))
        .getName();
  }

  @Override
  public String createFolder(String folderName, String... hierarchy) {
    try {
      FolderJob parent = getFolderByHierarchy(hierarchy);
      // Creation is skipped when any job with that name already exists. The follow-up getFolder
      // then throws MissingJobException if that job is not a folder.
      if (!getJobByNameAndParent(folderName, parent).isPresent()) {
        server.createFolder(parent, folderName, true);
      }
      return getFolder(folderName, hierarchy);
    } catch (IOException e) {
      throw new JobCreationException(folderName, e);
    }
  }

  @Override
  public void deleteJob(String jobName, String... hierarchy) {
    FolderJob parent = getFolderByHierarchy(hierarchy);
    // Deleting a job that doesn't exist does nothing, but a missing parent folder still throws
    // MissingJobException.
    getJobByNameAndParent(jobName, parent).ifPresent(job -> {
      try {
        server.deleteJob(parent, jobName, true);
      } catch (IOException e) {
        throw new JobDeletionException(jobName, e);
      }
    });
  }

  @Override
  public String setJob(String jobName, String jobXml, String... hierarchy) {
    try {
      FolderJob parent = getFolderByHierarchy(hierarchy);
      // An existing job is overwritten with the new XML, so calling this twice with one name
      // leaves a single job.
      if (getJobByNameAndParent(jobName, parent).isPresent()) {
        server.updateJob(parent, jobName, jobXml, true);
      } else {
        server.createJob(parent, jobName, jobXml, true);
      }
      return getJob(jobName, hierarchy);
    } catch (HttpResponseException e) {
      throw new JobCreationException(e.getStatusCode(), jobName, e);
    } catch (IOException e) {
      throw new JobCreationException(jobName, e);
    }
  }

  /**
   * Recurses on the path prefix. For [k, b] it resolves [k] from the root folder, then looks up b
   * inside it, making server lookups at every level. A missing level throws MissingJobException
   * carrying the whole path.
   */
  private FolderJob getFolderByHierarchy(String... hierarchy) {
    List<String> parent = Stream.of(hierarchy).collect(Collectors.toList());
    if (parent.isEmpty()) {
      return rootFolder;
    }
    String current = parent.remove(hierarchy.length - 1);
    FolderJob folder = getFolderByHierarchy(parent.toArray(new String[0]));
    return getFolderByNameAndParent(current, folder).orElseThrow(() -> new MissingJobException(current, hierarchy));
  }

  /**
   * Takes the target name separately: for name f and path [k, b], it finds k in the root folder, b
   * in k, then f in b. Missing intermediate folders throw, while a missing final folder yields an
   * empty result.
   */
  private Optional<FolderJob> getFolderByNameAndHierarchy(String folderName, String... hierarchy) {
    List<String> parent = Stream.of(hierarchy).collect(Collectors.toList());
    if (parent.isEmpty()) {
      return getFolderByNameAndParent(folderName, rootFolder);
    }
    String current = parent.remove(parent.size() - 1);
    FolderJob folder = getFolderByNameAndHierarchy(current, parent.toArray(new String[0]))
        .orElseThrow(() -> new MissingJobException(folderName, hierarchy));
    return getFolderByNameAndParent(folderName, folder);
  }

  private Optional<FolderJob> getFolderByNameAndParent(String folderName, FolderJob parent) {
    // Empty when no job has that name or when the job can't be converted to a folder.
    return getJobByNameAndParent(folderName, parent).map(this::convertFolder).orElse(Optional.empty());
  }

  private Optional<FolderJob> convertFolder(Job job) {
    try {
      // The library's own optional result is unwrapped with orNull, so an absent folder becomes an
      // empty java.util.Optional.
      return Optional.ofNullable(server.getFolderJob(job).orNull());
    } catch (IOException e) {
      throw new FolderConversionException(job.getName(), e);
    }
  }

  private Optional<Job> getJobByNameAndParent(String jobName, FolderJob parent) {
    try {
      // A null result from the server is treated as no such job.
      return Optional.ofNullable(server.getJob(parent, jobName));
    } catch (IOException e) {
      throw new JobRetrievalException(parent.getName(), jobName, e);
    }
  }
}
