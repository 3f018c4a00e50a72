// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.vo): a user's challenge questions.
package oracle.idm.common.ipf.api.vo;

import java.io.Serializable;
import java.util.Set;

public class UserChallenges implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Set<Challenge> challenges;

    public UserChallenges(Set<Challenge> challenges) {
        this.challenges = challenges;
    }

    public Set<Challenge> getChallenges() {
        return challenges;
    }
}
