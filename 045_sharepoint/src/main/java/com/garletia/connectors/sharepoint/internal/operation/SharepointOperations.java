package com.garletia.connectors.sharepoint.internal.operation;

import static com.google.common.collect.Lists.newArrayList;
import static com.garletia.connectors.sharepoint.internal.service.SharepointServiceFactory.getInstance;

import com.garletia.connectors.sharepoint.api.CheckInType;
import com.garletia.connectors.sharepoint.api.ResolveRequestType;
import com.garletia.connectors.sharepoint.api.output.SharepointFile;
import com.garletia.connectors.sharepoint.api.output.SharepointFolder;
import com.garletia.connectors.sharepoint.api.output.SharepointList;
import com.garletia.connectors.sharepoint.internal.config.SharepointConfiguration;
import com.garletia.connectors.sharepoint.internal.connection.SharepointConnection;
import com.garletia.connectors.sharepoint.internal.error.provider.SharepointErrorTypeProvider;
import com.garletia.connectors.sharepoint.internal.metadata.specialist.operations.CollectionMetadataResolver;
import com.garletia.connectors.sharepoint.internal.metadata.specialist.operations.FileMetadataResolver;
import com.garletia.connectors.sharepoint.internal.metadata.specialist.operations.FolderMetadataResolver;
import com.garletia.connectors.sharepoint.internal.metadata.specialist.operations.ListMetadataResolver;
import com.garletia.connectors.sharepoint.internal.metadata.specialist.operations.NativeFileQueryMetadataResolver;
import com.garletia.connectors.sharepoint.internal.metadata.specialist.operations.NativeFolderQueryMetadataResolver;
import com.garletia.connectors.sharepoint.internal.metadata.specialist.operations.NativeListQueryMetadataResolver;
import com.garletia.connectors.sharepoint.internal.metadata.specialist.operations.ObjectMetadataResolver;
import com.garletia.connectors.sharepoint.internal.metadata.specialist.operations.SharepointQueryTranslator;
import com.garletia.connectors.sharepoint.internal.metadata.specialist.operations.SharepointQueryTranslator.DummyQueryTranslator;
import com.garletia.connectors.sharepoint.internal.paging.SharepointPagingProvider;
import com.garletia.connectors.sharepoint.internal.service.SharepointService;
import com.garletia.connectors.sharepoint.internal.service.mapping.entity.SharepointListItem;
import com.garletia.connectors.sharepoint.internal.utils.ConnectorUtils;
import com.garletia.connectors.sharepoint.internal.utils.ODataHelper;
import com.garletia.connectors.sharepoint.internal.utils.SharepointUtils;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Query;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Text;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The {@link SharepointOperations} exposed to the mule flow builder.
 *
 */
@Throws(SharepointErrorTypeProvider.class)
public class SharepointOperations {

    private static final Logger logger = LoggerFactory.getLogger(SharepointOperations.class);

    /**
     * Creates a folder in SharePoint.
     *
     * @param url         The url for the parent folder in which the folder will reside. This content should contain server
     *                    relative URL of the parent folder (e.g. /sites/MySite/Shared Documents). If not specified, then the
     *                    configured site will be used as parent folder.
     * @param welcomePage The welcome page of the folder to be created.
     * @return            The created folder.
     */
    public SharepointFolder folderCreate(@Config SharepointConfiguration config,
                                                         @Connection SharepointConnection connection,
                                                         @Optional String url,
                                                         @Optional String welcomePage) {
        // The isDebugEnabled guard skips building the argument array when debug logging is off.
        // The same pattern repeats in every operation.
        if (logger.isDebugEnabled()) {
            logger.debug("Calling folder create with url: {} and welcomePage: {}", url, welcomePage);
        }
        // The client is obtained inside the lambda, so it is created for the connection that
        // execute runs the call on. A null url is passed through unchanged.
        return connection.execute(() -> getInstance().getClient(config, connection).createFolder(url, welcomePage));
    }


