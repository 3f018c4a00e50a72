package oracle.iam.platform.authopss.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A condition attached to an allowed access, named by one of PolicyConstants.Obligations, with
 * the values the policies gave it.
 */
public interface Obligation extends Serializable {

    String getName();

    List<String> getValues();

    void setName(String name);

    /**
     * AuthorizationResultUtil sets trimmed, non-empty values, in the order the response gave them.
     */
    void setValues(List<String> values);

    /**
     * Adds the values of another obligation of the same name.
     */
    void join(Obligation obligation);
}
