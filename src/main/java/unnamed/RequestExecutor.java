package unnamed;

/**
 * The executor a RequestTask is made for; the task only keeps a reference to it.
 */
public class RequestExecutor {
}
