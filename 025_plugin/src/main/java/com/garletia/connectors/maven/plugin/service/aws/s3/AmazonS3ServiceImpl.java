/*
 * Wraps one S3 client that the constructor builds with static credentials, a fixed region and
 * ten-second timeouts, and that both methods share. downloadContents gathers every key under a
 * folder prefix, keeps only real file keys, and writes each object to a local path that keeps its
 * position relative to the folder. uploadFile stores a single file under a key made from the
 * artifact id and the file name.
 */
package com.garletia.connectors.maven.plugin.service.aws.s3;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3ClientBuilder;
import com.amazonaws.services.s3.model.ObjectListing;
import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.garletia.connectors.maven.plugin.exception.config.ErrorCopyingResourcesException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static java.lang.String.format;
import static java.util.stream.Collectors.toList;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AmazonS3ServiceImpl implements AmazonS3Service {

    private static Logger logger = LoggerFactory.getLogger(AmazonS3ServiceImpl.class);

    /**
     * In milliseconds, as ClientConfiguration expects, so both socket and connection time out
     * after ten seconds.
     */
    private static final int TIMEOUT = 10000;
    private final AmazonS3 amazonS3;

    public AmazonS3ServiceImpl(String accessKey, String secretKey) {
        BasicAWSCredentials credentials = new BasicAWSCredentials(accessKey, secretKey);

        ClientConfiguration clientConfiguration = new ClientConfiguration();
        clientConfiguration.setSocketTimeout(TIMEOUT);
        clientConfiguration.setConnectionTimeout(TIMEOUT);
            
        AmazonS3ClientBuilder clientBuilder = AmazonS3ClientBuilder.standard();
        // The region is fixed, whatever the bucket passed to the methods.
        clientBuilder.setRegion("us-east-1");
        clientBuilder.withClientConfiguration(clientConfiguration);
        clientBuilder.withCredentials(new AWSStaticCredentialsProvider(credentials));

        amazonS3 = clientBuilder.build();
    }

    /**
     * Every page returned by listObjects for the prefix "folder/" is read. Matching requires the
     * separator after folder, so "a" does not match "ab/...". The length test assumes a
     * one-character separator after folder. Keys ending in "/" are folder entries and are skipped.
     * For example, with folder "cfg", the key "cfg/" is dropped and "cfg/x" is kept.
     */
    @Override
    public void downloadContents(String bucketName, String folder, String targetPath) {
        // Keep only objects inside the folder, skipping the folder entry itself
        ObjectListing listing = amazonS3.listObjects(bucketName, folder + "/");
        List<S3ObjectSummary> summaries = new ArrayList<>(listing.getObjectSummaries());
        // A truncated listing means more keys remain; listNextBatchOfObjects continues from the
        // marker of the previous page.
        while (listing.isTruncated()) {
            listing = amazonS3.listNextBatchOfObjects(listing);
            summaries.addAll(listing.getObjectSummaries());
        }
        List<S3ObjectSummary> list = summaries.stream()
                .filter(summary -> summary.getKey().startsWith(folder + "/"))
                .filter(summary -> summary.getKey().trim().length() > folder.length() + 1)
                .filter(summary -> !summary.getKey().endsWith("/"))
                .collect(toList());

        // The count is taken after filtering, so folder entries are not included.
        logger.info("{} files found.", list.size());

        // Each object is fetched and written one at a time, in listing order.
        list.stream()
                .map(S3ObjectSummary::getKey)
                .map(key -> amazonS3.getObject(bucketName, key))
                .forEach(s3Object -> {
                    try {
                        // Strips "folder/" from the key, for example folder "cfg" and key
                        // "cfg/sub/x.txt" give "sub/x.txt", written to targetPath/sub/x.txt;
                        // copyInputStreamToFile creates missing parent directories and closes the
                        // object stream.
                        String targetFile = s3Object.getKey().substring(folder.length() + 1);
                        logger.info("Downloading {} into {}{}{}", s3Object.getKey(), targetPath, File.separator, targetFile);
                        FileUtils.copyInputStreamToFile(s3Object.getObjectContent(), new File(targetPath, targetFile));
                    } catch (IOException e) {
                        // The lambda cannot throw a checked exception, so the IOException is
                        // wrapped; this ends the loop, and files already written stay on disk.
                        throw new ErrorCopyingResourcesException(e);
                    }
                });
    }

    @Override
    public void uploadFile(String bucketName, String artifactId, File file) {
        // Only the file name is used, not its directory, for example artifactId "conn" and file
        // "/tmp/a.jar" give key "conn/a.jar".
        amazonS3.putObject(bucketName, format("%s/%s", artifactId, file.getName()), file);
    }
}
