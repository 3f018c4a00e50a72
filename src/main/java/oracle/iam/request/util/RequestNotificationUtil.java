/*
 * Builds and sends request-lifecycle notification events through the platform NotificationService,
 * gated by the "RequestNotificationLevel" system property. getRequestNotificationLevel reads that
 * property, and the two public entry points pass its value through the private level predicates
 * before calling a send routine. Each send routine fills a NotificationEvent with a template name,
 * recipient login ids and a params map, resolving users and organizations through RequestUtil.
 * Recipients come from the request's beneficiaries or, failing that, its target entities, and the
 * base URL comes from getBaseURL. Exceptions thrown while an event is built or sent are caught and
 * logged, not passed back to the caller.
 */
package oracle.iam.request.util;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.conf.exception.SystemConfigurationServiceException;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.notification.api.NotificationService;
import oracle.iam.notification.exception.EventException;
import oracle.iam.notification.exception.MultipleTemplateException;
import oracle.iam.notification.exception.NotificationResolverNotFoundException;
import oracle.iam.notification.exception.TemplateNotFoundException;
import oracle.iam.notification.exception.UnresolvedNotificationDataException;
import oracle.iam.notification.exception.UserDetailsNotFoundException;
import oracle.iam.notification.vo.NotificationEvent;
import oracle.iam.platform.Platform;
import oracle.iam.request.impl.RequestLogger;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;
import oracle.iam.request.vo.RequestStage;

/**
 * This util class is responsible for sending notifications on various level of
 * request life cycle
 */
public class RequestNotificationUtil {	
	/**
	 * Name of the system property whose value picks the notification level; it is compared as a
	 * string against the enum values below.
	 */
	private static final String REQUEST_NOTIFICATION_SYS_PROP = "RequestNotificationLevel";
	/**
	 * Template used for a request that is not a parent (bulk) request and whose model is neither
	 * Create User nor Self-Register User.
	 */
	private static final String REQUEST_CREATION_NOTIFICATION_TEMPLATE = "RequestCreation";
	/**
	 * Template used when the request is a parent request, whose recipient is then only the
	 * requester.
	 */
	private static final String REQUEST_BULK_CREATION_NOTIFICATION_TEMPLATE = "BulkRequestCreation";
	/**
	 * Template used for the Create User model; its params carry the new user's names and
	 * organization instead of beneficiary data.
	 */
	private static final String REQUEST_IDENTITY_CREATION_NOTIFICATION_TEMPLATE = "RequestIdentityCreation";
	private static final String REQUEST_STATUS_CHANGE_NOTIFICATION_TEMPLATE = "RequestStatusChange";
	/**
	 * Model names are compared with equalsIgnoreCase. Self-Register User requests get no creation
	 * or status-change event at all.
	 */
	private static final String CREATE_USER_MODEL_NAME = "Create User";
	private static final String SELF_REGISTER_USER_MODEL_NAME = "Self-Register User";
	/**
	 * Attribute names looked up in the first target entity's data when the model is Create User.
	 */
	private static final String USER_FIRST_NAME = "First Name";
	private static final String USER_LAST_NAME = "Last Name";
	/**
	 * Keys of the params map handed to the templates; each send path puts the same fixed set of
	 * keys every time.
	 */
	private static final String REQUEST_ID = "RequestId";
	private static final String REQUEST_TYPE = "RequestType";
	private static final String USER_ID = "UserId";
	private static final String NAME = "Name";
	private static final String FIRST_NAME = "FirstName";
	private static final String LAST_NAME = "LastName";
	private static final String ORG_NAME = "OrgName";
	private static final String PREVIOUS_STATUS = "PreviousStatus";
	private static final String CURRENT_STATUS = "CurrentStatus";
	/**
	 * Put in place of a null value so every expected key is present in the params map.
	 */
	private static final String EMPTY_STRING = "";
	/**
	 * Base URL put into the params when getBaseURL returns null.
	 */
	private static final String DEFAULT_BASE_URL = "http://localhost:8888";
	private static final String BASE_URL = "BaseURL";
	
	/**
	 * Levels as the property stores them. "1" sends on creation and on every status change, "2" on
	 * creation and on end statuses, "3" only on end statuses. "0", or any value matching none of
	 * these strings, sends nothing.
	 */
	public enum RequestNotificationLevel {
		REQUEST_NOTIFICATION_LEVEL_0 ("0"),
		REQUEST_NOTIFICATION_LEVEL_1 ("1"),
		REQUEST_NOTIFICATION_LEVEL_2 ("2"),
		REQUEST_NOTIFICATION_LEVEL_3 ("3");
		
