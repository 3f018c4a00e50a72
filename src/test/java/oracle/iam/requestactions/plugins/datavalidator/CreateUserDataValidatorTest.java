/*
 * Checks that CreateUserDataValidator.validate, run on data with one target entity, sets an
 * empty-string value to null and leaves a non-empty one unchanged.
 */
package oracle.iam.requestactions.plugins.datavalidator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;

import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;

import org.junit.Test;

public class CreateUserDataValidatorTest {

    /** An empty value in a create-user request is cleared, so the attribute gets no value instead of ''. */
    @Test
    public void clearsEmptyValuesAndKeepsTheOthers() throws Exception {
        RequestEntityAttribute login = new RequestEntityAttribute("User Login", "JDOE", RequestEntityAttribute.TYPE.String);
        RequestEntityAttribute email = new RequestEntityAttribute("Email", "", RequestEntityAttribute.TYPE.String);
        RequestEntity user = new RequestEntity();
        user.setEntityData(new ArrayList<RequestEntityAttribute>(Arrays.asList(login, email)));
        RequestData data = new RequestData();
        data.setTargetEntities(new ArrayList<RequestEntity>(Arrays.asList(user)));

        // validate changes the attribute objects held in the list, so the checks read them through
        // the local references.
        new CreateUserDataValidator().validate(data);

        assertEquals("JDOE", login.getValue());
        assertNull(email.getValue());
    }
}
