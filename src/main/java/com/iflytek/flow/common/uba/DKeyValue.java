/*
 * Holds enums whose constant names are the fixed values reported for keyed result, display,
 * network, click and pay-type fields. Renaming a constant changes the value that gets reported.
 */
package com.iflytek.flow.common.uba;

public class DKeyValue {

	public enum KEY_12001_D_RESULT {
		success,
		fail,
	}

	public enum KEY_12002_D_RESULT {
		success,
		fail,
	}

	public enum KEY_13001_D_RESULT {
		yes,
		no,
		fail,
	}

	public enum KEY_14001_D_RESULT {
		yes,
		no,
		fail,
	}

	public enum KEY_14003_D_DISPLAY {
		notify,
		dlg,
		float_window,
	}
	
	public enum KEY_14003_D_NET {
		mobile,
		wifi,
	}

	public enum KEY_14004_D_CLICK {
		notify,
		dlg_left,
		dlg_right,
		dlg_close,
		float_left,
		float_right,
		float_close,
		float_question,
		dlg_question,
	}

	public enum KEY_FT13002_DRESULT {
		success,
		fail,
	}

	public enum KEY_16002_D_PAYTYPE {
		alipay_web,
		alipay_native,
	}

}