		/**
		 * String form matched with equals, so a property value such as " 1" or "01" matches no
		 * level and turns notifications off.
		 */
		private String notificationLevel;
	
		RequestNotificationLevel(String level) {
			this.notificationLevel = level;
		}
		
		public String getNotificationLevel() {
			return this.notificationLevel;
		}
	}
	
	/**
	 * read the value configure for this sys prop and return
	 * 
	 * @return the configured notification level, level 0 if not set
	 */
	public static String getRequestNotificationLevel() {
		// The service is looked up on every call and the property is never cached, so a change to
		// it takes effect on the next notification.
		final SystemConfigurationService confService = Platform.getService(SystemConfigurationService.class);
		SystemProperty sysProp;
		
		try {
			// A lookup failure falls back to level "0", which disables both creation and
			// status-change notifications.
			sysProp = confService.getSystemProperty(REQUEST_NOTIFICATION_SYS_PROP);
		} catch (SystemConfigurationServiceException e) {
			return RequestNotificationLevel.REQUEST_NOTIFICATION_LEVEL_0.getNotificationLevel();
		}
		
		String notificationLevel = sysProp.getPtyValue();
		// A property that exists but has no value is treated the same as level "0".
		notificationLevel = (notificationLevel != null) ? notificationLevel : RequestNotificationLevel.REQUEST_NOTIFICATION_LEVEL_0.getNotificationLevel();
		return notificationLevel;
	}
	
