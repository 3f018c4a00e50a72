/*
 * templatefeatureServiceImpl implements this as a two-word swap, and all three methods return the
 * same result for the same input.
 */
package oracle.iam.templatefeature.api;

import oracle.iam.templatefeature.exception.MoreThanOneSpaceException;
import oracle.iam.templatefeature.exception.NoSpaceException;
import oracle.iam.templatefeature.vo.Result;
import oracle.iam.platform.annotations.Service;

/**
 * Template feature service.
 */
@Service
public interface templatefeatureService {

    /**
     * A null or space-free text throws NoSpaceException, and a second space throws
     * MoreThanOneSpaceException; for example "a b" gives "b a".
     */
    public Result reverse(String str) throws NoSpaceException, MoreThanOneSpaceException;

    public Result challengeNotSetReverse(String str) throws NoSpaceException, MoreThanOneSpaceException;

    public Result unauthenticatedReverse(String str) throws NoSpaceException, MoreThanOneSpaceException;
}
