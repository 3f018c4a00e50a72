// Stand-in for the identity-platform password API (oracle.idm.common.ipf.spi): how a store keeps password
// history and challenges, supplied by the application.
package oracle.idm.common.ipf.spi;

import java.util.Map;

import oracle.idm.common.ipf.api.schema.Schema;
import oracle.idm.common.ipf.api.vo.Challenge;
import oracle.idm.common.ipf.api.vo.UserChallenges;
import oracle.idm.common.ipf.api.vo.UserId;
import oracle.idm.common.ipf.api.vo.UserPasswordHistory;

public interface IpfSpiInterface {

    Schema getAttributeSchema();

    UserPasswordHistory getPasswordHistoryFromIdStoreAttrs(UserId userId, Map<String, Object> attributes,
            Object appContext);

    Map<String, String> getIdStoreAttrsFromPasswordHistory(UserId userId, UserPasswordHistory history,
            Object appContext);

    UserChallenges getChallengesFromIdStoreAttrs(UserId userId, Map<String, Object> attributes, Object appContext);

    Map<String, String> getIdStoreAttrsFromChallenges(UserId userId, UserChallenges challenges, Object appContext);

    char[] getHistoryPassword(UserId userId, char[] password, Object appContext);

    boolean compareHistoryPassword(UserId userId, char[] password, char[] historyPassword, Object appContext);

    boolean compareChallengeResponse(UserId userId, Challenge challenge, Challenge storedChallenge,
            Object appContext);

    UserChallenges encodeChallenges(UserId userId, UserChallenges challenges, Object appContext);
}