	/**
	 * based on the notification level set in the system properties it sends
	 * notification for request creation
	 * 
	 * @param request
	 */
	public static void sendNotificationsForRequestCreation(Request request) {
		// read the RequestNotificationLevel syst prop value
		String notificationLevel = getRequestNotificationLevel();
		
		// if level 1 or 2 then send
		if(isLevelSetToSendNotificationOnReqCreation(notificationLevel)){
		    // The try wraps the whole send, so lookup or service errors are logged by the catches
		    // below and never reach the code that created the request.
		    try {
			if (!request.getRequestModelName().equalsIgnoreCase(SELF_REGISTER_USER_MODEL_NAME)) {
                            
			    // get notification service, baseUrl, instance of RequestUtil
			    NotificationService notificationService = Platform.getService(NotificationService.class);
                            // Read once and reused for the BaseURL param; null here is replaced
                            // with DEFAULT_BASE_URL further down.
                            String baseUrl = getBaseURL();
			    RequestUtil requestUtil = RequestUtil.getInstance();
						
			    // For Create User, the names and organization come from the submitted attribute
			    // data of the first target entity, not from a lookup by user key.
			    if(request.getRequestModelName().equalsIgnoreCase(CREATE_USER_MODEL_NAME)){
				// create notification event
				NotificationEvent event = new NotificationEvent();
                                
				// set template name
				event.setTemplateName(REQUEST_IDENTITY_CREATION_NOTIFICATION_TEMPLATE);
                                
                                String firstName = null;
                                String lastName = null;
				String orgName = null;
									
				// gather users details
				if(request.getTargetEntities() != null && request.getTargetEntities().size() > 0) {
                                    // Only the first target entity is inspected; later entities
                                    // are ignored.
                                    List<RequestEntityAttribute> userAttrs = request.getTargetEntities().get(0).getEntityData();
                                    // Stays 0 unless an "Organization" attribute is found, and
                                    // orgName is only resolved inside that branch.
                                    Long orgKey = 0L;
                                    for(RequestEntityAttribute userAttr: userAttrs) {
                                        if(userAttr.getName().equals(USER_FIRST_NAME)) {
						// A multi-valued attribute contributes only its first value.
						if(userAttr.isMultiValued()) {
                                                firstName = (String)userAttr.getValues().get(0);
						} else {
                                                firstName = (String)userAttr.getValue();
						}
                                        }
                                        else if(userAttr.getName().equals(USER_LAST_NAME)) {
						if(userAttr.isMultiValued()) {
                                                lastName = (String)userAttr.getValues().get(0);
						} else {
                                                lastName = (String)userAttr.getValue();
						}
                                        }
                                        else if(userAttr.getName().equals("Organization")) {
						if(userAttr.isMultiValued()) {
                                                // The organization attribute holds a Long key, which
                                                // is cast here; a value of another type would throw
                                                // ClassCastException and end in the generic catch.
                                                orgKey = (Long)userAttr.getValues().get(0);
						} else {
                                                orgKey = (Long) userAttr.getValue();
						}
                                                // The key is passed in string form, e.g. 42L becomes
                                                // "42", and resolved to a display name.
                                                orgName = requestUtil.getOrganizationName(orgKey.toString());
                                        }
                                    }
                                }

				// get requester's login id and set it in event
				String requesterLoginId = requestUtil.getUserLogin(request.getRequesterKey());
				// When the requester's login cannot be resolved, no user ids are set here, yet the
				// event is still passed to notify below.
				if(requesterLoginId != null) {
				    event.setUserIds(new String[] {requesterLoginId});
				}
				// No sender is set on either path; the event carries only recipients, template and
				// params.
				event.setSender(null);
			
				// create notification data
                                HashMap notificationData = new HashMap();
				
				// add request id to notification data
                                if (request.getRequestID() != null) {
                                    // Each key is always put, with "" standing in for a missing
                                    // value, so the params map for Create User always holds
                                    // RequestId, FirstName, LastName, OrgName and BaseURL.
                                    notificationData.put(REQUEST_ID, request.getRequestID());
                                } else {
                                    notificationData.put(REQUEST_ID, EMPTY_STRING);
                                }
				
				// add first name to notification data
                                if (firstName != null) {
                                    notificationData.put(FIRST_NAME, firstName);
                                } else {
                                    notificationData.put(FIRST_NAME, EMPTY_STRING);
                                }
				
				// add last name to notification data
                                if (lastName != null) {
                                    notificationData.put(LAST_NAME, lastName);
                                } else {
                                    notificationData.put(LAST_NAME, EMPTY_STRING);
                                }
				
				// add org name to notification data
                                if (orgName != null) {
                                    notificationData.put(ORG_NAME, orgName);
                                } else {
                                    notificationData.put(ORG_NAME, EMPTY_STRING);
                                }
				
				// add base URL to notification data
				if (baseUrl != null) {
                                    // The resolved front-end URL is preferred; DEFAULT_BASE_URL is
                                    // only a fallback when none is configured.
                                    notificationData.put(BASE_URL, baseUrl);
                                } else {
                                    notificationData.put(BASE_URL, DEFAULT_BASE_URL);
                                }

				// set notification data in notification event
                                event.setParams(notificationData);
				// notify
                                notificationService.notify(event);
                            }else {
				// create notification event
                                NotificationEvent event = new NotificationEvent();
                                
				// set the template name based on if request is a bulk or not
				if(Boolean.valueOf(request.isParent()))
						event.setTemplateName(REQUEST_BULK_CREATION_NOTIFICATION_TEMPLATE);
                                else
				{
						// Boolean.valueOf(isParent()) true selects the bulk template above,
						// otherwise the single-request template here.
						event.setTemplateName(REQUEST_CREATION_NOTIFICATION_TEMPLATE);

				}
									
				// Two comma-joined lists built in step: beneficiaries with logins "a" and "b" give
				// beneficiariesID "a, b", and name holds their full names in the same order.
				String name = null;
                                String beneficiariesID = null;
				// gather users details
				if(request.getBeneficiaries() != null && request.getBeneficiaries().size() > 0) {
                                    // Beneficiaries win; target entities are only examined when
                                    // the beneficiary list is null or empty.
                                    List<Beneficiary> beneficiaries = request.getBeneficiaries();
                                    for(Beneficiary ben: beneficiaries) {
					Map<String, String> benNames = requestUtil.getUserNames(ben.getBeneficiaryKey());
					// Only maps with more than three entries are used; a user whose map is smaller
					// adds nothing to either list.
					if(benNames != null && benNames.size() > 3) {								
						// append beneficiary's name
						if(name != null) {
                                                    name = name + ", " + benNames.get(RequestUtil.USER_FULL_NAME);
                                                }
						else {
                                                    name = benNames.get(RequestUtil.USER_FULL_NAME);
                                                }

						// append beneficiary's user id
						if(beneficiariesID != null) {
                                                    beneficiariesID = beneficiariesID + ", " + benNames.get(RequestUtil.USER_LOGIN_ID);
                                                }
						else {
                                                    beneficiariesID = benNames.get(RequestUtil.USER_LOGIN_ID);
                                                }

					}	
				    }
                                }
                                else if(request.getTargetEntities() != null && request.getTargetEntities().size() > 0) {
				    List<RequestEntity> entities = request.getTargetEntities();
                                    for(RequestEntity ent: entities) {
					// Non-User target entities are skipped, so a request naming no User entity
					// leaves name and beneficiariesID null.
					if(ent.getEntityType().equalsIgnoreCase("User")) {
					    Map<String, String> benNames = requestUtil.getUserNames(ent.getEntityKey());
					    if(benNames != null && benNames.size() > 3) {															
						// append beneficiary's name
						if(name != null) {
                                                    name = name + ", " + benNames.get(RequestUtil.USER_FULL_NAME);
                                                } else {
                                                    name = benNames.get(RequestUtil.USER_FULL_NAME);
                                                }

						// append beneficiary's user id
						if(beneficiariesID != null) {
                                                    beneficiariesID = beneficiariesID + ", " + benNames.get(RequestUtil.USER_LOGIN_ID);
                                                } else {
                                                    beneficiariesID = benNames.get(RequestUtil.USER_LOGIN_ID);
                                                }

				            }	
					}
				    }
				}
									
				// get requester's login id
				String requesterLoginId = requestUtil.getUserLogin(request.getRequesterKey());
				// Recipients are chosen after the lists are built, because the requester is
				// compared against the joined beneficiary ids.
				event.setSender(null);
				// A parent request goes only to the requester, whatever beneficiaries were found.
				if(Boolean.valueOf(request.isParent())){
						event.setUserIds(new String[] {requesterLoginId });
				}
                                else
				{
                                    // With no beneficiary ids the requester alone is notified.
                                    if(beneficiariesID != null)
				    {
					// contains tests the joined string, so a requester who is also a beneficiary
					// is not added twice.
					if(beneficiariesID.contains(requesterLoginId))
					{
						// The joined list is split back into separate user ids. Three beneficiaries
						// give {"a", "b", "c"}.
						event.setUserIds(beneficiariesID.split(", "));
					}
					else
						event.setUserIds((requesterLoginId + ", " + beneficiariesID).split(", "));
				    }
                                    else
					event.setUserIds(new String[] {requesterLoginId });
     				}
									
				// create notification data
                                HashMap notificationData = new HashMap();
                                // Params for this path are always RequestId, Name, RequestType,
                                // UserId and BaseURL, with "" for missing values.
                                if (request.getRequestID() != null) {
                                    notificationData.put(REQUEST_ID, request.getRequestID());
                                } else {
                                    notificationData.put(REQUEST_ID, EMPTY_STRING);
                                }
                                
								
                                if (name != null) {
                                    notificationData.put(NAME, name);
                                } else {
                                    notificationData.put(NAME, EMPTY_STRING);
                                }
                                if (request.getRequestModelName() != null) {
                                    // RequestType carries the request model name, the same value
                                    // compared against the model constants above.
                                    notificationData.put(REQUEST_TYPE, request.getRequestModelName());
                                } else {
                                    notificationData.put(REQUEST_TYPE, EMPTY_STRING);
                                }
                                if (beneficiariesID != null) {
                                    // UserId holds the joined string, e.g. "a, b", not a list of
                                    // separate values.
                                    notificationData.put(USER_ID, beneficiariesID);
                                } else {
                                    notificationData.put(USER_ID, EMPTY_STRING);
                                }
				if (baseUrl != null) {
                                    notificationData.put(BASE_URL, baseUrl);
                                } else {
                                    notificationData.put(BASE_URL, DEFAULT_BASE_URL);
                                }
                                event.setParams(notificationData);
                                notificationService.notify(event);
                            }
			}
		    } catch(MultipleTemplateException mex) {
			// Every catch logs at SEVERE under the same message key with the exception as the only
			// parameter, and none rethrows, so a failed notification never fails the caller.
			final Serializable[] params = { mex };
		        RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
		    } catch(NotificationResolverNotFoundException nex) {
			final Serializable[] params = { nex };
		        RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
		    } catch(UserDetailsNotFoundException uex) {
			final Serializable[] params = { uex };
		        RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
		    } catch(EventException ex) {
			final Serializable[] params = { ex };
		        RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
		    } catch(UnresolvedNotificationDataException uex) {
			final Serializable[] params = { uex };
		        RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
		    } catch(TemplateNotFoundException tex) {
			final Serializable[] params = { tex };
		        RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
		    } catch(Exception ex) {
			// Catches anything left, including runtime errors from the RequestUtil lookups or a
			// null model name.
			final Serializable[] params = { ex };
		        RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
                    }
		}
	}
	
