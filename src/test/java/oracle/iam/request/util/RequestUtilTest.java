/*
 * Round-trips values through RequestUtil's encrypt and decrypt calls and checks that each comes
 * back equal: a single Date, a boxed Byte array, and a multi-valued Byte attribute.
 */
package oracle.iam.request.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;

import oracle.iam.request.vo.RequestEntityAttribute;
import oracle.iam.request.vo.RequestEntityAttribute.TYPE;

import host.TestServer;

import org.junit.Test;

public class RequestUtilTest {

    /** Masked values are stored encrypted and come back as they went in. */
    @Test
    public void decryptsWhatItEncrypted() throws Exception {
        TestServer.port(); // its start sets up the database key
        RequestUtil util = RequestUtil.getInstance();
        // The fixed epoch milliseconds give a repeatable date, and Date equality compares exactly
        // those milliseconds.
        Date date = new Date(1700000000000L);
        RequestEntityAttribute start = new RequestEntityAttribute("Start", date, TYPE.Date);
        util.encryptAttribute(start);
        util.decryptAttribute(start);
        assertEquals(date, start.getValue());

        Byte[] bytes = { 1, 2, 3 };
        RequestEntityAttribute photo = new RequestEntityAttribute("Photo", bytes, TYPE.ByteArray);
        util.encryptAttribute(photo);
        util.decryptAttribute(photo);
        // assertArrayEquals compares element by element, so a decrypted array that is a new object
        // holding the same bytes still passes.
        assertArrayEquals(bytes, (Byte[]) photo.getValue());

        RequestEntityAttribute codes = new RequestEntityAttribute("Codes",
                Arrays.<Serializable>asList((byte) 7, (byte) 9), TYPE.Byte, RequestEntityAttribute.ACTION.Add);
        // The single value is set to the first listed byte before the multi-valued calls, but the
        // assertion checks only the list, expecting both 7 and 9 in order.
        codes.setValue((byte) 7);
        util.encryptMultiValuedAttribute(codes);
        util.decryptMultiValuedAttribute(codes);
        assertEquals(Arrays.<Serializable>asList((byte) 7, (byte) 9), codes.getValues());
    }
}
