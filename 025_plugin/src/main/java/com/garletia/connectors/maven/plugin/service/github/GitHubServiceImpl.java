/*
 * Reads tag names, branch names and the root pom.xml of repositories under one fixed owner account
 * through the egit GitHub client. Every remote call goes through runWithRetries, which repeats a
 * failing call and then rethrows the last error, with earlier ones attached as suppressed.
 * getPomFile resolves a name to a commit SHA, trying tags before branches. It then lists the root
 * contents at that commit and decodes the pom.xml blob.
 */
package com.garletia.connectors.maven.plugin.service.github;

import com.garletia.connectors.maven.plugin.exception.github.BranchNotFoundException;
import com.garletia.connectors.maven.plugin.exception.github.BranchesRetrievalException;
import com.garletia.connectors.maven.plugin.exception.github.RepositoryRetrievalException;
import com.garletia.connectors.maven.plugin.exception.github.TagsRetrievalException;
import com.garletia.connectors.maven.plugin.service.jenkins.build.BuildServiceImpl;

import java.io.IOException;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.xml.bind.DatatypeConverter;

import org.eclipse.egit.github.core.Blob;
import org.eclipse.egit.github.core.Repository;
import org.eclipse.egit.github.core.RepositoryBranch;
import org.eclipse.egit.github.core.RepositoryContents;
import org.eclipse.egit.github.core.RepositoryTag;
import org.eclipse.egit.github.core.ShaResource;
import org.eclipse.egit.github.core.client.GitHubClient;
import org.eclipse.egit.github.core.service.ContentsService;
import org.eclipse.egit.github.core.service.DataService;
import org.eclipse.egit.github.core.service.RepositoryService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GitHubServiceImpl implements GitHubService {

  private static final Logger logger = LoggerFactory.getLogger(BuildServiceImpl.class);
  /**
   * Retries after the first attempt, so a call runs at most six times.
   */
  private static final int MAX_RETRIES = 5;

  private final RepositoryService repositoryService;
  private final ContentsService contentsService;
  private final DataService dataService;

  /**
   * The three services share this one client and its user and password.
   */
  public GitHubServiceImpl(String user, String password) {
    GitHubClient client = new GitHubClient();
    client.setCredentials(user, password);
    repositoryService = new RepositoryService(client);
    contentsService = new ContentsService(client);
    dataService = new DataService(client);
  }

  @Override
  public List<String> getTags(String repositoryName) {
    logger.debug("Loading repository '{}'.", repositoryName);
    Repository repository = getRepository(repositoryName);
    logger.debug("Retrieving tags on repository '{}'.", repositoryName);
    // getTags(Repository) already retries, and this outer layer retries it again, so a call that
    // keeps failing can run up to 36 times.
    return runWithRetries(() -> getTags(repository))
        .stream()
        .map(RepositoryTag::getName)
        .collect(Collectors.toList());
  }

  @Override
  public List<String> getBranches(String repositoryName) {
    logger.debug("Loading repository '{}'.", repositoryName);
    Repository repository = getRepository(repositoryName);
    logger.debug("Retrieving branches on repository '{}'.", repositoryName);
    return getBranches(repository)
        .stream()
        .map(RepositoryBranch::getName)
        .collect(Collectors.toList());
  }

  @Override
  public Optional<String> getBranch(String repositoryName, String branch) {
    logger.debug("Retrieving branch '{}' on repository '{}'.", branch, repositoryName);
    // Exact, case-sensitive match on the full branch list; empty when no branch has that name.
    return getBranches(repositoryName).stream()
        .filter(Predicate.isEqual(branch))
        .findAny();
  }

  @Override
  public String getPomFile(String repositoryName, String branchName) {
    logger.debug("Loading repository '{}'.", repositoryName);
    Repository repository = getRepository(repositoryName);
    // The SHA found for the tag or branch is the ref for listing the repository root (path "").
    // Only an entry named exactly "pom.xml" there is used, so a pom in a subfolder ends in
    // BranchNotFoundException.
    return runWithRetries(() -> {
          try {
            return contentsService.getContents(repository, "",
                getTags(repository).stream()
                    .filter(tag -> tag.getName().equals(branchName))
                    .map(RepositoryTag::getCommit)
                    .map(ShaResource::getSha)
                    .findAny().orElseGet(() -> {
                      logger.debug("Retrieving pom file from branch '{}' on repository '{}'.", branchName, repositoryName);
                      return getBranches(repository).stream()
                          .filter(branch -> branch.getName().equals(branchName))
                          .map(RepositoryBranch::getCommit)
                          .map(ShaResource::getSha)
                          .findAny()
                          .orElseThrow(() -> new BranchNotFoundException(branchName, repositoryName));
                    }));
          } catch (IOException e) {
            // Wrapping the checked IOException lets the supplier compile, and as a
            // RuntimeException it is retried by the enclosing runWithRetries.
            throw new RuntimeException(e);
          }
        }
    ).stream()
    .filter(content -> content.getName().equals("pom.xml"))
    .findFirst()
    .map(RepositoryContents::getSha)
    .map(sha -> {
      logger.debug("Retrieving pom file from tag '{}' on repository '{}'.", branchName, repositoryName);
      // The blob content arrives Base64-encoded and is decoded, then turned into a String with the
      // platform default charset.
      return runWithRetries(() -> {
        try {
          return dataService.getBlob(repository, sha);
        } catch (IOException e) {
          throw new TagsRetrievalException(repositoryName, e);
        }
      });
    })
    .map(Blob::getContent)
    .map(DatatypeConverter::parseBase64Binary)
    .map(String::new)
    .orElseThrow(() -> new BranchNotFoundException(branchName, repositoryName));
  }

  private Repository getRepository(String repositoryName) {
    return runWithRetries(() -> {
      try {
        // Repositories are looked up under this fixed owner, so repositoryName is only the name
        // part.
        return repositoryService.getRepository("mulesoft", repositoryName);
      } catch (IOException e) {
        throw new RepositoryRetrievalException(repositoryName, e);
      }
    });
  }

  private List<RepositoryTag> getTags(Repository repository) {
    return runWithRetries(() -> {
      try {
        return repositoryService.getTags(repository);
      } catch (IOException e) {
        throw new TagsRetrievalException(repository.getName(), e);
      }
    });
  }

  private List<RepositoryBranch> getBranches(Repository repository) {
    return runWithRetries(() -> {
      try {
        return repositoryService.getBranches(repository);
      } catch (IOException e) {
        throw new BranchesRetrievalException(repository.getName(), e);
      }
    });
  }

  /**
   * Only RuntimeException is caught, so an Error passes through at once, and there is no pause
   * between attempts.
   */
  private <T> T runWithRetries(Supplier<T> supplier){
    RuntimeException lastThrownException = null;
    int retryCount = 0;
    // retryCount runs from 0 to MAX_RETRIES inclusive, giving six attempts when MAX_RETRIES is 5.
    while(retryCount <= MAX_RETRIES) {
      try {
        return supplier.get();
      } catch(RuntimeException e) {
        // Each new failure carries the previous one as suppressed, so the exception finally thrown
        // nests all earlier failures.
        Optional.ofNullable(lastThrownException).ifPresent(e::addSuppressed);
        lastThrownException = e;
        logger.warn("An exception has occurred. Retrying (attempt {} of {}).", retryCount + 1, MAX_RETRIES);
        if(logger.isDebugEnabled()){
          logger.debug("Error stacktrace.", e);
        }
      }
      retryCount++;
    }
    // Reached only after every attempt failed, so lastThrownException is set here.
    throw lastThrownException;
  }
}