	/**
	 * based on the notification level set in the system properties it sends
	 * notification for request status change
	 * 
	 * @param status
	 * @param reqDetails
	 * @param oldStatus
	 */
	public static void sendStatusChangeNotification(String status, Request reqDetails, String oldStatus) {
		// read the RequestNotificationLevel system prop value
		String notificationLevel = getRequestNotificationLevel();
		
		// if level is set to send notifications on all status
		if(isLevelSetToSendAllReqStatusesNotification(notificationLevel)) {
			// Level "1" sends on every status change, with no check on the new status.
			sendNotificationsForStatusChange(reqDetails, oldStatus, status);
		} else if(isLevelSetToSendNotificationOnReqCompletion(notificationLevel) && RequestStage.RequestClosedStatusEnum.isRequstEndStatus(status)) {
			// if level configured to send on request close and status passed
			// is request end status
			sendNotificationsForStatusChange(reqDetails, oldStatus, status);
		}
	}	
	
	/**
	 * sends the request status change notification to the requester and the
	 * beneficiary
	 * 
	 * @param request
	 * @param oldStatus
	 * @param newStatus
	 */
	private static void sendNotificationsForStatusChange(Request request, String oldStatus, String newStatus) {
		// Errors are caught and logged below exactly as in the creation path, so a failed status
		// notification leaves the status change itself unaffected.
		try {
                    // Self-Register User requests are skipped here too, so the status check in the
                    // caller does not override this exclusion.
                    if (!request.getRequestModelName().equalsIgnoreCase(SELF_REGISTER_USER_MODEL_NAME)) {
                        // get notification service, baseUrl
                        NotificationService notificationService = Platform.getService(NotificationService.class);
                        String baseUrl = getBaseURL();

                        // create notification event
                        NotificationEvent event = new NotificationEvent();
                        // One template serves both parent and single requests; the difference is
                        // only in the recipients.
                        event.setTemplateName(REQUEST_STATUS_CHANGE_NOTIFICATION_TEMPLATE);

                        // Holds at most one login, unlike the joined list built on request
                        // creation.
                        String beneficiaryID = null;

                        // gather users data
                        if (!Boolean.valueOf(request.isParent())) {
                            if(request.getBeneficiaries() != null && request.getBeneficiaries().size() > 0) {
                                // Only the first beneficiary is considered, so other beneficiaries
                                // of the request get no status notification.
                                Beneficiary ben = request.getBeneficiaries().get(0);	

				// append beneficiary's user id
				beneficiaryID = RequestUtil.getInstance().getUserLogin(ben.getBeneficiaryKey());
                            } else if(request.getTargetEntities() != null && request.getTargetEntities().size() > 0) {
                                // Falls back to the first target entity, used only when it is a
                                // User and the model is not Create User.
                                RequestEntity ent = request.getTargetEntities().get(0);
                                if(ent.getEntityType().equalsIgnoreCase("User")) {
                                    // For Create User the target entity is not looked up as a
                                    // user, so the requester is the only recipient.
                                    if (!request.getRequestModelName().equalsIgnoreCase(CREATE_USER_MODEL_NAME)) {
					if (!request.getRequestModelName().equalsIgnoreCase(SELF_REGISTER_USER_MODEL_NAME)) {
					    // append beneficiary's user id
					    beneficiaryID = RequestUtil.getInstance().getUserLogin(ent.getEntityKey());
					}
                                    }
				}
                            }
			}

			// get requester's login id
			String requesterLoginId = RequestUtil.getInstance().getUserLogin(request.getRequesterKey());
			// Resolved for every request; for parent requests it is the only recipient.
			event.setSender(null);
			
			if(Boolean.valueOf(request.isParent())) {
                            event.setUserIds(new String[] {requesterLoginId });
                        }
                        else {
                            if(beneficiaryID != null){
				// contains is used, so a beneficiary whose login equals the requester's yields a
				// single recipient rather than a duplicate.
				if(beneficiaryID.contains(requesterLoginId)) {
                                    event.setUserIds(new String[] {beneficiaryID });
                                } else {
                                    // Requester first, then the beneficiary: two separate ids,
                                    // with no joining and splitting as on creation.
                                    event.setUserIds(new String[] {requesterLoginId, beneficiaryID });
				}
                            }
                            else {
				event.setUserIds(new String[] {requesterLoginId });
                            }
                        }
									
			// create notification data
			HashMap notificationData = new HashMap();
                        // add request id to notification data
                        if (request.getRequestID() != null) {
                            // Params here are always RequestId, RequestType, PreviousStatus,
                            // CurrentStatus and BaseURL, with "" for missing values.
                            notificationData.put(REQUEST_ID, request.getRequestID());
                        } else {
                            notificationData.put(REQUEST_ID, EMPTY_STRING);
                        }
                        
			// add request type to notification data
			if (request.getRequestModelName() != null) {
                            notificationData.put(REQUEST_TYPE, request.getRequestModelName());
                        } else {
                            notificationData.put(REQUEST_TYPE, EMPTY_STRING);
                        }
			// add old status to notification data
			if (oldStatus != null) {
                            // PreviousStatus comes from the caller's oldStatus, CurrentStatus from
                            // its status argument.
                            notificationData.put(PREVIOUS_STATUS, oldStatus);
                        } else {
                            notificationData.put(PREVIOUS_STATUS, EMPTY_STRING);
                        }
			// add new status to notification data
			if (newStatus != null) {
                            notificationData.put(CURRENT_STATUS, newStatus);
                        } else {
                            notificationData.put(CURRENT_STATUS, EMPTY_STRING);
                        }
			// add base URL to notification data
			if (baseUrl != null) {
                            notificationData.put(BASE_URL, baseUrl);
                        } else {
                            notificationData.put(BASE_URL, DEFAULT_BASE_URL);
                        }
				
			// set notification data in notification event
			event.setParams(notificationData);
			// notify
			notificationService.notify(event);
                    }
		} catch(MultipleTemplateException mex) {
		    // Same handling as the creation path: each catch logs at SEVERE under one message key
		    // and swallows the exception.
		    final Serializable[] params = { mex };
	            RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
		} catch(NotificationResolverNotFoundException nex) {
		    final Serializable[] params = { nex };
	            RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
		} catch(UserDetailsNotFoundException uex) {
		    final Serializable[] params = { uex };
	            RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
		} catch(EventException ex) {
                    final Serializable[] params = { ex };
	            RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
		} catch(UnresolvedNotificationDataException uex) {
		    final Serializable[] params = { uex };
	            RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
		} catch(TemplateNotFoundException tex) {
		    final Serializable[] params = { tex };
	            RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
		} catch(Exception ex) {
                    final Serializable[] params = { ex };
	            RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
                }
	}	
	
