package oracle.iam.templatefeature.api;

import oracle.iam.templatefeature.exception.MoreThanOneSpaceException;
import oracle.iam.templatefeature.exception.NoSpaceException;
import oracle.iam.templatefeature.vo.Result;

/**
 * Bean-side form of templatefeatureService. Each method takes the context ID wrapped by the delegate as its last argument.
 */
public interface templatefeatureServiceExtended {

    /**
     * Each x method pairs by name with a templatefeatureService method and keeps its checked
     * exceptions, so both interfaces must change together.
     */
    public Result reversex(String str, String contextId) throws NoSpaceException, MoreThanOneSpaceException;

    public Result challengeNotSetReversex(String str, String contextId) throws NoSpaceException, MoreThanOneSpaceException;

    public Result unauthenticatedReversex(String str, String contextId) throws NoSpaceException, MoreThanOneSpaceException;
}
