/*
 * String values of the remote on/off switch; only FLAG_ON is compared against.
 */
package unnamed;

public class BlcFlagValues {
    /**
     * blc开关, 开
     */
    public static String FLAG_ON = "1";

    /**
     * blc开关, 关
     */
    public static String FLAG_OFF = "0";
}
