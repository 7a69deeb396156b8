/*
 * Returns the fixed limit 3, the same number shouldCall uses for daily fetches.
 */
package unnamed;

public class MaxCallTimes{

	public static int getMaxCallTimes(){
		return 3;
	}
}
