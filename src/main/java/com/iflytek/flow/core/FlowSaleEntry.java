/*
 * Starts and stops FlowSaleService. start passes the given key as the "apikey" extra, and stop
 * returns whether a running service was stopped.
 */
package com.iflytek.flow.core;

import android.content.Context;
import android.content.Intent;

public class FlowSaleEntry {

    public static void start(Context context, String apiKey){
        Intent intent = new Intent(context, FlowSaleService.class);
        intent.putExtra("apikey", apiKey);
        context.startService(intent);
    }

    public static boolean stop(Context context){
        Intent intent = new Intent(context, FlowSaleService.class);
        return context.stopService(intent);
    }

}
