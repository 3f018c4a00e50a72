package oracle.iam.request.eventhandlers;

public class RequestEventHandler {
}