    /**
     * Deletes a folder from SharePoint.
     *
     * @param url The relative URL of the folder to be deleted (e.g. /sites/site1/foder1).
     */

    @Throws(SharepointErrorTypeProvider.class)

    public void folderDelete(@Config SharepointConfiguration config, @Connection SharepointConnection connection,
                             @Optional String url) {
        if (logger.isDebugEnabled()) {
            logger.debug("Calling folder delete with url: {} ", url);
        }

        // execute returns a value, so void operations wrap their call and return null. The same
        // shape is used by every void operation below.
        connection.execute(() -> {
            getInstance().getClient(config, connection).deleteFolder(url);
            return null;
        });
    }

    /**
     * Allows querying folder information using a DSQL expression.
     *
     * @param query A DSQL expression.
     * @param recursive Retrieve all files recursively, including all folders in the path. (default false).
     * @param startingFolderPath The starting path to search in. If not specified, then all the site folder will be included (default "/").
     * @return List of Sharepoint folder returned by executing the query.
     */
    @Query(translator = DummyQueryTranslator.class,
            entityResolver = FolderMetadataResolver.class,
            nativeOutputResolver = NativeFolderQueryMetadataResolver.class)
    public List<Map<String, Object>> folderQuery(@Config SharepointConfiguration config, @Connection SharepointConnection connection,
                                                 @Text @MetadataKeyId String query,
                                                 @Optional(defaultValue = "/") String startingFolderPath,
                                                 @Optional(defaultValue = "false") boolean recursive) {

        if (logger.isDebugEnabled()) {
            logger.debug("Calling folder query with query: {} starting folder path: {} and recursive: {}", query, startingFolderPath, recursive);
        }
        SharepointService client = getInstance().getClient(config, connection);
        // The DSQL text is turned into the service's query form before anything else. The client
        // is built outside connection.execute, so anything thrown while translating is not passed
        // through execute.
        query = SharepointUtils.translateDsqlQuery(client, query);
        // This runs on the already translated query, so it must stay after translateDsqlQuery and
        // before the expand step.
        query = SharepointQueryTranslator.keepOnlyOriginalIfMapped(query);
        // These are the folder navigation properties that may be added to the query's expand list.
        // The file query uses a different list, so keep the two in step with their own output
        // types.
        String parsedQuery = ODataHelper.expandIfNecessary(query, newArrayList("Files", "ListItemAllFields", "ParentFolder", "Properties", "Folders"));

        // The path is taken from the expanded query, not the raw DSQL, so this line depends on the
        // two steps above having run first.
        String parsedStartingFolderPath = SharepointUtils.extractPath(parsedQuery);
        // The "_F" suffix is stripped from the extracted path only, before the user's starting
        // folder is appended. The starting folder therefore keeps its own ending, including the
        // default "/".
        parsedStartingFolderPath = ConnectorUtils.removeEnd(parsedStartingFolderPath, "_F");

        // The lambda below needs an effectively final variable, and parsedStartingFolderPath is
        // reassigned above.
        String finalParsedStartingFolderPath = parsedStartingFolderPath;
        // The whole parsed query is passed here, while fileQuery passes only extractQueryString of
        // it. With the default starting folder and an extracted path "P", the folder path sent is
        // "P/".
        return connection.execute(() -> getInstance().getClient(config, connection).queryFolders(parsedQuery, finalParsedStartingFolderPath + startingFolderPath, recursive));
    }

    /**
     * Creates a new SharePoint list.
     *
     * @param list The SharepointList object that has all metadata of list.
     *
     * @return The metadata of created list.
     */
    public SharepointList listCreate(@Config SharepointConfiguration config, @Connection SharepointConnection connection,
                                                        @Content @Optional com.garletia.connectors.sharepoint.api.SharepointList list) {
        if (logger.isDebugEnabled()) {
            logger.debug("Calling list create with Sharepoint list: {}", list);
        }
        return connection.execute(() -> getInstance().getClient(config, connection).createList(list));
    }

