package oracle.iam.platform.authopss.api;

import java.util.List;

import oracle.iam.platform.authopss.vo.Obligation;

/**
 * The access covers only some attributes: its values are the denied attribute names.
 */
public interface AttributeObligation extends Obligation {

    /**
     * The requested attributes that are not denied, after the given attributes that are allowed in
     * any case (may be null).
     */
    List<String> getAllowedAttributes(List<String> alwaysAllowedAttributes, List<String> requestedAttributes);
}
