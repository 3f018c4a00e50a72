/*
 * Exercises the RequestRepository singleton directly, without the request service on top. Requests
 * are built as BasicRequest objects whose beneficiaries and target entities point back at the
 * request, given their initial stage and a status, and only then passed to createRequest; the
 * stored request is later read back by its string ID or its long key. Stage changes go through
 * updateRequestStageAndStatus, and requestServiceException digs the service exception out of
 * whatever the repository throws.
 */
package oracle.iam.request.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.vo.BasicRequest;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;

import org.junit.Test;

public class RequestRepositoryTest {

    /**
     * A request is stored with its beneficiary through the TopLink session, gets its ID from its
     * key, and moves through its stages; closing it ends it.
     */
    @Test
    public void storesARequestAndMovesItThroughItsStages() throws Exception {
        RequestRepository repository = RequestRepository.getInstance();
        BasicRequest request = new BasicRequest();
        request.setRequestModelName("Provision ApplicationInstance");
        request.setJustification("needs the account");
        request.setRequesterKey("1");
        Beneficiary beneficiary = new Beneficiary(Beneficiary.USER_BENEFICIARY, "1");
        // The beneficiary holds its request as well as sitting in the request's list; both sides
        // are set before the request is stored.
        beneficiary.setRequest(request);
        List<Beneficiary> beneficiaries = new ArrayList<Beneficiary>();
        beneficiaries.add(beneficiary);
        request.setBeneficiaries(beneficiaries);
        // The stage and the status are both set before createRequest, which is given the request
        // fully formed.
        repository.setInitialRequestStage(request);
        request.setRequestStatus("Request Initialized");

        Request created = repository.createRequest(request);
        long key = created.getRequestKey();
        // The ID is the key written as a string, so a key of 42 gives the ID "42"; the reads below
        // rely on this by mixing the two.
        assertEquals(String.valueOf(key), created.getRequestID());

        Request read = repository.getRequest(created.getRequestID());
        assertEquals("needs the account", read.getJustification());
        assertEquals("1", read.getBeneficiaries().get(0).getBeneficiaryKey());
        assertNotNull(read.getCreationDate());
        assertEquals("Request Initialized", repository.getRequestStageById(read.getRequestID()));
        // At the initialized stage withdrawal is allowed by the repository's stage list; after
        // closing, the same check fails.
        assertTrue(((BasicRequest) read).isRequestWithdrawAllowed(repository.getRequestStages()));

        repository.updateRequestStageAndStatus(key, "Request Awaiting Completion");
        assertEquals("Request Awaiting Completion", repository.getRequestStageByKey(key));
        // No end date while the request is only awaiting completion; closing it sets one.
        assertNull(repository.getRequest(key).getEndDate());

        repository.updateRequestStageAndStatus(key, "Request Closed");
        Request closed = repository.getRequest(key);
        assertEquals("Request Closed", closed.getRequestStatus());
        assertEquals("Request Closed", repository.getRequestStageByKey(key));
        assertNotNull(closed.getEndDate());
        assertFalse(((BasicRequest) closed).isRequestWithdrawAllowed(repository.getRequestStages()));
    }

    /** Reading or moving a request that isn't stored is refused with its own code. */
    @Test
    public void refusesAnUnknownRequest() throws Exception {
        RequestRepository repository = RequestRepository.getInstance();
        try {
            repository.getRequest("no-such-request");
            fail();
        } catch (RequestServiceException e) {
            assertEquals("IAM-2050076", e.getErrorCode());
        }
        try {
            // Key -5 names no request; the exception may arrive wrapped by the transaction, so the
            // code is read from the one found in the cause chain.
            repository.updateRequestStageAndStatus(-5L, "Request Closed");
            fail();
        } catch (Exception e) {
            assertEquals("IAM-2050202", requestServiceException(e).getErrorCode());
        }
    }

    /** A beneficiary and a requested entity that exist for the request are deleted. */
    @Test
    public void deletesABeneficiaryAndARequestedEntity() throws Exception {
        RequestRepository repository = RequestRepository.getInstance();
        BasicRequest request = new BasicRequest();
        request.setRequestModelName("Create User");
        request.setRequesterKey("1");
        Beneficiary beneficiary = new Beneficiary(Beneficiary.USER_BENEFICIARY, "1");
        beneficiary.setRequest(request);
        request.setBeneficiaries(new ArrayList<Beneficiary>(Arrays.asList(beneficiary)));
        RequestEntity entity = new RequestEntity();
        entity.setRequestEntityType(OIMType.User);
        entity.setEntitySubType("User");
        entity.setOperation("CREATE");
        entity.setRequest(request);
        request.setTargetEntities(new ArrayList<RequestEntity>(Arrays.asList(entity)));
        repository.setInitialRequestStage(request);
        request.setRequestStatus("Request Initialized");
        long key = repository.createRequest(request).getRequestKey();

        repository.deleteBeneficiary(key, "1");
        // The entity passed is the same object that was stored with the request.
        repository.deleteRequestedEntity(key, entity);
        Request read = repository.getRequest(key);
        assertTrue(read.getBeneficiaries().isEmpty());
        assertTrue(read.getTargetEntities().isEmpty());
    }

    /** Data for the user of a request that also creates a role changes the user alone. */
    @Test
    public void updatesOnlyTheMatchingTargetEntity() throws Exception {
        List<RequestEntity> targets = new ArrayList<RequestEntity>();
        for (OIMType type : Arrays.asList(OIMType.User, OIMType.Role)) {
            RequestEntity target = new RequestEntity();
            target.setRequestEntityType(type);
            target.setOperation("CREATE");
            target.setEntityData(new ArrayList<RequestEntityAttribute>());
            targets.add(target);
        }
        RequestEntity update = new RequestEntity();
        update.setRequestEntityType(OIMType.User);
        update.setOperation("CREATE");
        update.setEntityData(new ArrayList<RequestEntityAttribute>(Arrays.asList(
                new RequestEntityAttribute("First Name", "Ann", RequestEntityAttribute.TYPE.String))));
        // Both targets are CREATE operations and differ only in type, so only the User entry at
        // index 0 takes the update's data and the Role entry keeps its empty list.
        RequestRepository.getInstance().updateMatchedEntity("1", targets, update);
        assertEquals("Ann", targets.get(0).getEntityData().get(0).getValue());
        assertTrue(targets.get(1).getEntityData().isEmpty());
    }

    /** The transaction may hand the callback's exception on as it is or as the cause of its own. */
    private static RequestServiceException requestServiceException(Throwable t) {
        // Walks down the causes until it meets a RequestServiceException; if the chain ends first,
        // t becomes null and getCause throws a NullPointerException, so the test fails there.
        while (!(t instanceof RequestServiceException)) {
            t = t.getCause();
        }
        return (RequestServiceException) t;
    }
}
