// Stand-in for UpdateChecker (com.rampo.updatechecker): no store is reachable, so a check reports a network error.
package com.rampo.updatechecker;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UpdateChecker {
    private static UpdateCheckerResult result;
    private static int successfulChecksRequired;

    public UpdateChecker(Activity activity, UpdateCheckerResult result) {
        UpdateChecker.result = result;
    }

    public static void setSuccessfulChecksRequired(int checksRequired) {
        successfulChecksRequired = checksRequired;
    }

    public static void start() {
        UpdateCheckerResult target = result;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(target::returnNetworkError);
        }
    }
}
