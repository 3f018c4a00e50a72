// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.user.model): a list of views.
package oracle.bpel.services.workflow.user.model;

import java.util.ArrayList;
import java.util.List;

public class UserViewList {

    private final List<ViewSummaryType> view = new ArrayList<ViewSummaryType>();

    public List<ViewSummaryType> getView() {
        return view;
    }
}
