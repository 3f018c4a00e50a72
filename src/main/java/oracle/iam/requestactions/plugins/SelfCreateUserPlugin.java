/*
 * Builds the orchestration for a user's self-registration request. The challenge question and
 * answer values in the first target entity are encrypted in place on the request. The default
 * orchestration is then prepared from the request and its model, status and disabled-flag defaults
 * are filled in where absent, and no target user ids are set. The two update hooks hand the
 * parameter map to PluginUtil in each direction.
 */
package oracle.iam.requestactions.plugins;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import oracle.iam.identity.usermgmt.api.UserManagerConstants.AttributeName;
import oracle.iam.identity.usermgmt.api.UserManagerConstants.AttributeValues;
import oracle.iam.platform.Platform;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.utils.crypto.CryptoException;
import oracle.iam.platform.utils.crypto.CryptoUtil;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.plugins.orchestration.RequestOrchestration;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;

public class SelfCreateUserPlugin extends RequestOrchestration
{
	@Override
	public Orchestration createOrchestration(Request request) throws RequestServiceException
	{
		__.LOGGER.entering(getClass().getName(), "createOrchestration",new Object[] { request });
		RequestService requestService = Platform.getService(RequestService.class);
		String modelName = request.getRequestModelName();
		RequestModel model = PluginUtil.getRequestModel(requestService, modelName);
		// Only the first target entity is read; a request with no target entities throws
		// IndexOutOfBoundsException here.
		RequestEntity reqEntity = request.getTargetEntities().get(0);
		  List<RequestEntityAttribute> attributes = reqEntity.getEntityData();
		  //Encrypt the challenge questions and answers before they are stored
		  for(RequestEntityAttribute entAttrs : attributes) {
		   // Only children named exactly Questions or Answers under this attribute are replaced
		   // with their encrypted value; other children and attributes keep their plain value.
		   // This runs before the orchestration is prepared from the request.
		   if (entAttrs.getName().equals("Challenge Questions Answers")) {
		    List<RequestEntityAttribute> children = entAttrs.getChildAttributes();
		    try {
		     for(RequestEntityAttribute child:children) {
		      String ques = null;
		      String ans= null;
		      if(child.getName().equals("Questions")) {
		       ques = child.getValueHolder();
		       child.setValue(CryptoUtil.encrypt(ques, "DBSecretKey", "UTF-8"));
		      }
		      if(child.getName().equals("Answers")) {
		       ans = child.getValueHolder();
		       child.setValue(CryptoUtil.encrypt(ans, "DBSecretKey", "UTF-8"));
		      }
		     }
		    }catch(CryptoException e) {
		     // A failure to encrypt any child stops the loop and the whole orchestration creation
		     // with a RequestServiceException.
		     throw new RequestServiceException(e);
		    }
		   }
		  }
		Orchestration orchChange = PluginUtil.prepareDefaultOrchestration(request, model, PluginUtil.isBulkRequest(request));
		// A registered user is Active and enabled unless the request says otherwise, as a user the
		// administrator creates.
		if (orchChange.getParameters().get(AttributeName.STATUS.getId()) == null)
			orchChange.addParameter(AttributeName.STATUS.getId(), AttributeValues.USER_STATUS_ACTIVE.getId());
		if (orchChange.getParameters().get(AttributeName.IS_USER_DISABLED.getId()) == null)
			orchChange.addParameter(AttributeName.IS_USER_DISABLED.getId(), "0");
		// An empty array is set as the target user ids, where the status-change plugin sets the
		// first target's entity key.
		orchChange.setTargetUserIds(new String[0]);
		return orchChange;
	}
	@Override
	public void updateOrchestrationParameters(Request request, HashMap<String, Serializable> orchParams) throws RequestServiceException
	{
		PluginUtil.updateOrchestrationParameters(request, orchParams);
	}

	@Override
	public void updateRequestWithOrchestrationParameters(Request request,	HashMap<String, Serializable> orchParams) throws RequestServiceException
	{ 
		PluginUtil.updateRequestDataWithOrchestrationParameters(request, orchParams);
	}

}
