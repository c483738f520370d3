// Stand-in for Play services' SMS Retriever (not served here): listening starts and no SMS ever arrives, so the OTP is typed.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SmsRetriever {
    public static final String SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

    public static Client getClient(Context context) {
        return new Client();
    }

    public static final class Client {
        public Task<Void> startSmsRetriever() {
            return new TaskCompletionSource<Void>().getTask();
        }
    }
}
