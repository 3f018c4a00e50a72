/*
 * Checks that BasicRequest.populateTargetEntities carries a parent attribute's child rows into the
 * target entity it builds.
 */
package oracle.iam.request.vo;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import oracle.iam.request.vo.RequestEntityAttribute.TYPE;

import org.junit.Test;

public class BasicRequestTest {

    /** The item made for a target entity keeps the rows of its child table. */
    @Test
    public void targetEntityItemKeepsChildRows() {
        RequestEntityAttribute group = new RequestEntityAttribute("Groups", "", TYPE.String);
        group.setChildAttributes(new ArrayList<RequestEntityAttribute>(Arrays.asList(
                new RequestEntityAttribute("Group Name", "admins", TYPE.String))));
        RequestEntity entity = new RequestEntity();
        entity.setEntityData(new ArrayList<RequestEntityAttribute>(Arrays.asList(group)));

        BasicRequest item = new BasicRequest();
        item.populateTargetEntities(entity);
        // The single entity and its single "Groups" attribute come back at index 0. If the child
        // rows were dropped, these get(0) calls fail the test with an exception rather than a
        // value mismatch.
        RequestEntityAttribute copy = item.getTargetEntities().get(0).getEntityData().get(0);
        assertEquals("admins", copy.getChildAttributes().get(0).getValue());
    }
}
