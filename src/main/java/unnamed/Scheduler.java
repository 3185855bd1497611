/*
 * Schedules a Request with its RequestContext after a delay in milliseconds and returns a Ticket.
 */
package unnamed;

public interface Scheduler extends SchedulerBase {
    Ticket schedule(Request request, RequestContext context, long delayMs);
}
