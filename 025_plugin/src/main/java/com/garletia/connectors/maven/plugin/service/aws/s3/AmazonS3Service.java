/*
 * Contract for copying an S3 folder to disk and uploading one file.
 */
package com.garletia.connectors.maven.plugin.service.aws.s3;

import java.io.File;

public interface AmazonS3Service {

    void downloadContents(String bucketName, String folder, String targetPath);

    void uploadFile(String bucketName, String artifactId, File file);

}
