/*
 * Wraps one SMB session to one disk share and runs file and directory operations on it through the
 * smbj library. Each operation reports its outcome to a Mule CompletionCallback rather than
 * returning it. The constructor stores the credentials and connects at once: connect builds an
 * authentication context, authenticates a session on the host, then opens the share, which every
 * operation reads through getShare. Every file operation ends by calling disconnect, so an
 * instance serves one operation unless connect is called again. Reads, deletes and listings are
 * gated by the fileAge check.
 */
package com.garletia.connectors.smb.internal.connection;

import com.hierynomus.msdtyp.AccessMask;
import com.hierynomus.msfscc.FileAttributes;
import com.hierynomus.msfscc.fileinformation.FileIdBothDirectoryInformation;
import com.hierynomus.mssmb2.SMB2CreateDisposition;
import com.hierynomus.mssmb2.SMB2CreateOptions;
import com.hierynomus.mssmb2.SMB2ShareAccess;
import com.hierynomus.smbj.SMBClient;
import com.hierynomus.smbj.auth.AuthenticationContext;
import com.hierynomus.smbj.connection.Connection;
import com.hierynomus.smbj.session.Session;
import com.hierynomus.smbj.share.DiskShare;
import com.hierynomus.smbj.share.File;
import com.garletia.connectors.smb.api.CustomAccessMask;
import com.garletia.connectors.smb.internal.error.exception.ExceptionHandler;
import com.garletia.connectors.smb.internal.error.exception.SmbConnectionException;
import com.garletia.connectors.smb.internal.error.exception.SmbException;
import com.garletia.connectors.smb.internal.utils.Utilities;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.IOUtils;
import org.mule.connectors.commons.template.connection.ConnectorConnection;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmbConnection implements ConnectorConnection {

    private static final Logger logger = LoggerFactory.getLogger(SmbConnection.class);

    private String domain;
    private String username;
    private String password;
    private String host;
    private String shareName;
    /**
     * Passed with each file's change time to Utilities.timeCompare; the result decides whether
     * readFile reads, deleteFile removes and listDirectory lists an entry.
     */
    private int fileAge;
    /**
     * Set by the constructor when the user name is "guest" or "anonymous" in any case. The
     * username and password fields then stay null, and setAuthContext chooses the matching
     * built-in context.
     */
    private boolean guest = false;
    private boolean anonymous = false;
    /**
     * Filled in this order by connect, and each step needs the one before it. diskShare is the
     * handle every file operation goes through.
     */
    private AuthenticationContext authenticationContext = null;
    private SMBClient smbClient = null;
    private Session smbSession = null;
    private DiskShare diskShare = null;

    /**
     * Any failure is rethrown as a ConnectionException carrying the original message. This
     * includes a null user name failing equalsIgnoreCase and any failure inside connect.
     */
    public SmbConnection(String domain, String host, String share, String username, String password, int fileAge,
            SMBClient smbClient) throws ConnectionException {
        try {
            this.domain = domain;
            if (username.equalsIgnoreCase("guest")) {
                this.guest = true;
            } else if (username.equalsIgnoreCase("anonymous")) {
                this.anonymous = true;
            } else {
                this.username = username;
                this.password = password;
            }
            this.host = host;
            // The share name is normalized with Utilities.cleanPath before connectShare uses it.
            this.shareName = Utilities.cleanPath(share);
            this.fileAge = fileAge;
            this.smbClient = smbClient;
            // Connecting here means a successfully constructed instance has already attempted its
            // session and share.
            connect();
        } catch (Exception e) {
            throw new ConnectionException(e.getMessage(), e);
        }
    }

    /**
     * Throws rather than returning false, so a connection already closed by a finished operation
     * is reported as invalid.
     */
    public void validate() {
        logger.info("validating connection");
        if (!this.isConnected()) {
            throw new MuleRuntimeException(I18nMessageFactory.createStaticMessage("Connection is no longer valid"));
        }
    }

    /**
     * Does nothing when not connected, so the repeated calls after each operation do nothing,
     * including the nested ones from deleteFile and writeFileContent. Resources are released
     * innermost first: the share, then the session, then the transport connection.
     */
    public void disconnect() {
        if (this.isConnected()) {
            logger.info("closing the connection");
            closeShare();
            closeSession();
            closeConnection();
        }
    }

    /**
     * IO errors on close are only logged, so the session and connection are still closed
     * afterwards.
     */
    private void closeShare() {
        try {
            if (this.getShare() != null) {
                this.getShare().close();
            } else {
                logger.info("diskShare is null");
            }
        } catch (IOException e) {
            logger.info("Disconnection error ", e);
        }
    }

    /**
     * Errors are logged at debug level and swallowed, so disconnect never throws from here.
     */
    private void closeSession() {
        try {
            this.getSession().close();
        } catch (Exception e) {
            logger.debug("Ignorable (usually) error closing out session {}", e.getLocalizedMessage(), e);
        }
    }

    /**
     * Reaches the transport connection through the session, since no field holds the Connection
     * itself.
     */
    private void closeConnection() {
        try {
            this.getSession().getConnection().close();
        } catch (Exception e) {
            logger.debug("Ignorable (usually) error closing out session {}", e.getLocalizedMessage(), e);
        }
    }

    /**
     * Any exception during the checks is logged and reported as false.
     */
    public boolean isConnected() {
        boolean c = false;
        try {
            // shareSessionNotNull guards the calls in shareSessionConnected against null.
            if (this.shareSessionNotNull() && this.shareSessionConnected()) {
                c = this.getShare().isConnected();
            }
        } catch (Exception e) {
            logger.error("Error checking connection status", e);
        }
        logger.debug("Connected status {}", c);
        return c;
    }

    private boolean shareSessionNotNull() {
        return this.getShare() != null && this.getSession() != null;
    }

    /**
     * Both the share and the underlying transport must be up; a share on a dropped transport
     * counts as disconnected.
     */
    private boolean shareSessionConnected() {
        return this.getShare().isConnected() && this.getSession().getConnection().isConnected();
    }

    private boolean checkIsFileOldEnough(long changeTimeMillis) {
        return Utilities.timeCompare(this.fileAge, changeTimeMillis);
    }

    /**
     * setSession authenticates with the context from the first step, and setShare connects through
     * the session from the second. A failure at any step becomes an SmbConnectionException. On
     * success, the return value is the live isConnected check rather than a fixed true.
     */
    public boolean connect() throws SmbConnectionException {
        try {
            logger.debug("connecting to: smb://{}/{}", this.host, this.shareName);
            logger.debug("setting auth context");
            this.setAuthContext();
            logger.debug("setting smbSession");
            this.setSession(this.host);
            logger.debug("setting smbShare");
            this.setShare(this.shareName);
        } catch (Exception e) {
            throw new SmbConnectionException(e.getMessage(), e);
        }
        return this.isConnected();
    }

    /**
     * Reads the whole file into memory and gives the callback a ByteArrayInputStream over those
     * bytes, so the SMB handle can be closed and the connection dropped before the caller reads
     * the data. When the age check rejects the file, the callback still reports success, with an
     * empty stream.
     */
    public void readFile(String fileName, String dirName, boolean autoDelete,
            CompletionCallback<InputStream, Void> callback) {

        File smbFile = null;
        InputStream inputStream = null;
        try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream();) {

            // Other clients may read or delete the file while this handle is open, but may not
            // write to it.
            Set<SMB2ShareAccess> s = new HashSet<SMB2ShareAccess>();
            s.add(SMB2ShareAccess.FILE_SHARE_DELETE);
            s.add(SMB2ShareAccess.FILE_SHARE_READ);

            // FILE_OPEN makes a missing file an error, which reaches the caller through the error
            // callback.
            smbFile = getShare().openFile(Utilities.buildPath(dirName, fileName),
                    EnumSet.of(AccessMask.GENERIC_READ),
                    null,
                    s,
                    SMB2CreateDisposition.FILE_OPEN,
                    null);

            if (checkIsFileOldEnough(
                    smbFile.getFileInformation().getBasicInformation().getChangeTime().toEpochMillis())) {
                inputStream = smbFile.getInputStream();
                byte[] buffer = new byte[1024];
                int length;
                // Copies up to 1024 bytes per read until read returns -1 at end of stream. For
                // example, a 2500-byte file takes reads of 1024, 1024 and 452 bytes.
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
                // The handle is closed before deleteFile removes the path. deleteFile repeats the
                // age check, and its own disconnect leaves the finally block's disconnect nothing
                // to do.
                if (autoDelete && smbFile.getDiskShare().isConnected()) {
                    smbFile.close();
                    deleteFile(fileName, dirName); // this calls disconnect at the end of this call
                }
            }
            logger.debug("Done reading file {}", fileName);
            callback.success(Result.builder().output(new ByteArrayInputStream(outputStream.toByteArray())).build());

        } catch (Exception e) {
            callback
                    .error(new SmbException(e.getMessage(), ExceptionHandler.resolveError(e), e));
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                logger.error("error closing out file reader object", e);
            }
            try {
                // With autoDelete, closing is left to the delete branch above. Without it, the
                // handle is closed here, but only while the share is still connected.
                if (!autoDelete) {
                    if (smbFile != null) {
                        if (smbFile.getDiskShare().isConnected()) {
                            smbFile.close();
                        }
                    }
                }
            } catch (Exception e) {
                logger.error("error closing out smb file object", e);
            }
            this.disconnect();
        }
    }

    /**
     * A String is first encoded with the given charset name, so an unknown name throws and
     * produces an error callback. Other types are logged and reported as success with false. Null
     * data makes data.getClass() throw, which also ends in an error callback.
     */
    public void writeFile(String fileName, String dirName, boolean append, Object data, String encoding,
            CompletionCallback<Boolean, Void> callback, CustomAccessMask.WriteAccessMask customAccessMask) {
        boolean fileWriteStatus = false;
        try {
            if (data instanceof InputStream) {
                fileWriteStatus = writeFileContent(fileName, dirName, append, (InputStream) data, customAccessMask);
            } else if (data instanceof byte[]) {
                byte[] dataBytes = (byte[]) data;
                fileWriteStatus = writeFileContent(fileName, dirName, append, dataBytes, customAccessMask);
            } else if (data instanceof String) {
                fileWriteStatus = writeFileContent(fileName, dirName, append,
                        (((String) data).getBytes(encoding)),
                        customAccessMask);
            } else {
                logger.error(
                        "unsupported object type for file write {}, supported types are InputStream, String or byte[]",
                        data.getClass());
            }
            callback.success(Result.builder().output(fileWriteStatus).build());

        } catch (Exception e) {
            callback
                    .error(new SmbException(e.getMessage(), ExceptionHandler.resolveError(e), e));
        } finally {
            this.disconnect();
        }
    }

    private Set<FileAttributes> getFileWriterAttributes() {
        Set<FileAttributes> fileAttributes = new HashSet<>();
        fileAttributes.add(FileAttributes.FILE_ATTRIBUTE_NORMAL);
        return fileAttributes;
    }

    /**
     * FILE_NON_DIRECTORY_FILE makes the open fail when the path names a directory. This holds for
     * write targets and move targets alike.
     */
    private Set<SMB2CreateOptions> getFileWriterCreateOptions() {
        Set<SMB2CreateOptions> createOptions = new HashSet<>();
        createOptions.add(SMB2CreateOptions.FILE_RANDOM_ACCESS);
        createOptions.add(SMB2CreateOptions.FILE_NON_DIRECTORY_FILE);
        return createOptions;
    }

    /**
     * Append uses FILE_OPEN_IF, which keeps an existing file or creates one, and
     * getOutputStream(true) then writes after the existing content. Otherwise FILE_OVERWRITE_IF
     * truncates an existing file or creates a new one.
     */
    private SMB2CreateDisposition getFileWriterDisposition(boolean append) {
        SMB2CreateDisposition disposition;
        if (append) {
            disposition = SMB2CreateDisposition.FILE_OPEN_IF;
        } else {
            disposition = SMB2CreateDisposition.FILE_OVERWRITE_IF;
        }
        return disposition;
    }

    /**
     * True replaces an existing target, false uses FILE_CREATE, which fails when the target
     * exists.
     */
    private SMB2CreateDisposition getFileMoveDisposition(boolean overwrite) {
        SMB2CreateDisposition disposition;
        if (overwrite) {
            disposition = SMB2CreateDisposition.FILE_OVERWRITE_IF;
        } else {
            disposition = SMB2CreateDisposition.FILE_CREATE;
        }
        return disposition;
    }

    /**
     * Write data from a byte array
     */
    private boolean writeFileContent(String fileName, String dirName, boolean append, byte[] in,
            CustomAccessMask.WriteAccessMask writeAccessMask)
            throws IOException {
        OutputStream outputStream = null;
        File file = null;
        boolean writeContentStatus = false;
        try {
            // The write mask is mapped by enum name through getCustomAccessMask.
            // SMB2ShareAccess.ALL lets other clients read, write and delete the file while it is
            // being written.
            file = getShare().openFile(
                    Utilities.buildPath(dirName, fileName),
                    getCustomAccessMask(writeAccessMask.toString()),
                    getFileWriterAttributes(),
                    SMB2ShareAccess.ALL,
                    getFileWriterDisposition(append),
                    getFileWriterCreateOptions());
            outputStream = file.getOutputStream(append);
            // The status turns true only after the whole array is written. An exception skips it,
            // lets the finally block release the stream and handle, and then propagates to
            // writeFile.
            IOUtils.write(in, outputStream);
            writeContentStatus = true;
        } finally {
            if (outputStream != null) {
                try {
                    // Flushing before close pushes buffered bytes to the server. Errors here are
                    // logged, not thrown, so the file handle below is still closed.
                    outputStream.flush();
                    outputStream.close();
                } catch (Exception e) {
                    logger.debug(e.getMessage(), e);
                }
            }
            if (file != null) {
                if (file.getDiskShare().isConnected()) {
                    try {
                        file.close();
                    } catch (Exception e) {
                        logger.debug(e.getMessage(), e);
                    }                    
                }
            }
        }
        // Reached only on success; when openFile or the write throws, writeFile's finally
        // disconnects.
        this.disconnect();
        return writeContentStatus;
    }

    /**
     * Write data from an InputStream object
     */
    private boolean writeFileContent(String fileName, String dirName, boolean append, InputStream in,
            CustomAccessMask.WriteAccessMask writeAccessMask)
            throws IOException {
        OutputStream outputStream = null;
        File file = null;
        boolean writeContentStatus = false;
        try {
            file = getShare().openFile(
                    Utilities.buildPath(dirName, fileName),
                    getCustomAccessMask(writeAccessMask.toString()),
                    getFileWriterAttributes(),
                    SMB2ShareAccess.ALL,
                    getFileWriterDisposition(append),
                    getFileWriterCreateOptions());
            outputStream = file.getOutputStream(append);
            // Copies until the source stream ends; the caller's InputStream is not closed here.
            IOUtils.copy(in, outputStream);
            writeContentStatus = true;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (Exception e) {
                    logger.debug(e.getMessage(), e);
                }
            }
            if (file != null) {
                if (file.getDiskShare().isConnected()) {
                    try {
                        file.close();
                    } catch (Exception e) {
                        logger.debug(e.getMessage(), e);
                    }                    
                }
            }
        }
        // As in the byte[] variant, skipped when the open or the copy throws; writeFile's finally
        // disconnects then.
        this.disconnect();
        return writeContentStatus;
    }

    /**
     * Wraps the boolean variant: false means the file is missing or was rejected by the age check,
     * and exceptions become an error callback. The inner call's finally has already disconnected.
     */
    public void deleteFile(String fileName, String dirName, CompletionCallback<Boolean, Void> callback) {
        boolean deleteFileStatus = false;
        try {
            deleteFileStatus = deleteFile(fileName, dirName);
            callback.success(Result.builder().output(deleteFileStatus).build());
        } catch (Exception e) {
            callback
                    .error(new SmbException(e.getMessage(), ExceptionHandler.resolveError(e), e));
        }
    }

    /**
     * Returns true only when the file exists and passes the age check; the path is queried twice,
     * by fileExists and then getFileInformation. Share errors propagate after the finally block
     * disconnects, which is why readFile and moveFile leave the connection closed after calling
     * this.
     */
    public boolean deleteFile(String fileName, String dirName) {
        boolean deleteFileStatus = false;
        try {

            String absoluteFile = Utilities.buildPath(dirName, fileName);

            if (getShare().fileExists(absoluteFile)) {
                if (checkIsFileOldEnough(getShare().getFileInformation(absoluteFile)
                        .getBasicInformation()
                        .getChangeTime().toEpochMillis())) {
                    getShare().rm(absoluteFile);
                    logger.debug("deleted file {}", absoluteFile);
                    deleteFileStatus = true;
                } else {
                    logger.debug("file {} not old enough for deletion", absoluteFile);
                }
            } else {
                logger.debug("file does not exist {}", absoluteFile);
            }

        } finally {
            this.disconnect();
        }
        return deleteFileStatus;
    }

    /**
     * A null name, or a folder that already exists, gives success with false rather than an error;
     * true means mkdir ran.
     */
    public void createDirectory(String dirName, CompletionCallback<Boolean, Void> callback) {
        boolean createDirectoryStatus = false;
        try {
            if (dirName != null) {
                dirName = Utilities.cleanPath(dirName);
                if (!getShare().folderExists(dirName)) {
                    getShare().mkdir(dirName);
                    logger.debug("done creating directory {}", dirName);
                    createDirectoryStatus = true;
                } else {
                    logger.debug("directory already exists {}", dirName);
                }
            }
            callback.success(Result.builder().output(createDirectoryStatus).build());
        } catch (Exception e) {
            callback
                    .error(new SmbException(e.getMessage(), ExceptionHandler.resolveError(e), e));
        } finally {
            this.disconnect();
        }
    }

    /**
     * recursive is passed straight to rmdir. A null or missing directory gives success with false.
     */
    public void deleteDir(String dirName, boolean recursive, CompletionCallback<Boolean, Void> callback) {
        boolean deleteDirectoryStatus = false;
        try {
            if (dirName != null) {
                dirName = Utilities.cleanPath(dirName);
                if (getShare().folderExists(dirName)) {
                    getShare().rmdir(dirName, recursive);
                    logger.debug("done deleting directory {}", dirName);
                    deleteDirectoryStatus = true;
                } else {
                    logger.debug("directory does not exist {}", dirName);
                }
            }
            callback.success(Result.builder().output(deleteDirectoryStatus).build());
        } catch (Exception e) {
            callback
                    .error(new SmbException(e.getMessage(), ExceptionHandler.resolveError(e), e));
        } finally {
            this.disconnect();
        }
    }

    /**
     * Lists the entries matching wildcard in the cleaned directory, dropping "." and ".." and any
     * entry the age check rejects. Each kept entry becomes a map of strings. Times use their
     * toString form, and FileAttributes is the numeric attribute value written in decimal.
     */
    public void listDirectory(String dirName, String wildcard, CompletionCallback<List<? extends Map>, Void> callback) {
        List<Map<String, String>> results = new ArrayList<>();
        try {
            for (FileIdBothDirectoryInformation directoryInformation : getShare().list(Utilities.cleanPath(dirName),
                    wildcard)) {
                if (checkIsFileOldEnough(directoryInformation.getChangeTime().toEpochMillis())
                        && !directoryInformation.getFileName().equalsIgnoreCase(".")
                        && !directoryInformation.getFileName().equalsIgnoreCase("..")) {
                    Map<String, String> data = new HashMap<>();
                    data.put("Filename", directoryInformation.getFileName());
                    data.put("CreationTime", directoryInformation.getCreationTime().toString());
                    data.put("AllocationSize", String.valueOf(directoryInformation.getAllocationSize()));
                    data.put("ChangeTime", directoryInformation.getChangeTime().toString());
                    data.put("EaSize", String.valueOf(directoryInformation.getEaSize()));
                    data.put("LastAccessTime", directoryInformation.getLastAccessTime().toString());
                    data.put("LastWriteTime", directoryInformation.getLastWriteTime().toString());
                    data.put("FileAttributes", String.valueOf(directoryInformation.getFileAttributes()));
                    data.put("ShortName", directoryInformation.getShortName());
                    results.add(data);
                }
            }
            callback.success(Result.builder().output(results).build());
        } catch (Exception e) {
            callback
                    .error(new SmbException(e.getMessage(), ExceptionHandler.resolveError(e), e));
        } finally {
            this.disconnect();
        }
    }

    /**
     * Copies on the server with remoteCopyTo, so the data never passes through this client. The
     * source is removed only when autoDelete is true; otherwise it stays and the operation acts as
     * a copy.
     */
    public void moveFile(String fileName, String dirName, String destDir, String renameTo, boolean createTargetDir,
            boolean overwrite, boolean autoDelete, CompletionCallback<Boolean, Void> callback,
            CustomAccessMask.ReadAccessMask srcAccessMask, CustomAccessMask.WriteAccessMask destAccessMask) {
        File desFile = null;
        File srcFile = null;

        // A null, empty or whitespace-only renameTo keeps the source name; for example, renameTo "
        // " writes to destDir/fileName.
        String targetFileName = StringUtils.isBlank(renameTo) ? fileName : renameTo;
        try {
            boolean copyFileStatus = false;
            // The source is opened before the target folder is created, so a missing source fails
            // before anything is created.
            srcFile = getShare().openFile(Utilities.buildPath(dirName, fileName),
                    getCustomAccessMask(srcAccessMask.toString()),
                    null,
                    SMB2ShareAccess.ALL,
                    SMB2CreateDisposition.FILE_OPEN,
                    null);
            // Only the destination folder itself is created, and only when it is absent; a null
            // destDir skips creation.
            if (createTargetDir) {
                if (destDir != null) {
                    destDir = Utilities.cleanPath(destDir);
                    if (!getShare().folderExists(destDir)) {
                        getShare().mkdir(destDir);
                    }
                }
            }
            // getFileMoveDisposition decides whether an existing target is replaced or makes this
            // open fail.
            desFile = getShare().openFile(Utilities.buildPath(destDir, targetFileName),
                    getCustomAccessMask(destAccessMask.toString()),
                    getFileWriterAttributes(),
                    SMB2ShareAccess.ALL,
                    getFileMoveDisposition(overwrite),
                    getFileWriterCreateOptions());
            srcFile.remoteCopyTo(desFile);
            // The source handle is closed before deleteFile removes it. deleteFile disconnects, so
            // when the finally block checks the share it is no longer connected and both close
            // calls there are skipped.
            if (autoDelete) {
                if (srcFile.getDiskShare().isConnected()) {
                    srcFile.close();
                }
                deleteFile(fileName, dirName);
            }
            copyFileStatus = true;
            callback.success(Result.builder().output(copyFileStatus).build());
        } catch (Exception e) {
            callback
                    .error(new SmbException(e.getMessage(), ExceptionHandler.resolveError(e), e));
        } finally {
            try {
                if (srcFile != null) {
                    if (srcFile.getDiskShare().isConnected()) {
                        srcFile.close();
                    }
                }
            } catch (Exception e) {
                logger.debug(e.getMessage(), e);
            }
            try {
                if (desFile != null) {
                    if (desFile.getDiskShare().isConnected()) {
                        desFile.close();
                    }
                }
            } catch (Exception e) {
                logger.debug(e.getMessage(), e);
            }

            this.disconnect();
        }
    }

    /**
     * Maps an access mask by enum constant name; both CustomAccessMask enums use names of smbj
     * AccessMask values. For example, WriteAccessMask.GENERIC_WRITE gives {GENERIC_WRITE}.
     * MAXIMUM_ALLOWED and any unmatched name fall to the default, giving {MAXIMUM_ALLOWED}, and a
     * null string makes the switch throw NullPointerException.
     */
    public EnumSet<AccessMask> getCustomAccessMask(String customAccessMask) {
        EnumSet<AccessMask> returnAccessMask;

        switch (customAccessMask) {
            case "GENERIC_ALL":
                returnAccessMask = EnumSet.of(AccessMask.GENERIC_ALL);
                break;
            case "FILE_WRITE_DATA":
                returnAccessMask = EnumSet.of(AccessMask.FILE_WRITE_DATA);
                break;
            case "GENERIC_WRITE":
                returnAccessMask = EnumSet.of(AccessMask.GENERIC_WRITE);
                break;
            case "GENERIC_READ":
                returnAccessMask = EnumSet.of(AccessMask.GENERIC_READ);
                break;
            case "FILE_READ_DATA":
                returnAccessMask = EnumSet.of(AccessMask.FILE_READ_DATA);
                break;
            default:
                returnAccessMask = EnumSet.of(AccessMask.MAXIMUM_ALLOWED);
                break;
        }

        return returnAccessMask;

    }

    /**
     * Named credentials build a context from user, password and domain; a null password throws
     * here, and connect reports it as a connection failure. Guest and anonymous use the library's
     * ready-made contexts and ignore the domain.
     */
    private void setAuthContext() {
        if (!isGuest() && !this.isAnonymous()) {
            authenticationContext = new AuthenticationContext(this.username, this.password.toCharArray(),
                    this.domain);
        } else if (this.isGuest()) {
            authenticationContext = AuthenticationContext.guest();
            logger.debug("guest credentials used");
        } else if (this.isAnonymous()) {
            authenticationContext = AuthenticationContext.anonymous();
            logger.debug("anonymous credentials used");
        }
    }

    private DiskShare getShare() {
        return this.diskShare;
    }

    /**
     * The cast throws ClassCastException when the name refers to a share that is not a disk share,
     * and connect wraps that failure.
     */
    private void setShare(String shareName) {
        this.diskShare = (DiskShare) this.getSession().connectShare(shareName);
    }

    private Session getSession() {
        return this.smbSession;
    }

    /**
     * Authenticates with the context built by setAuthContext, so that must run first. Afterwards
     * the transport Connection is reachable only through the session.
     */
    private void setSession(String hostname) throws IOException {
        Connection c = this.smbClient.connect(hostname);
        this.smbSession = c.authenticate(authenticationContext);
    }
    
    public boolean isGuest() {
        return guest;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

}
