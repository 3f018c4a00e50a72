// The README's client example: logs in to the running server and prints what its scheduler
// service returns. Run it as the README says, with the user name and password as arguments and,
// optionally, the server's URL (default t3://localhost:14000).
import java.util.Arrays;
import java.util.Hashtable;

import javax.naming.Context;

import oracle.iam.platform.OIMClient;
import oracle.iam.scheduler.api.SchedulerService;

public class SchedulerStatus {

    public static void main(String[] args) throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        // The third argument is optional. Without it the client connects to the local default URL.
        env.put(Context.PROVIDER_URL, args.length > 2 ? args[2] : "t3://localhost:14000");
        OIMClient client = new OIMClient(env);
        // The user name and password must be the first two arguments. With fewer, this throws
        // ArrayIndexOutOfBoundsException before login.
        client.login(args[0], args[1].toCharArray());
        SchedulerService scheduler = client.getService(SchedulerService.class);
        System.out.println("Scheduler status: " + scheduler.getStatus());
        System.out.println("Jobs: " + Arrays.toString(scheduler.getAllJobs()));
        client.logout();
    }
}
