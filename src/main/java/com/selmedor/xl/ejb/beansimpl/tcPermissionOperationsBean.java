/*
 * Answers, for each requested operation, whether the calling user may perform it. The user key
 * comes from the request context. Each operation's resource and action strings are resolved to the
 * authorization policy's resource and action types, then passed to the authorization service. The
 * results come back in the same order as the operations, paired with them in one
 * OperationPermissions.
 */
package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Base.tcBaseUtility;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Operations.tcPermissionOperationsIntf;

import com.selmedor.xl.vo.Operation;
import com.selmedor.xl.vo.OperationPermissions;

import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.AuthorizationService;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.api.PolicyConstants.Actions;
import oracle.iam.platform.authopss.api.PolicyConstants.Resources;
import oracle.iam.platform.context.ContextManager;

/**
 * Server-side permission operations: whether the calling user may perform each operation, as the
 * authorization service decides it for the user on the operation's resource type.
 */
public class tcPermissionOperationsBean extends tcBaseUtility implements tcPermissionOperationsIntf {

    public tcPermissionOperationsBean() {
        super("tcPermissionOperations");
    }

    public OperationPermissions hasPermission(Operation[] operations) throws tcAPIException {
        // The user is the caller of the current request, read from the context's user details, so
        // no user key is passed in.
        String userKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
        AuthorizationService authz = Platform.getService(AuthorizationService.class);
        // Indexed like operations, so permitted[i] answers operations[i]; an empty array gives an
        // empty answer without any authorization call.
        boolean[] permitted = new boolean[operations.length];
        for (int i = 0; i < operations.length; i++) {
            Resources resource = PolicyConstants.lookupInternalResources(operations[i].getResource());
            // An unknown resource short-circuits to a null action, so both an unknown resource and
            // an action the resource lacks end in the same exception below, which fails the whole
            // call.
            Actions action = resource == null ? null : action(resource, operations[i].getAction());
            if (action == null) {
                throw new tcAPIException("No operation " + operations[i].getAction() + " on " + operations[i].getResource());
            }
            try {
                permitted[i] = authz.hasAccess(userKey, resource, action).isAllowed();
            } catch (Exception e) {
                throw new tcAPIException(e.getMessage(), e);
            }
        }
        return new OperationPermissions(operations, permitted);
    }

    /**
     * Linear match of the action id against the resource's declared actions; null when none has
     * that id.
     */
    private static Actions action(Resources resource, String id) {
        for (Actions action : resource.getActions()) {
            if (action.getId().equals(id)) {
                return action;
            }
        }
        return null;
    }
}
