/*
 * Declares, through Mule extension annotations alone, one extension configuration and the pieces
 * that hang off it: a long list of operation classes, one connection provider and three message
 * sources. Operations and sources come from both the operation and source packages and their
 * citizen subpackages, so either kind of class has to be registered here to be part of this
 * configuration. At runtime a flow uses this configuration, the listed provider supplies the
 * connection, and each listed operation or source runs against that connection. The class adds no
 * fields or methods, so every configuration parameter and any behaviour comes from
 * RestConfiguration.
 */
package com.garletia.connectors.slack.internal.config;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectors.slack.internal.connection.provider.SlackAuthConnectionProvider;
import com.garletia.connectors.slack.internal.operation.CreateAdminappsapproveOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminappsrestrictOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminconversationsarchiveOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminconversationsconvertToPrivateOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminconversationscreateOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminconversationsdeleteOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminconversationsdisconnectSharedOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminconversationsinviteOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminconversationsrenameOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminconversationsrestrictAccessaddGroupOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminconversationsrestrictAccessremoveGroupOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminconversationssetConversationPrefsOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminconversationssetTeamsOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminconversationsunarchiveOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminemojiaddAliasOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminemojiaddOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminemojiremoveOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminemojirenameOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdmininviteRequestsapproveOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdmininviteRequestsdenyOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminteamscreateOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminteamssettingssetDefaultChannelsOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminteamssettingssetDescriptionOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminteamssettingssetDiscoverabilityOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminteamssettingssetIconOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminteamssettingssetNameOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminusergroupsaddChannelsOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminusergroupsaddTeamsOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminusergroupsremoveChannelsOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminusersassignOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminusersinviteOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminusersremoveOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminuserssessioninvalidateOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminuserssessionresetOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminuserssetAdminOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminuserssetExpirationOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminuserssetOwnerOperation;
import com.garletia.connectors.slack.internal.operation.CreateAdminuserssetRegularOperation;
import com.garletia.connectors.slack.internal.operation.CreateCallsaddOperation;
import com.garletia.connectors.slack.internal.operation.CreateCallsendOperation;
import com.garletia.connectors.slack.internal.operation.CreateCallsparticipantsaddOperation;
import com.garletia.connectors.slack.internal.operation.CreateCallsparticipantsremoveOperation;
import com.garletia.connectors.slack.internal.operation.CreateCallsupdateOperation;
import com.garletia.connectors.slack.internal.operation.CreateChatdeleteOperation;
import com.garletia.connectors.slack.internal.operation.CreateChatdeleteScheduledMessageOperation;
import com.garletia.connectors.slack.internal.operation.CreateChatmeMessageOperation;
import com.garletia.connectors.slack.internal.operation.CreateChatpostEphemeralOperation;
import com.garletia.connectors.slack.internal.operation.CreateChatpostMessageOperation;
import com.garletia.connectors.slack.internal.operation.CreateChatscheduleMessageOperation;
import com.garletia.connectors.slack.internal.operation.CreateChatunfurlOperation;
import com.garletia.connectors.slack.internal.operation.CreateChatupdateOperation;
import com.garletia.connectors.slack.internal.operation.CreateConversationsarchiveOperation;
import com.garletia.connectors.slack.internal.operation.CreateConversationscloseOperation;
import com.garletia.connectors.slack.internal.operation.CreateConversationscreateOperation;
import com.garletia.connectors.slack.internal.operation.CreateConversationsinviteOperation;
import com.garletia.connectors.slack.internal.operation.CreateConversationsjoinOperation;
import com.garletia.connectors.slack.internal.operation.CreateConversationskickOperation;
import com.garletia.connectors.slack.internal.operation.CreateConversationsleaveOperation;
import com.garletia.connectors.slack.internal.operation.CreateConversationsmarkOperation;
import com.garletia.connectors.slack.internal.operation.CreateConversationsopenOperation;
import com.garletia.connectors.slack.internal.operation.CreateConversationsrenameOperation;
import com.garletia.connectors.slack.internal.operation.CreateConversationssetPurposeOperation;
import com.garletia.connectors.slack.internal.operation.CreateConversationssetTopicOperation;
import com.garletia.connectors.slack.internal.operation.CreateConversationsunarchiveOperation;
import com.garletia.connectors.slack.internal.operation.CreateDndendDndOperation;
import com.garletia.connectors.slack.internal.operation.CreateDndendSnoozeOperation;
import com.garletia.connectors.slack.internal.operation.CreateDndsetSnoozeOperation;
import com.garletia.connectors.slack.internal.operation.CreateFilescommentsdeleteOperation;
import com.garletia.connectors.slack.internal.operation.CreateFilesdeleteOperation;
import com.garletia.connectors.slack.internal.operation.CreateFilesremoteaddOperation;
import com.garletia.connectors.slack.internal.operation.CreateFilesremoteremoveOperation;
import com.garletia.connectors.slack.internal.operation.CreateFilesremoteupdateOperation;
import com.garletia.connectors.slack.internal.operation.CreateFilesrevokePublicUrlOperation;
import com.garletia.connectors.slack.internal.operation.CreateFilessharedPublicUrlOperation;
import com.garletia.connectors.slack.internal.operation.CreateFilesuploadOperation;
import com.garletia.connectors.slack.internal.operation.CreatePinsaddOperation;
import com.garletia.connectors.slack.internal.operation.CreatePinsremoveOperation;
import com.garletia.connectors.slack.internal.operation.CreateReactionsaddOperation;
import com.garletia.connectors.slack.internal.operation.CreateReactionsremoveOperation;
import com.garletia.connectors.slack.internal.operation.CreateRemindersaddOperation;
import com.garletia.connectors.slack.internal.operation.CreateReminderscompleteOperation;
import com.garletia.connectors.slack.internal.operation.CreateRemindersdeleteOperation;
import com.garletia.connectors.slack.internal.operation.CreateStarsaddOperation;
import com.garletia.connectors.slack.internal.operation.CreateStarsremoveOperation;
import com.garletia.connectors.slack.internal.operation.CreateUsergroupscreateOperation;
import com.garletia.connectors.slack.internal.operation.CreateUsergroupsdisableOperation;
import com.garletia.connectors.slack.internal.operation.CreateUsergroupsenableOperation;
import com.garletia.connectors.slack.internal.operation.CreateUsergroupsupdateOperation;
import com.garletia.connectors.slack.internal.operation.CreateUsergroupsusersupdateOperation;
import com.garletia.connectors.slack.internal.operation.CreateUsersdeletePhotoOperation;
import com.garletia.connectors.slack.internal.operation.CreateUsersprofilesetOperation;
import com.garletia.connectors.slack.internal.operation.CreateUserssetActiveOperation;
import com.garletia.connectors.slack.internal.operation.CreateUserssetPhotoOperation;
import com.garletia.connectors.slack.internal.operation.CreateUserssetPresenceOperation;
import com.garletia.connectors.slack.internal.operation.GetAdminappsapprovedlistOperation;
import com.garletia.connectors.slack.internal.operation.GetAdminappsrequestslistOperation;
import com.garletia.connectors.slack.internal.operation.GetAdminappsrestrictedlistOperation;
import com.garletia.connectors.slack.internal.operation.GetAdminconversationsekmlistOriginalConnectedChannelInfoOperation;
import com.garletia.connectors.slack.internal.operation.GetAdminconversationsgetConversationPrefsOperation;
import com.garletia.connectors.slack.internal.operation.GetAdminconversationsgetTeamsOperation;
import com.garletia.connectors.slack.internal.operation.GetAdminconversationsrestrictAccesslistGroupsOperation;
import com.garletia.connectors.slack.internal.operation.GetAdminconversationssearchOperation;
import com.garletia.connectors.slack.internal.operation.GetAdminemojilistOperation;
import com.garletia.connectors.slack.internal.operation.GetAdmininviteRequestsapprovedlistOperation;
import com.garletia.connectors.slack.internal.operation.GetAdmininviteRequestsdeniedlistOperation;
import com.garletia.connectors.slack.internal.operation.GetAdmininviteRequestslistOperation;
import com.garletia.connectors.slack.internal.operation.GetAdminteamsadminslistOperation;
import com.garletia.connectors.slack.internal.operation.GetAdminteamslistOperation;
import com.garletia.connectors.slack.internal.operation.GetAdminteamsownerslistOperation;
import com.garletia.connectors.slack.internal.operation.GetAdminteamssettingsinfoOperation;
import com.garletia.connectors.slack.internal.operation.GetAdminusergroupslistChannelsOperation;
import com.garletia.connectors.slack.internal.operation.GetAdminuserslistOperation;
import com.garletia.connectors.slack.internal.operation.GetApitestOperation;
import com.garletia.connectors.slack.internal.operation.GetAppseventauthorizationslistOperation;
import com.garletia.connectors.slack.internal.operation.GetAppspermissionsinfoOperation;
import com.garletia.connectors.slack.internal.operation.GetAppspermissionsrequestOperation;
import com.garletia.connectors.slack.internal.operation.GetAppspermissionsresourceslistOperation;
import com.garletia.connectors.slack.internal.operation.GetAppspermissionsscopeslistOperation;
import com.garletia.connectors.slack.internal.operation.GetAppspermissionsuserslistOperation;
import com.garletia.connectors.slack.internal.operation.GetAppspermissionsusersrequestOperation;
import com.garletia.connectors.slack.internal.operation.GetAppsuninstallOperation;
import com.garletia.connectors.slack.internal.operation.GetAuthrevokeOperation;
import com.garletia.connectors.slack.internal.operation.GetAuthtestOperation;
import com.garletia.connectors.slack.internal.operation.GetBotsinfoOperation;
import com.garletia.connectors.slack.internal.operation.GetCallsinfoOperation;
import com.garletia.connectors.slack.internal.operation.GetChatgetPermalinkOperation;
import com.garletia.connectors.slack.internal.operation.GetChatscheduledMessageslistOperation;
import com.garletia.connectors.slack.internal.operation.GetConversationshistoryOperation;
import com.garletia.connectors.slack.internal.operation.GetConversationsinfoOperation;
import com.garletia.connectors.slack.internal.operation.GetConversationslistOperation;
import com.garletia.connectors.slack.internal.operation.GetConversationsmembersOperation;
import com.garletia.connectors.slack.internal.operation.GetConversationsrepliesOperation;
import com.garletia.connectors.slack.internal.operation.GetDialogopenOperation;
import com.garletia.connectors.slack.internal.operation.GetDndinfoOperation;
import com.garletia.connectors.slack.internal.operation.GetDndteamInfoOperation;
import com.garletia.connectors.slack.internal.operation.GetEmojilistOperation;
import com.garletia.connectors.slack.internal.operation.GetFilesinfoOperation;
import com.garletia.connectors.slack.internal.operation.GetFileslistOperation;
import com.garletia.connectors.slack.internal.operation.GetFilesremoteinfoOperation;
import com.garletia.connectors.slack.internal.operation.GetFilesremotelistOperation;
import com.garletia.connectors.slack.internal.operation.GetFilesremoteshareOperation;
import com.garletia.connectors.slack.internal.operation.GetMigrationexchangeOperation;
import com.garletia.connectors.slack.internal.operation.GetOauthaccessOperation;
import com.garletia.connectors.slack.internal.operation.GetOauthtokenOperation;
import com.garletia.connectors.slack.internal.operation.GetOauthv2accessOperation;
import com.garletia.connectors.slack.internal.operation.GetPinslistOperation;
import com.garletia.connectors.slack.internal.operation.GetReactionsgetOperation;
import com.garletia.connectors.slack.internal.operation.GetReactionslistOperation;
import com.garletia.connectors.slack.internal.operation.GetRemindersinfoOperation;
import com.garletia.connectors.slack.internal.operation.GetReminderslistOperation;
import com.garletia.connectors.slack.internal.operation.GetRtmconnectOperation;
import com.garletia.connectors.slack.internal.operation.GetSearchmessagesOperation;
import com.garletia.connectors.slack.internal.operation.GetStarslistOperation;
import com.garletia.connectors.slack.internal.operation.GetTeamaccessLogsOperation;
import com.garletia.connectors.slack.internal.operation.GetTeambillableInfoOperation;
import com.garletia.connectors.slack.internal.operation.GetTeaminfoOperation;
import com.garletia.connectors.slack.internal.operation.GetTeamintegrationLogsOperation;
import com.garletia.connectors.slack.internal.operation.GetTeamprofilegetOperation;
import com.garletia.connectors.slack.internal.operation.GetUsergroupslistOperation;
import com.garletia.connectors.slack.internal.operation.GetUsergroupsuserslistOperation;
import com.garletia.connectors.slack.internal.operation.GetUsersconversationsOperation;
import com.garletia.connectors.slack.internal.operation.GetUsersgetPresenceOperation;
import com.garletia.connectors.slack.internal.operation.GetUsersidentityOperation;
import com.garletia.connectors.slack.internal.operation.GetUsersinfoOperation;
import com.garletia.connectors.slack.internal.operation.GetUserslistOperation;
import com.garletia.connectors.slack.internal.operation.GetUserslookupByEmailOperation;
import com.garletia.connectors.slack.internal.operation.GetUsersprofilegetOperation;
import com.garletia.connectors.slack.internal.operation.GetViewsopenOperation;
import com.garletia.connectors.slack.internal.operation.GetViewspublishOperation;
import com.garletia.connectors.slack.internal.operation.GetViewspushOperation;
import com.garletia.connectors.slack.internal.operation.GetViewsupdateOperation;
import com.garletia.connectors.slack.internal.operation.GetWorkflowsstepCompletedOperation;
import com.garletia.connectors.slack.internal.operation.GetWorkflowsstepFailedOperation;
import com.garletia.connectors.slack.internal.operation.GetWorkflowsupdateStepOperation;
import com.garletia.connectors.slack.internal.operation.citizen.AddUsersToChannelCitizenSideCarOperation;
import com.garletia.connectors.slack.internal.operation.citizen.CreateChannelCitizenSideCarOperation;
import com.garletia.connectors.slack.internal.operation.citizen.FindUserByEmailCitizenSideCarOperation;
import com.garletia.connectors.slack.internal.operation.citizen.FindUserByIdCitizenSideCarOperation;
import com.garletia.connectors.slack.internal.operation.citizen.PostMessageToChannelCitizenSideCarOperation;
import com.garletia.connectors.slack.internal.operation.citizen.SendAReminderCitizenSideCarOperations;
import com.garletia.connectors.slack.internal.operation.citizen.SendDirectMessageToMultipleUsersCitizenSideCarOperation;
import com.garletia.connectors.slack.internal.operation.citizen.SendDirectMessageToUserCitizenSideCarOperation;
import com.garletia.connectors.slack.internal.source.OnNewFileTrigger;
import com.garletia.connectors.slack.internal.source.OnNewMessageTrigger;
import com.garletia.connectors.slack.internal.source.citizen.OnNewMessageCitizenSideCarTrigger;

