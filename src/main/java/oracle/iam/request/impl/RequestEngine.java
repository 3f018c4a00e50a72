package oracle.iam.request.impl;

public class RequestEngine {
}