    /**
     * Partially update a SharePoint list with given properties.
     *
     * @param listId A GUID to specify the ID of SharePoint list.
     * @param list   The {@link SharepointList} object that has all metadata of list.
     */
    public void listUpdate(@Config SharepointConfiguration config, @Connection SharepointConnection connection, String listId,
                                             @Content @Optional com.garletia.connectors.sharepoint.api.SharepointList list) {
        if (logger.isDebugEnabled()) {
            logger.debug("Calling list update with list id: {} and Sharepoint list: {}", listId, list);
        }
        connection.execute(() -> {
            getInstance().getClient(config, connection).updateList(listId, list);
            return null;
        });
    }

    /**
     * Deletes the list specified in the listId parameter from SharePoint.
     *
     * @param listId A GUID to specify the ID of SharePoint list.
     */
    public void listDelete(@Config SharepointConfiguration config, @Connection SharepointConnection connection,
                           String listId) {
        if (logger.isDebugEnabled()) {
            logger.debug("Calling list delete with list id: {}", listId);
        }
        connection.execute(() -> {
            getInstance().getClient(config, connection).deleteList(listId);
            return null;
        });
    }

    /**
     * Retrieves a list by its ID.
     *
     * @param listId A GUID to specify the ID of SharePoint list.
     * @return The {@link SharepointList} object containing list properties.
     */
    public SharepointList listGet(@Config SharepointConfiguration config, @Connection SharepointConnection connection,
                                                     String listId) {
        if (logger.isDebugEnabled()) {
            logger.debug("Calling list get with list id: {}", listId);
        }
        // The empty second argument is passed as is to getList. Changing it changes the request
        // made for every list get.
        return connection.execute(() -> getInstance().getClient(config, connection).getList(listId, ""));
    }

    /**
     * Retrieves all lists of a SharePoint site.
     *
     * @return The {@link List} of {@link SharepointList} available in SharePoint site.
     */
    public List<SharepointList> listGetAll(@Config SharepointConfiguration config, @Connection SharepointConnection connection) {
        if (logger.isDebugEnabled()) {
            logger.debug("Calling list get all");
        }
        // The same empty argument is given to getLists as in listGet.
        return connection.execute(() -> getInstance().getClient(config, connection).getLists(""));
    }

    /**
     * Creates a new SharePoint list item.
     *
     * @param listId     The title of the list that to create the list item.
     * @param properties The properties of the list item in key-value pairs. Key should be the column name and the value is the
     *                   corresponding field value.
     * @return The metadata of created list item.
     */
    @OutputResolver(output = ListMetadataResolver.class)
    public Map<String,Object>listItemCreate(@Config SharepointConfiguration config, @Connection SharepointConnection connection,
                                                       @MetadataKeyId String listId,
                                                       @Content @Optional @NullSafe Map<String, Object> properties) {
        if (logger.isDebugEnabled()) {
            logger.debug("Calling list item create with list id: {} and properties: {}", listId, properties);
        }
        // properties is marked NullSafe, so an absent payload arrives as an empty map rather than
        // null.
        return connection.execute(() -> getInstance().getClient(config, connection).createListItem(listId, properties));
    }

    /**
     * Deletes a list item from a SharePoint list.
     *
     * @param listId The ID of the list that contains the item to delete.
     * @param itemId The ID of the list item to be deleted.
     */
    public void listItemDelete(@Config SharepointConfiguration config, @Connection SharepointConnection connection,
                               String listId, @Optional String itemId) {
        if (logger.isDebugEnabled()) {
            logger.debug("Calling list item delete with list id: {} and item id: {}", listId, itemId);
        }
        connection.execute(() -> {
            // itemId is optional and may reach deleteListItem as null.
            getInstance().getClient(config, connection).deleteListItem(listId, itemId);
            return null;
        });
    }

