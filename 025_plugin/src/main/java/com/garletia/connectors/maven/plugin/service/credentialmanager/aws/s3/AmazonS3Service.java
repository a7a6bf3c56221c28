package com.garletia.connectors.maven.plugin.service.credentialmanager.aws.s3;

import java.io.File;

/**
 * S3 flavour of the credential storage contract, where a "folder" is a key prefix inside a bucket.
 */
public interface AmazonS3Service {

    /**
     * Downloads the contents of the specified bucketName using the provided targetPath as the local folder to store the file.
     *
     * @param bucketName    the name of the bucket to download
     * @param bucketFolder  the name of the folder within the bucket to fetch
     * @param targetPath    the directory on the local filesystem where the bucket contents will be stored
     */
    void downloadContents(String bucketName, String bucketFolder, String targetPath);

    /**
     * Uploads the file under the folder specified by key in the location specified by bucketName.
     *
     * @param bucketName    the name of the bucket to upload into
     * @param key           the name of the folder within the bucket to upload into
     * @param file          a path to the file to be uploaded
     */
    void uploadFile(String bucketName, String key, File file);

}
