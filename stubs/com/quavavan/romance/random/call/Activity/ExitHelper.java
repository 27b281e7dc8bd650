/*
 * Stand-in for the ad network's exit call, which is not rebuilt here: no exit ad is shown.
 */
package com.quavavan.romance.random.call.Activity;

public class ExitHelper {

    public static void onExit() {
    }
}
