/*
 * Stand-in for Google Cloud Messaging's InstanceID, which is not served: the push service is not
 * rebuilt. It gives this install a token for the sender id, kept in the app's preferences.
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {

    private final SharedPreferences mPreferences;

    private InstanceID(Context context) {
        mPreferences = context.getSharedPreferences("InstanceID", Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    public String getToken(String authorizedEntity, String scope, Bundle options) throws IOException {
        String id = mPreferences.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            mPreferences.edit().putString("id", id).commit();
        }
        return authorizedEntity + ":" + scope + ":" + id;
    }
}
