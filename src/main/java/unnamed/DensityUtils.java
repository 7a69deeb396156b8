/*
 * Converts sp and dp values to whole pixels using the display metrics from the given context's
 * resources.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dpi、sp、px转换工具
 * 
 */
public class DensityUtils {
	/**
	 * dpi
	 */
	public static DisplayMetrics displayMetrics = new DisplayMetrics();
	/**
	 * sp
	 */
	public static float scaledDensity;

	/**
	 * @param context
	 * @param sp
	 * @return 返回px
	 */
	public static int spToPx(Context context, float sp) {

		scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;

		// The scale is also kept in the public static scaledDensity, which only reflects the
		// latest call. Adding 0.5 rounds to the nearest pixel: 7 at scale 1.5 gives 10.5 + 0.5,
		// which casts to 11.
		return (int) (sp * scaledDensity + 0.5f);
	}

	/**
	 * DP转成px
	 * 
	 * @param context
	 *            上下文
	 * @param dip
	 *            dp值
	 * @return px值
	 */
	public static int dipToPx(Context context, float dip) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dip * scale + 0.5f);
	}

}