    /**
     * Updates Sharepoint list item with given properties.
     *
     * @param listId            A GUID to specify the ID of the SharePoint list.
     * @param itemId            A GUID to specify the ID of the SharePoint list item.
     * @param updatedProperties The updated properties of list item in key-value pairs. Key should be the column name and the
     *                          value is the corresponding field value.
     */
    public void listItemUpdate(@Config SharepointConfiguration config, @Connection SharepointConnection connection,
                               String listId, String itemId,
                               @Content @Optional @NullSafe Map<String, Object> updatedProperties) {
        if (logger.isDebugEnabled()) {
            logger.debug("Calling list item update with list id: {} and item id: {} and updated properties: {}", listId, itemId, updatedProperties);
        }
        connection.execute(() -> {
            // updatedProperties is NullSafe, so an absent payload is sent as an empty map.
            getInstance().getClient(config, connection).updateListItem(listId, itemId, updatedProperties);
            return null;
        });
    }

    /**
     * Attaches the file to the list item.
     *
     * @param listTitle
     *            The title of the list to fetch the list item.
     * @param itemId
     *            The GUID of the Sharepoint list item to attach the file with.
     * @param fileName
     *           The name of the attaching file.
     * @param content
     *            The content of the file stream to attach.
     *
     * @return The attached file entity.
     */
    @OutputResolver(output = ListMetadataResolver.class)
    public Map<String, Object> attachFile(@Config SharepointConfiguration config, @Connection SharepointConnection connection,
                                                           @MetadataKeyId String listTitle,
                                                           String itemId,
                                                           String fileName,
                                                           @Content InputStream content) {
        if (logger.isDebugEnabled()) {
            logger.debug("Calling attach file with list title: {} item id: {} and filename: {}", listTitle, itemId, fileName);
        }
        // The content stream is read inside execute, and the filename is logged but not the
        // stream.
        return connection.execute(() -> getInstance().getClient(config, connection).attachFile(listTitle, itemId, fileName, content));
    }

    /**
     * Allows querying list items information using a DSQL expression.
     *
     * @param query A DSQL expression.
     * @param retrieveReferences Retrieves all files content, including all folders and subfolders. (default false).
     * @return The list items returned by executing the query.
     */
    @Query(translator = DummyQueryTranslator.class,
            entityResolver = ListMetadataResolver.class,
            nativeOutputResolver = NativeListQueryMetadataResolver.class)
    public PagingProvider<SharepointConnection, Map<String, Object>> listItemQuery(@Config SharepointConfiguration config,
                                                                                  @MetadataKeyId
                                                                                  @Text String query,
                                                                                  @Optional(defaultValue = "false") boolean retrieveReferences) {
        if (logger.isDebugEnabled()) {
            logger.debug("Calling list item query with query: {} and retrieve references: {}", query, retrieveReferences);
        }
        // This operation takes no connection parameter. The paging provider receives the query,
        // the flag and the config, and each page is fetched later with whatever connection the
        // provider is handed.
        return new SharepointPagingProvider(query, retrieveReferences, config);
    }

    /**
     * Allows uploading content of type InputStream to a SharePoint folder.
     *
     * @param fileServerRelativeUrl The relative URL of the file to be uploaded (e.g. /sites/site1/foder1/file.txt).
     * @param fileContentStream     The bytes to upload to SharePoint. To provide the exact configured value in a flow without altering it or transforming it into a different object, configure it in MEL (#[payload.foo]).
     * @param overwrite             Indicates whether the file should be overwritten if it already exists. (default false).
     * @return The file uploaded to SharePoint.
     */
    public SharepointFile fileAdd(@Config SharepointConfiguration config, @Connection SharepointConnection connection,
                                String fileServerRelativeUrl,
                                @Optional @Content InputStream fileContentStream,
                                @Optional boolean overwrite) {
        if (logger.isDebugEnabled()) {
            logger.debug("Calling file add  with file server relative url: {} and overwrite: {}", fileServerRelativeUrl, overwrite);
        }
        // overwrite is a primitive, so an omitted value is false. fileContentStream is optional
        // and may be null when passed to addFile.
        return connection.execute(() -> getInstance().getClient(config, connection).addFile(fileServerRelativeUrl, fileContentStream, overwrite));
    }

