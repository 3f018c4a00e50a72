// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.common.model): model factory.
package oracle.bpel.services.workflow.common.model;

public class ObjectFactory {

    public PrincipleRefType createPrincipleRefType() {
        return new PrincipleRefType();
    }

    public Participant createParticipant() {
        return new Participant();
    }
}
