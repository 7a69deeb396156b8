/*
 * Always reports mode 5, so AutoCallerManager's mode-4 branch never runs.
 */
package unnamed;

public class RequestMode {
    public static int getMode() {
        return 5;
    }

}