    /**
     * Deletes a file from SharePoint.
     * @param fileServerRelativeUrl The relative URL of the file (e.g. /sites/site1/foder1/file.txt).
     */
    public void fileDelete(@Config SharepointConfiguration config, @Connection SharepointConnection connection,
                           String fileServerRelativeUrl) {
        if (logger.isDebugEnabled()) {
            logger.debug("Calling file delete with file server relative url: {}", fileServerRelativeUrl);
        }

        connection.execute(() -> {
            getInstance().getClient(config, connection).deleteFile(fileServerRelativeUrl);
            return null;
        });
    }

    /**
     * Returns the metadata of a file in SharePoint.
     *
     * @param fileServerRelativeUrl The relative URL of the file (e.g. /sites/site1/foder1/file.txt).
     * @return A {@link SharepointFile} containing the file metadata.
     */
    public SharepointFile getMetadata(@Config SharepointConfiguration config, @Connection SharepointConnection connection,
                                                        String fileServerRelativeUrl) {
        if (logger.isDebugEnabled()) {
            logger.debug("Calling get metadata with file server relative url: {}", fileServerRelativeUrl);
        }
        return connection.execute(() -> getInstance().getClient(config, connection).getFileMetadata(fileServerRelativeUrl));
    }

    /**
     * Updates file metadata with given properties.
     *
     * @param fileServerRelativeUrl The relative URL of the file (e.g. /sites/site1/foder1/file.txt).
     * @param updateProperties      The updated properties of list item in key-value pairs. Key should be the column name and the
     *                              value is the corresponding field value.
     *
     */
    public void fileUpdateMetadata(@Config SharepointConfiguration config, @Connection SharepointConnection connection,
                                               String fileServerRelativeUrl,
                                               @Content Map<String, Object> updateProperties) {
        if (logger.isDebugEnabled()) {
            logger.debug("Calling file update metadata with file server relative url: {} and update properties: {}", fileServerRelativeUrl, updateProperties);
        }
        // The list item is looked up first because updateFileMetadata takes the item, not the URL.
        // The lookup and the update are two separate execute calls, so the item can change between
        // them.
        SharepointListItem fileItem = connection.execute(() -> getInstance().getClient(config, connection).getAllItemFields(fileServerRelativeUrl, updateProperties));
        // This runs only after the lookup returned. If the lookup throws, no update is attempted.
        connection.execute(() -> {
            getInstance().getClient(config, connection).updateFileMetadata(fileItem, updateProperties);
            return null;
        });
    }

    /**
     * Gets the file content from SharePoint provided the relative URL of the file.
     *
     * @param fileServerRelativeUrl The relative URL of the file (e.g. /sites/site1/foder1/file.txt).
     * @return The file content.
     */
    @MediaType(MediaType.ANY)
    public InputStream fileGetContent(@Config SharepointConfiguration config, @Connection SharepointConnection connection,
                                                        String fileServerRelativeUrl) {
        if (logger.isDebugEnabled()) {
            logger.debug("Calling file get content with file server relative url: {}", fileServerRelativeUrl);
        }

        // The returned stream comes straight from the client, and this method does not close it.
        return connection.execute(() -> getInstance().getClient(config, connection).getFileContent(fileServerRelativeUrl));
    }

    /**
     * Checks out a document from document library in SharePoint.
     *
     * @param fileServerRelativeUrl The relative URL of the file (e.g. /sites/site1/foder1/file.txt).
     *
     */
    public void fileCheckOut(@Config SharepointConfiguration config, @Connection SharepointConnection connection,
                             String fileServerRelativeUrl) {
        if (logger.isDebugEnabled()) {
            logger.debug("Calling file checkout with file server relative url: {}", fileServerRelativeUrl);
        }

        connection.execute(() -> {
            getInstance().getClient(config, connection).checkoutFile(fileServerRelativeUrl);
            return null;
        });
    }

