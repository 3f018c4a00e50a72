package oracle.iam.provisioning.api;

import java.util.HashMap;
import java.util.List;

import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.provisioning.exception.AppicationObjectclassNotFoundException;
import oracle.iam.provisioning.exception.DuplicateApplicationObjectclassException;
import oracle.iam.provisioning.exception.GenericAppConfigException;
import oracle.iam.provisioning.vo.ApplicationObjectclass;

/**
 * Service contract for application object classes. Object classes are addressed by name in delete
 * and findApplicationObjectclassByName, but by a String key in findApplicationObjectclassByID.
 */
@Service
public interface ApplicationObjectclassService {

    /**
     * Creates a new application object class in Oracle Identity Manager.
     *
     * @param applicationObjectclass the object class object which is to be created in Oracle Identity Manager.
     * @return an object of ApplicationObjectclass
     * @throws DuplicateApplicationObjectclassException when an object class with same name already exists.
     * @throws AccessDeniedException             when an unauthorized operation is attempted.
     * @throws GenericAppConfigException when an unexpected runtime error has occurred.
     */
    ApplicationObjectclass create(ApplicationObjectclass applicationObjectclass) throws 
                              DuplicateApplicationObjectclassException, 
                              AccessDeniedException, 
                              GenericAppConfigException;
                              
    /**
             * Updates an existing object class.
             *
             * @param applicationObjectclass the object class object which is to be modified.
             * @return modified application object class.
             * @throws AppicationObjectclassNotFoundException when the object class is not found.
             * @throws AccessDeniedException                when an unauthorized operation is attempted.
             * @throws GenericAppConfigException            when an unexpected runtime error has occurred
             */
    ApplicationObjectclass modify(ApplicationObjectclass applicationObjectclass) throws 
                              AppicationObjectclassNotFoundException, 
                              AccessDeniedException, 
                              GenericAppConfigException;
                              
    /**
         * This method is used to delete an object class.
         *
         * @param softObjectclassName the name of object class which is to be deleted.
         * @return true on success.
         * @throws AppicationObjectclassNotFoundException when the object class is not found.
         * @throws AccessDeniedException                when an unauthorized operation is attempted.
         * @throws GenericAppConfigException            when an unexpected runtime error has occurred.
         */
    boolean delete(String softObjectclassName) throws 
                              AppicationObjectclassNotFoundException, 
                              AccessDeniedException, 
                              GenericAppConfigException;
    
    /**
         * Returns the ApplicationObjectclass with the specified name.
         *
         * @param softObjectclassName the object class name to be retrieved from Oracle Identity Manager.
         * @return an object of ApplicationObjectclass
         * @throws AppicationObjectclassNotFoundException when the service does not find the ApplicationObjectclass name specified.
         * @throws GenericAppConfigException              when an unexpected runtime error has occurred.
         */
    ApplicationObjectclass findApplicationObjectclassByName(String softObjectclassName) throws 
                              AppicationObjectclassNotFoundException, 
                              GenericAppConfigException;
    
    /**
         * Returns the ApplicationObjectclass with the specified key.
         *
         * @param key the key of the object class to be retrieved from Oracle Identity Manager.
         * @return an object of ApplicationObjectclass
         * @throws AppicationObjectclassNotFoundException when the service does not find the ApplicationObjectclass key specified.
         * @throws GenericAppConfigException              when an unexpected runtime error has occurred.
         */
    ApplicationObjectclass findApplicationObjectclassByID(String key) throws 
                    AppicationObjectclassNotFoundException, 
                    GenericAppConfigException;
    
    
    /**
             * Returns the ApplicationObjectclass objects matching the search criteria.
             *
             * @param searchCriteria used to search the ApplicationObjectclass.
             * @param map            one or more search parameters.
             * @return list of object class objects.
             * @throws GenericAppConfigException when an unexpected runtime error has occurred.
             */
    public List<ApplicationObjectclass> findApplicationObjectclass(SearchCriteria searchCriteria, HashMap<String, Object> map) throws 
                          GenericAppConfigException;
}
