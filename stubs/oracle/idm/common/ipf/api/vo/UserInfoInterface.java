// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.vo): what is known about a user.
package oracle.idm.common.ipf.api.vo;

public interface UserInfoInterface {

    UserId getUserId();

    String getFirstName();

    String getLastName();

    String getLoginId();

    String getCommonId();

    UserStatus getStatus();

    UserChallenges getChallenges();
}