    /**
     * Undoes the check out of a document in SharePoint.
     *
     * @param fileServerRelativeUrl The relative URL of the file (e.g. /sites/site1/foder1/file.txt).
     *
     */
    public void fileUndoCheckOut(@Config SharepointConfiguration config, @Connection SharepointConnection connection,
                                 String fileServerRelativeUrl) {
        if (logger.isDebugEnabled()) {
            logger.debug("Calling file undo checkout with file server relative url: {}", fileServerRelativeUrl);
        }

        connection.execute(() -> {
            getInstance().getClient(config, connection).undoCheckOut(fileServerRelativeUrl);
            return null;
        });
    }

    /**
     * Checks in a document in SharePoint to a document library.
     *
     * @param fileServerRelativeUrl The relative URL of the file (e.g. /sites/site1/foder1/file.txt).
     * @param checkInType           The type of check in type.
     * @param comment               Additional information about the check in action.
     */
    public void fileCheckIn(@Config SharepointConfiguration config, @Connection SharepointConnection connection,
                            String fileServerRelativeUrl,
                            CheckInType checkInType,
                            String comment) {
        if (logger.isDebugEnabled()) {
            logger.debug("Calling file checkin with file server relative url: {} check in type: {} and comment: {}", fileServerRelativeUrl, checkInType, comment);
        }

        connection.execute(() -> {
            // checkInType is dereferenced inside the lambda. If it is null, the
            // NullPointerException is raised within connection.execute rather than before it.
            getInstance().getClient(config, connection).checkInFile(fileServerRelativeUrl, checkInType.getValue(), comment);
            return null;
        });
    }

    /**
     * Makes a publish version to Sharepoint document from document library specified in parameter.
     *
     * @param fileServerRelativeUrl The relative URL of the file (e.g. /sites/site1/foder1/file.txt).
     * @param comment               Additional information about the publish action.
     *
     */
    public void filePublish(@Config SharepointConfiguration config, @Connection SharepointConnection connection,
                            String fileServerRelativeUrl,
                            @Optional String comment) {
        if (logger.isDebugEnabled()) {
            logger.debug("Calling file publish with file server relative url: {} and comment: {}", fileServerRelativeUrl, comment);
        }
        connection.execute(() -> {
            getInstance().getClient(config, connection).publishFile(fileServerRelativeUrl, comment);
            return null;
        });
    }

    /**
     * Reverts the publishing of a document to a document library in SharePoint.
     *
     * @param fileServerRelativeUrl Specifies the SharePoint site relative url of the file (e.g., /sites/MyWeb/Shared Documents/file.txt).
     * @param comment               Additional information about the unpublish action.
     *
     */
    public void fileUnpublish(@Config SharepointConfiguration config, @Connection SharepointConnection connection,
                              String fileServerRelativeUrl, @Optional String comment) {
        if (logger.isDebugEnabled()) {
            logger.debug("Calling file unpublish with file server relative url: {} and comment: {}", fileServerRelativeUrl, comment);
        }

        connection.execute(() -> {
            getInstance().getClient(config, connection).unpublishFile(fileServerRelativeUrl, comment);
            return null;
        });
    }

    /**
     * Approves the pending document into SharePoint.
     *
     * @param fileServerRelativeUrl Specifies the SharePoint site relative url of the file (e.g., /sites/MyWeb/Shared Documents/file.txt).
     * @param comment               An optional text value used as a comment when the file is approved.
     *
     */
    public void fileApprove(@Config SharepointConfiguration config, @Connection SharepointConnection connection,
                            String fileServerRelativeUrl, @Optional String comment) {
        if (logger.isDebugEnabled()) {
            logger.debug("Calling file approve with file server relative url: {} and comment: {}", fileServerRelativeUrl, comment);
        }

        connection.execute(() -> {
            getInstance().getClient(config, connection).approveFile(fileServerRelativeUrl, comment);
            return null;
        });
    }

