/*
 * Starts the scheduler service when the web application is deployed and stops it on undeploy. It
 * also serves a small HTML page that shows the scheduler's status and offers start, stop and
 * reinitialise buttons. The service handle, the cached state code and the last error are static,
 * so every instance and request shares them, and start and stop run under the class lock. Before
 * each start or stop the state is re-read from the service, then set locally on success. Each
 * button posts an ACTION parameter, and the response redirects back to the page.
 */
package oracle.iam.scheduler.webapp;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.logging.Level;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.iam.scheduler.api.SchedulerConstants;
import oracle.iam.scheduler.api.SchedulerService;

/**
 * Title: SchedulerStartupServlet.java Description: Servlet that will startup
 * scheduler service when deployed
 */
public class SchedulerStartupServlet extends HttpServlet 
{
	private static final long serialVersionUID = 6263137765218464543L;
	/** String state **/
	private static String[] stateString = { "SHUTDOWN", "STARTED", "STOPPED", "STOP ERROR", "START ERROR" };
	/** Integer state **/
	private static Integer SHUTDOWN = new Integer(0);
	private static Integer STARTED = new Integer(1);
	private static Integer STOPPED = new Integer(2);
	private static Integer STOPERROR = new Integer(3);
	private static Integer STARTERROR = new Integer(4);
	/**
	 * Starts as STOPPED so the first init call can start the scheduler. The codes 0 to 4 are used
	 * as indexes into stateString; for example, STOPERROR 3 shows "STOP ERROR".
	 */
	private static Integer state = STOPPED;
	/**
	 * Holds the last exception from a start, a stop, a job reset or a job stop. It is cleared only
	 * when a START, STOP or REINIT request arrives, and the status page shows it until then.
	 */
	private static Throwable startStopError;
	private static boolean startOnDeployment = true;
	private static SchedulerService schedulerService = null;

	/**
	 * Start the scheduler when the servlet is deployed
	 */
	public void init(ServletConfig config) throws ServletException 
	{
		LogHolder.LOGGER.entering(this.getClass().getName(), "init", new Object[] { config });
		
		// Starting scheduler
		// if the scheduler is stopped or it is not started then start the
		// scheduler. Otherwise, we can ignore the start.
		
		LogHolder.LOGGER.log(Level.FINE,"IAM-1020032", "in init going to start");
		startOnDeployment = SchedulerConstants.getStartOnDeployment();
		// Start is skipped when deployment start is turned off or when the cached state is STARTED
		// or STARTERROR. Failures are caught inside startScheduler, so init itself never fails
		// from them.
		if ((state.equals(STOPPED) || state.equals(STOPERROR) || state.equals(SHUTDOWN)) && startOnDeployment) {
			startScheduler();
		}
		LogHolder.LOGGER.exiting(this.getClass().getName(), "init");
	}

	/**
	 * @see HttpServlet
	 */
	public void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException 	{
		
		LogHolder.LOGGER.entering(this.getClass().getName(), "service", new Object[] { request, response });
		// A missing ACTION shows the status page, which is where the redirect after each action
		// leads. STATUS is matched ignoring case, while the other actions match only in upper
		// case. Any other value writes no response body.
		String action = request.getParameter("ACTION");
		
		if (action == null) {
			action = "STATUS";
		}
		
		if (action.equalsIgnoreCase("STATUS")) {
			showStatus(request, response);
		} else if (action.equals("START")) {
			startStopError = null;
			startScheduler();
			redirectToStatus(request, response);
		} else if (action.equals("STOP")) {
			startStopError = null;
			stopScheduler();
			redirectToStatus(request, response);
		} else if (action.equals("REINIT")) {
			startStopError = null;
			// Stop runs first so that REINIT restarts a running scheduler. When the scheduler is
			// already stopped, stop returns early and only start has effect.
			stopScheduler();
			startScheduler();
			redirectToStatus(request, response);
		}
		LogHolder.LOGGER.exiting(this.getClass().getName(), "service");
	}

	/**
	 * Start the scheduler
	 */
	public void startScheduler() 
	{
		LogHolder.LOGGER.entering(this.getClass().getName(), "startScheduler");
		try {
			//acquiring lock for assuring one thread will execute this at a time
			synchronized (SchedulerStartupServlet.class) {
				if(null == schedulerService){
					schedulerService = SchedulerConstants.getSchedulerService();
				}
				// Asking the service, rather than relying on the cached state, lets a scheduler
				// that is already running be left alone even when the cached value is out of date.
				state = schedulerService.getStatus();
				if (state.equals(STARTED)) {
					return;
				} 
				LogHolder.LOGGER.log(Level.FINE,"IAM-1020032", "Going to Started");
				schedulerService.start();
				LogHolder.LOGGER.log(Level.INFO,"IAM-1020032", "Started");
				state = STARTED;
			}
		} catch (Throwable ex) {
			LogHolder.LOGGER.log(Level.WARNING,"IAM-1020033", ex.getMessage());
			LogHolder.LOGGER.log(Level.WARNING,"IAM-1020032", "Stopped");
			// The state keeps the value just read from the service, so the page shows the
			// service's own status next to the error.
			startStopError = ex;
		}
		LogHolder.LOGGER.exiting(this.getClass().getName(), "startScheduler");
	}

