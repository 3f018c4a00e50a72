package oracle.iam.templatefeature.impl;

import oracle.iam.templatefeature.api.templatefeatureService;
import oracle.iam.templatefeature.exception.MoreThanOneSpaceException;
import oracle.iam.templatefeature.exception.NoSpaceException;
import oracle.iam.templatefeature.vo.Result;

/**
 * The template feature: reverses a text of two words separated by one space ("first second"
 * gives "second first"). The three calls differ only in who may make them.
 */
public class templatefeatureServiceImpl implements templatefeatureService {

    public Result reverse(String str) throws NoSpaceException, MoreThanOneSpaceException {
        // Null is treated as having no space, so it gets NoSpaceException rather than
        // NullPointerException.
        int space = str == null ? -1 : str.indexOf(' ');
        if (space < 0) {
            throw new NoSpaceException("No space in " + str);
        }
        // Searching from space + 1 also catches a space right after the first, so "a  b" fails.
        if (str.indexOf(' ', space + 1) >= 0) {
            throw new MoreThanOneSpaceException("More than one space in " + str);
        }
        // "ab cd" gives space = 2, hence "cd ab"; a leading or trailing space yields an empty
        // word, so " x" gives "x ".
        return new Result(str.substring(space + 1) + " " + str.substring(0, space));
    }

    public Result challengeNotSetReverse(String str) throws NoSpaceException, MoreThanOneSpaceException {
        return reverse(str);
    }

    public Result unauthenticatedReverse(String str) throws NoSpaceException, MoreThanOneSpaceException {
        return reverse(str);
    }
}