	/**
	 * Only level "1" sends on every status change.
	 */
	private static boolean isLevelSetToSendAllReqStatusesNotification(String notificationLevel) {
		return (RequestNotificationLevel.REQUEST_NOTIFICATION_LEVEL_1.getNotificationLevel().equals(notificationLevel));
	}
	
	/**
	 * Levels "1" and "2" send on creation, so level "3" sends on end statuses only.
	 */
	private static boolean isLevelSetToSendNotificationOnReqCreation(String notificationLevel) {
          return (RequestNotificationLevel.REQUEST_NOTIFICATION_LEVEL_1.getNotificationLevel().equals(notificationLevel))
			|| (RequestNotificationLevel.REQUEST_NOTIFICATION_LEVEL_2.getNotificationLevel().equals(notificationLevel));
	}
	
	/**
	 * Levels "2" and "3" send when a request reaches an end status; level "1" is already covered
	 * by the every-status check.
	 */
	private static boolean isLevelSetToSendNotificationOnReqCompletion(String notificationLevel) {
          return (RequestNotificationLevel.REQUEST_NOTIFICATION_LEVEL_2.getNotificationLevel().equals(notificationLevel))
			|| (RequestNotificationLevel.REQUEST_NOTIFICATION_LEVEL_3.getNotificationLevel().equals(notificationLevel));
	}
	
	/**
	 * finds the base url and returns it
         * 
         * @return baseUrl
	 */
	private static String getBaseURL() {
            String baseUrl;
            
            // An external front-end URL, when set, is used as-is and takes priority over the
            // internal one.
            String externalFrontEndURL = Platform.getConfiguration().getDiscoveryConfig().getOimExternalFrontEndURL();
            // Both null and empty count as not set, so an empty external URL falls through to the
            // front-end URL.
            if (externalFrontEndURL != null && !externalFrontEndURL.equals("")) {
                baseUrl = externalFrontEndURL;
            } else {
                // May itself be null; callers then put DEFAULT_BASE_URL into the params.
                baseUrl = Platform.getConfiguration().getDiscoveryConfig().getOimFrontEndURL();
            }
		
            return baseUrl;
	}
}
