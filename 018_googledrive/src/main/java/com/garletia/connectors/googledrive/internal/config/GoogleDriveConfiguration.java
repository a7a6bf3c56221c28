/*
 * Declares the single connector configuration, entirely through Mule SDK annotations. The class
 * has no body of its own and takes all behaviour from RestConfiguration. The annotations bind 49
 * operation classes to this configuration. They also bind one OAuth2 authorization-code connection
 * provider, which any operation or source under the configuration connects through. Two trigger
 * sources are bound as well. The SDK reads these annotations when it builds the extension model,
 * so the lists are the only place that decides what this configuration exposes.
 */
package com.garletia.connectors.googledrive.internal.config;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectors.googledrive.internal.connection.provider.Oauth2ConnectionProvider;
import com.garletia.connectors.googledrive.internal.operation.CreateChangesWatchOperation;
import com.garletia.connectors.googledrive.internal.operation.CreateChannelsStopOperation;
import com.garletia.connectors.googledrive.internal.operation.CreateDrivesHideByDriveIdOperation;
import com.garletia.connectors.googledrive.internal.operation.CreateDrivesOperation;
import com.garletia.connectors.googledrive.internal.operation.CreateDrivesUnhideByDriveIdOperation;
import com.garletia.connectors.googledrive.internal.operation.CreateFilesCommentsByFileIdOperation;
import com.garletia.connectors.googledrive.internal.operation.CreateFilesCommentsRepliesByFileIdCommentIdOperation;
import com.garletia.connectors.googledrive.internal.operation.CreateFilesCopyByFileIdOperation;
import com.garletia.connectors.googledrive.internal.operation.CreateFilesPermissionsByFileIdOperation;
import com.garletia.connectors.googledrive.internal.operation.CreateFilesWatchByFileIdOperation;
import com.garletia.connectors.googledrive.internal.operation.CreateMediaFileOperation;
import com.garletia.connectors.googledrive.internal.operation.CreateMultipartFileOperation;
import com.garletia.connectors.googledrive.internal.operation.CreateResumableFileInitialRequestOperation;
import com.garletia.connectors.googledrive.internal.operation.CreateResumableFileUploadContentOperation;
import com.garletia.connectors.googledrive.internal.operation.CreateTeamdrivesOperation;
import com.garletia.connectors.googledrive.internal.operation.DeleteDrivesByDriveIdOperation;
import com.garletia.connectors.googledrive.internal.operation.DeleteFilesByFileIdOperation;
import com.garletia.connectors.googledrive.internal.operation.DeleteFilesCommentsByFileIdCommentIdOperation;
import com.garletia.connectors.googledrive.internal.operation.DeleteFilesCommentsRepliesByFileIdCommentIdReplyIdOperation;
import com.garletia.connectors.googledrive.internal.operation.DeleteFilesPermissionsByFileIdPermissionIdOperation;
import com.garletia.connectors.googledrive.internal.operation.DeleteFilesRevisionsByFileIdRevisionIdOperation;
import com.garletia.connectors.googledrive.internal.operation.DeleteFilesTrashOperation;
import com.garletia.connectors.googledrive.internal.operation.DeleteTeamdrivesByTeamDriveIdOperation;
import com.garletia.connectors.googledrive.internal.operation.GetAboutOperation;
import com.garletia.connectors.googledrive.internal.operation.GetChangesOperation;
import com.garletia.connectors.googledrive.internal.operation.GetChangesStartPageTokenOperation;
import com.garletia.connectors.googledrive.internal.operation.GetDrivesByDriveIdOperation;
import com.garletia.connectors.googledrive.internal.operation.GetDrivesOperation;
import com.garletia.connectors.googledrive.internal.operation.GetFilesByFileIdOperation;
import com.garletia.connectors.googledrive.internal.operation.GetFilesCommentsByFileIdCommentIdOperation;
import com.garletia.connectors.googledrive.internal.operation.GetFilesCommentsByFileIdOperation;
import com.garletia.connectors.googledrive.internal.operation.GetFilesCommentsRepliesByFileIdCommentIdOperation;
import com.garletia.connectors.googledrive.internal.operation.GetFilesCommentsRepliesByFileIdCommentIdReplyIdOperation;
import com.garletia.connectors.googledrive.internal.operation.GetFilesExportByFileIdOperation;
import com.garletia.connectors.googledrive.internal.operation.GetFilesGenerateIdsOperation;
import com.garletia.connectors.googledrive.internal.operation.GetFilesOperation;
import com.garletia.connectors.googledrive.internal.operation.GetFilesPermissionsByFileIdOperation;
import com.garletia.connectors.googledrive.internal.operation.GetFilesPermissionsByFileIdPermissionIdOperation;
import com.garletia.connectors.googledrive.internal.operation.GetFilesRevisionsByFileIdOperation;
import com.garletia.connectors.googledrive.internal.operation.GetFilesRevisionsByFileIdRevisionIdOperation;
import com.garletia.connectors.googledrive.internal.operation.GetTeamdrivesByTeamDriveIdOperation;
import com.garletia.connectors.googledrive.internal.operation.GetTeamdrivesOperation;
import com.garletia.connectors.googledrive.internal.operation.PatchDrivesByDriveIdOperation;
import com.garletia.connectors.googledrive.internal.operation.PatchFilesByFileIdOperation;
import com.garletia.connectors.googledrive.internal.operation.PatchFilesCommentsByFileIdCommentIdOperation;
import com.garletia.connectors.googledrive.internal.operation.PatchFilesCommentsRepliesByFileIdCommentIdReplyIdOperation;
import com.garletia.connectors.googledrive.internal.operation.PatchFilesPermissionsByFileIdPermissionIdOperation;
import com.garletia.connectors.googledrive.internal.operation.PatchFilesRevisionsByFileIdRevisionIdOperation;
import com.garletia.connectors.googledrive.internal.operation.PatchTeamdrivesByTeamDriveIdOperation;
import com.garletia.connectors.googledrive.internal.source.OnNewFileTrigger;
import com.garletia.connectors.googledrive.internal.source.OnNewFolderTrigger;