    /**
     * Denies the approval of a file into SharePoint.
     *
     * @param fileServerRelativeUrl Specifies the SharePoint site relative url of the file (e.g., /sites/MyWeb/Shared Documents/file.txt).
     * @param comment               An optional text value used as a comment when the file is denied.
     *
     */
    public void fileDeny(@Config SharepointConfiguration config, @Connection SharepointConnection connection,
                         String fileServerRelativeUrl, @Optional String comment) {
        if (logger.isDebugEnabled()) {
            logger.debug("Calling file deny with file server relative url: {} and comment: {}", fileServerRelativeUrl, comment);
        }

        connection.execute(() -> {
            getInstance().getClient(config, connection).denyFile(fileServerRelativeUrl, comment);
            return null;
        });
    }

    /**
     * Copies a file from SharePoint site to a new location through a URL.
     *
     * @param fileServerRelativeUrl    Specifies the SharePoint site relative url of the file (e.g., /sites/MyWeb/Shared Documents/file.txt).
     * @param newFileServerRelativeUrl The url of the file which will be the target of the copy.
     * @param overwrite                Whether the destination file should be overwritten if it already exists.
     *
     */
    public void fileCopyTo(@Config SharepointConfiguration config, @Connection SharepointConnection connection,
                           String fileServerRelativeUrl, String newFileServerRelativeUrl, boolean overwrite) {
        if (logger.isDebugEnabled()) {
            logger.debug("Calling file copy to with file server relative url: {} new file server relative url: {} and overwrite: {}", fileServerRelativeUrl, newFileServerRelativeUrl, overwrite);
        }

        connection.execute(() -> {
            getInstance().getClient(config, connection).copyFileTo(fileServerRelativeUrl, newFileServerRelativeUrl, overwrite);
            return null;
        });
    }

    /**
     * Moves a file from SharePoint site to a new location through a URL.
     *
     * @param fileServerRelativeUrl Specifies the SharePoint site relative url of the file (e.g., /sites/MyWeb/Shared Documents/file.txt).
     * @param newFileServerRelativeUrl The URL of the file which will be target of the Move.
     * @param flag Used while moving the file to specify various actions in case a file already exists at the target location (default 1).
     *
     */
    public void fileMove(@Config SharepointConfiguration config, @Connection SharepointConnection connection,
                         String fileServerRelativeUrl, String newFileServerRelativeUrl, @Optional(defaultValue = "1") int flag) {
        if (logger.isDebugEnabled()) {
            logger.debug("Calling file move with file server relative url: {} new file server relative url: {} and flag: {}", fileServerRelativeUrl, newFileServerRelativeUrl, flag);
        }

        connection.execute(() -> {
            // flag is passed as a raw int. An omitted value becomes 1 through the parameter
            // default.
            getInstance().getClient(config, connection).moveFileTo(fileServerRelativeUrl, newFileServerRelativeUrl, flag);
            return null;
        });
    }

    /**
     * Recycles a document from the SharePoint document library. Compared to deleting a document, recycling places the document in a recycle bin where it can later be restored, if needed.
     *
     * @param fileServerRelativeUrl The relative URL of the file (e.g. /sites/site1/foder1/file.txt).
     * @return The GUID of the recycled file.
     */
    @MediaType(MediaType.TEXT_PLAIN)
    public String fileRecycle(@Config SharepointConfiguration config, @Connection SharepointConnection connection,
                                                    String fileServerRelativeUrl) {
        if (logger.isDebugEnabled()) {
            logger.debug("Calling file recycle with file server relative url: {}", fileServerRelativeUrl);
        }
        // The returned text is exposed as plain text through the MediaType annotation on this
        // method.
        return connection.execute(() -> getInstance().getClient(config, connection).recycleFile(fileServerRelativeUrl));
    }