import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.Sources;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;

@Configuration
@Operations({CreateAdminappsapproveOperation.class, GetAdminappsapprovedlistOperation.class,
    GetAdminappsrequestslistOperation.class, CreateAdminappsrestrictOperation.class,
    GetAdminappsrestrictedlistOperation.class, CreateAdminconversationsarchiveOperation.class,
    CreateAdminconversationsconvertToPrivateOperation.class, CreateAdminconversationscreateOperation.class,
    CreateAdminconversationsdeleteOperation.class, CreateAdminconversationsdisconnectSharedOperation.class,
    GetAdminconversationsekmlistOriginalConnectedChannelInfoOperation.class,
    GetAdminconversationsgetConversationPrefsOperation.class, GetAdminconversationsgetTeamsOperation.class,
    CreateAdminconversationsinviteOperation.class, CreateAdminconversationsrenameOperation.class,
    CreateAdminconversationsrestrictAccessaddGroupOperation.class,
    GetAdminconversationsrestrictAccesslistGroupsOperation.class,
    CreateAdminconversationsrestrictAccessremoveGroupOperation.class, GetAdminconversationssearchOperation.class,
    CreateAdminconversationssetConversationPrefsOperation.class, CreateAdminconversationssetTeamsOperation.class,
    CreateAdminconversationsunarchiveOperation.class, CreateAdminemojiaddOperation.class,
    CreateAdminemojiaddAliasOperation.class, GetAdminemojilistOperation.class,
    CreateAdminemojiremoveOperation.class, CreateAdminemojirenameOperation.class,
    CreateAdmininviteRequestsapproveOperation.class, GetAdmininviteRequestsapprovedlistOperation.class,
    GetAdmininviteRequestsdeniedlistOperation.class, CreateAdmininviteRequestsdenyOperation.class,
    GetAdmininviteRequestslistOperation.class, GetAdminteamsadminslistOperation.class,
    CreateAdminteamscreateOperation.class, GetAdminteamslistOperation.class, GetAdminteamsownerslistOperation.class,
    GetAdminteamssettingsinfoOperation.class, CreateAdminteamssettingssetDefaultChannelsOperation.class,
    CreateAdminteamssettingssetDescriptionOperation.class,
    CreateAdminteamssettingssetDiscoverabilityOperation.class, CreateAdminteamssettingssetIconOperation.class,
    CreateAdminteamssettingssetNameOperation.class, CreateAdminusergroupsaddChannelsOperation.class,
    CreateAdminusergroupsaddTeamsOperation.class, GetAdminusergroupslistChannelsOperation.class,
    CreateAdminusergroupsremoveChannelsOperation.class, CreateAdminusersassignOperation.class,
    CreateAdminusersinviteOperation.class, GetAdminuserslistOperation.class, CreateAdminusersremoveOperation.class,
    CreateAdminuserssessioninvalidateOperation.class, CreateAdminuserssessionresetOperation.class,
    CreateAdminuserssetAdminOperation.class, CreateAdminuserssetExpirationOperation.class,
    CreateAdminuserssetOwnerOperation.class, CreateAdminuserssetRegularOperation.class, GetApitestOperation.class,
    GetAppseventauthorizationslistOperation.class, GetAppspermissionsinfoOperation.class,
    GetAppspermissionsrequestOperation.class, GetAppspermissionsresourceslistOperation.class,
    GetAppspermissionsscopeslistOperation.class, GetAppspermissionsuserslistOperation.class,
    GetAppspermissionsusersrequestOperation.class, GetAppsuninstallOperation.class, GetAuthrevokeOperation.class,
    GetAuthtestOperation.class, GetBotsinfoOperation.class, CreateCallsaddOperation.class,
    CreateCallsendOperation.class, GetCallsinfoOperation.class, CreateCallsparticipantsaddOperation.class,
    CreateCallsparticipantsremoveOperation.class, CreateCallsupdateOperation.class, CreateChatdeleteOperation.class,
    CreateChatdeleteScheduledMessageOperation.class, GetChatgetPermalinkOperation.class,
    CreateChatmeMessageOperation.class, CreateChatpostEphemeralOperation.class,
    CreateChatpostMessageOperation.class, CreateChatscheduleMessageOperation.class,
    GetChatscheduledMessageslistOperation.class, CreateChatunfurlOperation.class, CreateChatupdateOperation.class,
    CreateConversationsarchiveOperation.class, CreateConversationscloseOperation.class,
    CreateConversationscreateOperation.class, GetConversationshistoryOperation.class,
    GetConversationsinfoOperation.class, CreateConversationsinviteOperation.class,
    CreateConversationsjoinOperation.class, CreateConversationskickOperation.class,
    CreateConversationsleaveOperation.class, GetConversationslistOperation.class,
    CreateConversationsmarkOperation.class, GetConversationsmembersOperation.class,
    CreateConversationsopenOperation.class, CreateConversationsrenameOperation.class,
    GetConversationsrepliesOperation.class, CreateConversationssetPurposeOperation.class,
    CreateConversationssetTopicOperation.class, CreateConversationsunarchiveOperation.class,
    GetDialogopenOperation.class, CreateDndendDndOperation.class, CreateDndendSnoozeOperation.class,
    GetDndinfoOperation.class, CreateDndsetSnoozeOperation.class, GetDndteamInfoOperation.class,
    GetEmojilistOperation.class, CreateFilescommentsdeleteOperation.class, CreateFilesdeleteOperation.class,
    GetFilesinfoOperation.class, GetFileslistOperation.class, CreateFilesremoteaddOperation.class,
    GetFilesremoteinfoOperation.class, GetFilesremotelistOperation.class, CreateFilesremoteremoveOperation.class,
    GetFilesremoteshareOperation.class, CreateFilesremoteupdateOperation.class,
    CreateFilesrevokePublicUrlOperation.class, CreateFilessharedPublicUrlOperation.class,
    CreateFilesuploadOperation.class, GetMigrationexchangeOperation.class, GetOauthaccessOperation.class,
    GetOauthtokenOperation.class, GetOauthv2accessOperation.class, CreatePinsaddOperation.class,
    GetPinslistOperation.class, CreatePinsremoveOperation.class, CreateReactionsaddOperation.class,
    GetReactionsgetOperation.class, GetReactionslistOperation.class, CreateReactionsremoveOperation.class,
    CreateRemindersaddOperation.class, CreateReminderscompleteOperation.class, CreateRemindersdeleteOperation.class,
    GetRemindersinfoOperation.class, GetReminderslistOperation.class, GetRtmconnectOperation.class,
    GetSearchmessagesOperation.class, CreateStarsaddOperation.class, GetStarslistOperation.class,
    CreateStarsremoveOperation.class, GetTeamaccessLogsOperation.class, GetTeambillableInfoOperation.class,
    GetTeaminfoOperation.class, GetTeamintegrationLogsOperation.class, GetTeamprofilegetOperation.class,
    CreateUsergroupscreateOperation.class, CreateUsergroupsdisableOperation.class,
    CreateUsergroupsenableOperation.class, GetUsergroupslistOperation.class, CreateUsergroupsupdateOperation.class,
    GetUsergroupsuserslistOperation.class, CreateUsergroupsusersupdateOperation.class,
    GetUsersconversationsOperation.class, CreateUsersdeletePhotoOperation.class, GetUsersgetPresenceOperation.class,
    GetUsersidentityOperation.class, GetUsersinfoOperation.class, GetUserslistOperation.class,
    GetUserslookupByEmailOperation.class, GetUsersprofilegetOperation.class, CreateUsersprofilesetOperation.class,
    CreateUserssetActiveOperation.class, CreateUserssetPhotoOperation.class, CreateUserssetPresenceOperation.class,
    GetViewsopenOperation.class, GetViewspublishOperation.class, GetViewspushOperation.class,
    GetViewsupdateOperation.class, GetWorkflowsstepCompletedOperation.class, GetWorkflowsstepFailedOperation.class,
    GetWorkflowsupdateStepOperation.class, SendAReminderCitizenSideCarOperations.class,
    PostMessageToChannelCitizenSideCarOperation.class, FindUserByEmailCitizenSideCarOperation.class,
    FindUserByIdCitizenSideCarOperation.class, SendDirectMessageToUserCitizenSideCarOperation.class,
    AddUsersToChannelCitizenSideCarOperation.class,
    CreateChannelCitizenSideCarOperation.class,
    SendDirectMessageToMultipleUsersCitizenSideCarOperation.class})
@ConnectionProviders({SlackAuthConnectionProvider.class})
@Sources({OnNewMessageTrigger.class, OnNewFileTrigger.class,
    OnNewMessageCitizenSideCarTrigger.class})
public class SlackConfiguration extends RestConfiguration {

}