import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.Sources;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;

/**
 * Configuration that declares the connector's operations, connection providers and sources.
 */
@Configuration
@Operations( {
    // Each entry exposes one operation class, and a class in the operation package that is missing
    // here is not available to users of this configuration. Adding an operation therefore needs
    // both its import and an entry in this array. Entries are grouped by API resource: about,
    // changes and channels, drives, files with their nested comments, replies, permissions and
    // revisions, then teamdrives. File creation appears as four separate entries. These are
    // multipart, media, and the two resumable steps, an initial request and an upload-content
    // call.
    GetAboutOperation.class,
    GetChangesOperation.class,
    GetChangesStartPageTokenOperation.class,
    CreateChangesWatchOperation.class,
    CreateChannelsStopOperation.class,
    GetDrivesOperation.class,
    CreateDrivesOperation.class,
    DeleteDrivesByDriveIdOperation.class,
    GetDrivesByDriveIdOperation.class,
    PatchDrivesByDriveIdOperation.class,
    CreateDrivesHideByDriveIdOperation.class,
    CreateDrivesUnhideByDriveIdOperation.class,
    GetFilesOperation.class,
    CreateMultipartFileOperation.class,
    CreateMediaFileOperation.class,
    CreateResumableFileInitialRequestOperation.class,
    CreateResumableFileUploadContentOperation.class,
    GetFilesGenerateIdsOperation.class,
    DeleteFilesTrashOperation.class,
    DeleteFilesByFileIdOperation.class,
    GetFilesByFileIdOperation.class,
    PatchFilesByFileIdOperation.class,
    GetFilesCommentsByFileIdOperation.class,
    CreateFilesCommentsByFileIdOperation.class,
    DeleteFilesCommentsByFileIdCommentIdOperation.class,
    GetFilesCommentsByFileIdCommentIdOperation.class,
    PatchFilesCommentsByFileIdCommentIdOperation.class,
    GetFilesCommentsRepliesByFileIdCommentIdOperation.class,
    CreateFilesCommentsRepliesByFileIdCommentIdOperation.class,
    DeleteFilesCommentsRepliesByFileIdCommentIdReplyIdOperation.class,
    GetFilesCommentsRepliesByFileIdCommentIdReplyIdOperation.class,
    PatchFilesCommentsRepliesByFileIdCommentIdReplyIdOperation.class,
    CreateFilesCopyByFileIdOperation.class,
    GetFilesExportByFileIdOperation.class,
    GetFilesPermissionsByFileIdOperation.class,
    CreateFilesPermissionsByFileIdOperation.class,
    DeleteFilesPermissionsByFileIdPermissionIdOperation.class,
    GetFilesPermissionsByFileIdPermissionIdOperation.class,
    PatchFilesPermissionsByFileIdPermissionIdOperation.class,
    GetFilesRevisionsByFileIdOperation.class,
    DeleteFilesRevisionsByFileIdRevisionIdOperation.class,
    GetFilesRevisionsByFileIdRevisionIdOperation.class,
    PatchFilesRevisionsByFileIdRevisionIdOperation.class,
    CreateFilesWatchByFileIdOperation.class,
    GetTeamdrivesOperation.class,
    CreateTeamdrivesOperation.class,
    DeleteTeamdrivesByTeamDriveIdOperation.class,
    GetTeamdrivesByTeamDriveIdOperation.class,
    PatchTeamdrivesByTeamDriveIdOperation.class})
@ConnectionProviders(Oauth2ConnectionProvider.class)
@Sources({OnNewFileTrigger.class, OnNewFolderTrigger.class})
public class GoogleDriveConfiguration extends RestConfiguration {
}
