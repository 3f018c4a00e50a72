// Stand-in for the identity-analytics user web service (com.vaau.rbacx.api.service): its port interface.
package com.vaau.rbacx.api.service;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

@WebService(name = "UserServicePortType", targetNamespace = "http://service.api.rbacx.vaau.com")
public interface UserServicePortType {

    @WebMethod
    void renameUser(@WebParam(name = "in0") String oldUserLogin, @WebParam(name = "in1") String newUserLogin)
            throws RbacxServiceException;
}
