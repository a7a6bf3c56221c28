package com.garletia.connectors.maven.plugin.service.credentialmanager.aws.s3;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3ClientBuilder;
import com.amazonaws.services.s3.model.ObjectListing;
import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.garletia.connectors.maven.plugin.exception.config.ErrorCopyingResourcesException;
import com.garletia.connectors.maven.plugin.service.credentialmanager.CredentialStorage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * S3-backed credential storage; the client is fixed to us-east-1 with static credentials and
 * ten-second socket and connection timeouts.
 */
public class AmazonS3ServiceImpl implements CredentialStorage {

  private static Logger logger = LoggerFactory.getLogger(AmazonS3ServiceImpl.class);
  private final static int TIMEOUT = 10000;
  private final AmazonS3 amazonS3;

  /**
   * Creates an instance of the client responsible for uploading and downloading contents to Amazon S3.
   *
   * @param amazonAccessKey an access key for connecting to the platform.
   * @param amazonSecretKey a secret key for connecting to the platform.
   */
  public AmazonS3ServiceImpl(String amazonAccessKey, String amazonSecretKey) {
    BasicAWSCredentials credentials = new BasicAWSCredentials(amazonAccessKey, amazonSecretKey);
    ClientConfiguration clientConfiguration = new ClientConfiguration();
    clientConfiguration.setSocketTimeout(TIMEOUT);
    clientConfiguration.setConnectionTimeout(TIMEOUT);

    AmazonS3ClientBuilder clientBuilder = AmazonS3ClientBuilder.standard();

    clientBuilder.setRegion("us-east-1");
    clientBuilder.withClientConfiguration(clientConfiguration);
    clientBuilder.withCredentials(new AWSStaticCredentialsProvider(credentials));

    amazonS3 = clientBuilder.build();
  }

  /**
   * Downloads the contents of the specified bucketName using the provided targetPath as the local folder to store the file.
   *
   * @param bucketName    the name of the bucket to download
   * @param bucketFolder  the name of the folder within the bucket to fetch
   * @param targetPath    the directory on the local filesystem where the bucket contents will be stored
   */
  @Override
  public void downloadContents(String bucketName, String bucketFolder, String targetPath) {
    logger.info("Downloading contents from S3 bucket '{}' on folder '{}' and target path '{}'.", bucketName, bucketFolder, targetPath);

    // Reads every page listed under the folder prefix, keeps only keys under it and drops folder
    // entries: with folder "creds", "creds/" is length 6 and fails the "> 6" test, "creds/sub/"
    // ends in "/", while "creds/a" passes.
    ObjectListing listing = amazonS3.listObjects(bucketName, bucketFolder + "/");
    List<S3ObjectSummary> summaries = new ArrayList<>(listing.getObjectSummaries());
    while (listing.isTruncated()) {
      listing = amazonS3.listNextBatchOfObjects(listing);
      summaries.addAll(listing.getObjectSummaries());
    }
    List<S3ObjectSummary> list = summaries.stream()
        .filter(summary -> summary.getKey().startsWith(bucketFolder + "/"))
        .filter(summary -> summary.getKey().trim().length() > bucketFolder.length() + 1) // this is an extra precaution to ensure we remove the parent folder
        .filter(summary -> !summary.getKey().endsWith("/"))
        .collect(Collectors.toList());

    logger.info("{} files found.", list.size());

    list.stream()
            .map(S3ObjectSummary::getKey)
            .map(key -> amazonS3.getObject(bucketName, key))
            .forEach(s3Object -> {
              try {
                // Assumes every kept key is "folder/name"; "creds/a.properties" becomes
                // "a.properties".
                String targetFile = s3Object.getKey().substring(bucketFolder.length() + 1); // This +1 removes the slash after the folder
                logger.info("Downloading {} into {}{}{}", s3Object.getKey(), targetPath, File.separator, targetFile);
                // Each object is written under targetPath; an IOException stops the whole download
                // at that file, so earlier files stay on disk.
                FileUtils.copyInputStreamToFile(s3Object.getObjectContent(), resolveInTarget(targetPath, targetFile));
              } catch (IOException e) {
                throw new ErrorCopyingResourcesException(e);
              }
            });
  }

  /**
   * Uploads the file under the folder specified by key in the location specified by bucketName.
   *
   * @param bucketName the name of the bucket to upload into
   * @param key        the name of the folder within the bucket to upload into
   * @param file       a path to the file to be uploaded
   */
  @Override
  public void uploadFile(String bucketName, String key, File file) {
    // The object key is "key/filename", the same layout downloadContents strips back off.
    amazonS3.putObject(bucketName, String.format("%s/%s", key, file.getName()), file);
  }

  /**
   * Canonicalises both paths so that names containing "..", or symlinks, cannot place a file
   * outside targetPath; such names raise an IOException.
   */
  private static File resolveInTarget(String targetPath, String name) throws IOException {
    File base = new File(targetPath, ".").getCanonicalFile();
    File file = new File(targetPath, name).getCanonicalFile();
    if (!file.toPath().startsWith(base.toPath())) {
      throw new IOException("Entry '" + name + "' is outside of the target directory " + base);
    }
    return file;
  }

}
