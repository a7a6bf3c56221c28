package com.garletia.connectors.maven.plugin.service.credentialmanager;

import java.io.File;

/**
 * Common contract for the stores that hold connector credentials as files, so callers can switch
 * between S3 and Vault.
 */
public interface CredentialStorage {

    /**
     * Downloads the contents of a path from within the secrets bucket and writes them as files into the
     * target directory.
     *
     * @param bucketName   bucket path of the storage
     * @param secret       the name of the secret to be downloaded
     * @param directory    directory where the downloaded files will be located
     */
    void downloadContents(String bucketName, String secret, String directory);

    /**
     * Uploads the file to the secret specified by secretName in the location specified by bucketName.
     *
     * @param bucketName    the name of the bucket to upload into
     * @param secretName    the name of the secret to be uploaded
     * @param file          the file to be read
     */
    void uploadFile(String bucketName, String secretName, File file);
}