	/**
	 * Stop the scheduler
	 */
	public void stopScheduler() 	{
		LogHolder.LOGGER.entering(this.getClass().getName(), "stopScheduler");
		try {			
			synchronized (SchedulerStartupServlet.class) {
				if (null == schedulerService) {
					schedulerService = SchedulerConstants.getSchedulerService();
				}
				state = schedulerService.getStatus();
				if (state.equals(SHUTDOWN) || state.equals(STOPPED)) {
					return;
				}
				LogHolder.LOGGER.log(Level.FINE,"IAM-1020032", "Going to Stop");
				schedulerService.stop();
				LogHolder.LOGGER.log(Level.INFO,"IAM-1020032", "Stop");
				state = STOPPED;
				// Runs only after a successful stop. If it fails, its error is recorded as the
				// last error, but the state stays STOPPED.
				resetRunningJobStatus();
			}
		} catch (Throwable ex) {
			LogHolder.LOGGER.log(Level.WARNING,"IAM-1020051", ex.getMessage());
			startStopError = ex;
		}
		LogHolder.LOGGER.exiting(this.getClass().getName(), "stopScheduler");
	}

	/**
	 * Writes the scheduler status page
	 */
	private void showStatus(HttpServletRequest request, HttpServletResponse response) throws IOException 	{		
		LogHolder.LOGGER.entering(this.getClass().getName(), "showStatus", new Object[] { request, response });
		PrintWriter out = new PrintWriter(response.getOutputStream());
		out.println("<HTML><HEAD><TITLE>Scheduler Status Page</TITLE></HEAD>");
		out.println("<BODY>");
		// The state must be between 0 and 4 here, matching the positions in stateString.
		out.println("<h1>Scheduler Current Status: " + stateString[state.intValue()] + "</h1><hr>");
		out.println("Last Error: ");

		if (startStopError == null) {
			out.println("<B>NONE</B>");
		} else {
			out.println("<B>");
			out.println(startStopError.getMessage());
			out.println("</B><p>");
		}

		out.println("<FORM method=POST>");
		// Only the buttons valid for the current state are offered: START when not started, and
		// STOP and REINIT when started.
		if (!state.equals(STARTED)) {
			out.println("<INPUT TYPE=SUBMIT NAME=ACTION VALUE=\"START\">   ");
		}
		if (state.equals(STARTED)) {
			out.println("<INPUT TYPE=SUBMIT NAME=ACTION VALUE=\"STOP\">");
			out.println("<INPUT TYPE=SUBMIT NAME=ACTION VALUE=\"REINIT\">");
		}
		out.println("</FORM>");
		out.println("</BODY></HTML>");
		// The writer wraps the response stream and is never closed, so this flush is what sends
		// the buffered page.
		out.flush();
		LogHolder.LOGGER.exiting(this.getClass().getName(), "showStatus");
	}

	/**
	 * redirect to the scheduler status page
	 */
	private void redirectToStatus(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// Redirecting after a POST makes the browser load the page with a GET and no ACTION, so a
		// refresh does not repeat the action.
		response.sendRedirect("/SchedulerService-web/");
	}

	private void reInitScheduler() 	{
		

	}

	private void stopAllRunningJobs() 	{
		LogHolder.LOGGER.entering(this.getClass().getName(), "stopAllRunningJobs");
		
		try {
			if (null == schedulerService) {
				schedulerService = SchedulerConstants.getSchedulerService();
			}
			// Each job that reports status 5 is stopped by name. An exception from any call ends
			// the loop and is kept as the last error.
			String[] jobNames = schedulerService.getAllJobs();
			for (int i = 0; i < jobNames.length; i++) {
				int jobStatus = schedulerService.getStatusOfJob(jobNames[i]);
				// status 5 means the job is running
				if (5 == jobStatus) {
					schedulerService.stopJob(jobNames[i]);
				}
			}
		} catch (Throwable ex) {
			LogHolder.LOGGER.log(Level.WARNING,"IAM-1020051", ex.getMessage());
			startStopError = ex;
		}
		LogHolder.LOGGER.exiting(this.getClass().getName(), "stopAllRunningJobs");
	}

	private void resetRunningJobStatus() 	{
		LogHolder.LOGGER.entering(this.getClass().getName(), "stopAllRunningJobs");
		
		try {
			if (null == schedulerService) {
				schedulerService = SchedulerConstants.getSchedulerService();
			}
			// Errors here are recorded but not rethrown, so stopScheduler still completes.
			schedulerService.resetRunningJobStatus();
		} catch (Throwable ex) {
			LogHolder.LOGGER.log(Level.WARNING,"IAM-1020051", ex.getMessage());
			startStopError = ex;
		}
		LogHolder.LOGGER.exiting(this.getClass().getName(), "stopAllRunningJobs");
	}

	public void destroy() 	{
		// Stops the scheduler through the same locked path that the STOP action uses.
		stopScheduler();
	}
}