    /**
     * Allows querying file entities from SharePoint using DSQL (SharePoint Query Language) statements.
     *
     *
     * @param query A DSQL expression.
     * @param recursive Retrieve all files recursively, including all folders in the path. (default false).
     * @param startingFolderPath The starting path to search in. If not specified, then files of the connected site will be included (default "/").
     * @return List of SharePoint files returned by executing the query.
     */
    @Query(translator = DummyQueryTranslator.class,
            entityResolver = FileMetadataResolver.class,
            nativeOutputResolver = NativeFileQueryMetadataResolver.class)
    public List<Map<String, Object>> fileQuery(@Config SharepointConfiguration config, @Connection SharepointConnection connection,
                                               @Text @MetadataKeyId String query,
                                               @Optional(defaultValue = "/") String startingFolderPath,
                                               @Optional(defaultValue = "false") boolean recursive) {

        if (logger.isDebugEnabled()) {
            logger.debug("Calling file query with query: {} starting folder path: {} and recursive: {}", query, startingFolderPath, recursive);
        }
        // This follows the same translate, keep and expand order as folderQuery. The client is
        // again created outside connection.execute.
        SharepointService client = getInstance().getClient(config, connection);
        query = SharepointUtils.translateDsqlQuery(client, query);
        query = SharepointQueryTranslator.keepOnlyOriginalIfMapped(query);
        // These are the file navigation properties that may be added to the expand list. They
        // differ from the folder query's list.
        String parsedQuery = ODataHelper.expandIfNecessary(query, newArrayList("Author", "CheckedOutByUser", "LockedByUser", "ModifiedBy", "Versions", "ListItemAllFields"));

        // Unlike folderQuery, the starting folder is appended before the suffix is trimmed. With
        // the default "/" and an extracted path "P", the combined value is "P/" before the next
        // line runs.
        String parsedStartingFolderPath = SharepointUtils.extractPath(parsedQuery) + startingFolderPath;
        // The trim acts on the combined path, so a trailing "/" from the user's starting folder is
        // affected here. In folderQuery only the extracted part is trimmed.
        parsedStartingFolderPath = ConnectorUtils.removeEnd(parsedStartingFolderPath, "/");

        // This is an effectively final copy for capture by the lambda.
        String finalParsedStartingFolderPath = parsedStartingFolderPath;
        // Only the query string part of the parsed query goes to queryFile. The path was already
        // pulled out of it above and is passed separately.
        return connection.execute(() -> getInstance().getClient(config, connection).queryFile(SharepointUtils.extractQueryString(parsedQuery),
                finalParsedStartingFolderPath, recursive));
    }

    /**
     * Allows making a request to a Sharepoint object based on the url parameter.
     *
     * @param url A URL of a Sharepoint object.
     * @param resolveRequestType The type of HTTP request is done to the Sharepoint object.
     * @param body The body/payload that is sent to the Sharepoint object.
     *
     * @return Map contaning the response.
     */
    @Throws(SharepointErrorTypeProvider.class)
    @OutputResolver(output = ObjectMetadataResolver.class)
    public Map<String, Object> resolveObject(@Config SharepointConfiguration config, @Connection SharepointConnection connection,
                                                                     String url,
                                                                     @Optional(defaultValue = "Get") @DisplayName("Request Type") ResolveRequestType resolveRequestType,
                                                                     @Content @Optional @DisplayName("Request Body") Object body) {
        if (logger.isDebugEnabled()) {
            logger.debug("Calling resolve object with url: {}", url);
        }
        // resolveRequestType defaults to "Get" when omitted. body is optional and may be null for
        // any request type.
        return connection.execute(() -> getInstance().getClient(config, connection).resolveObject(url, resolveRequestType, body));
    }

    /**
     * Allows making a request to a Sharepoint collection based on the url parameter.
     *
     * @param url A URL of a Sharepoint collection.
     *
     * @return List of Map contaning the response.
     */
    @Throws(SharepointErrorTypeProvider.class)
    @OutputResolver(output = CollectionMetadataResolver.class)
    public List<Map<String, Object>> resolveCollection(@Config SharepointConfiguration config, @Connection SharepointConnection connection,
                                                       String url) {
        if (logger.isDebugEnabled()) {
            logger.debug("Calling resolve collection with url: {}", url);
        }
        // The url is handed to the client unchanged, and the result is returned as a list of maps.
        return connection.execute(() -> getInstance().getClient(config, connection).resolveCollection(url));
    }

}
