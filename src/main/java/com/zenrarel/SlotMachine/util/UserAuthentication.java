/*
 * Keeps login state in the private "user_auth" shared-preferences file: a boolean under
 * "auth_token", a lowercased email and a session id string. Each getter returns a default when its
 * key is absent. Writers call commit, so the values are saved when the call returns.
 * clearCredentials empties the whole file, so all three keys then read back as their defaults.
 */
package com.zenrarel.SlotMachine.util;

import android.content.Context;
import android.content.SharedPreferences;

public class UserAuthentication {
    public static boolean isUserAlreadyAuthenticated(Context pContext) {
        SharedPreferences lUserAuth = pContext.getSharedPreferences("user_auth", Context.MODE_PRIVATE);
        // Returns false when the flag was never written or after clearCredentials.
        boolean lIsAuth = lUserAuth.getBoolean("auth_token", false);
        return lIsAuth;
    }

    public static void setUserAuthentication(Context pContext, boolean pValue, String email) {
        SharedPreferences lUserAuth = pContext.getSharedPreferences("user_auth", Context.MODE_PRIVATE);
        SharedPreferences.Editor toEdit = lUserAuth.edit();
        toEdit.putBoolean("auth_token", pValue);
        toEdit.putString("email", email.toLowerCase());

        toEdit.commit();
    }

    public static String getUserEmail(Context pContext) {
        SharedPreferences lUserAuth = pContext.getSharedPreferences("user_auth", Context.MODE_PRIVATE);
        String lRetVal = "";
        lRetVal = lUserAuth.getString("email", "");

        return lRetVal;
    }

    public static String getSessionId(Context pContext)
    {
        SharedPreferences lUserAuth = pContext.getSharedPreferences("user_auth", Context.MODE_PRIVATE);
        String token = lUserAuth.getString("sessionID", "");
        return token;
    }

    public static void storeSessionId(Context pContext, String sessionId)
    {
        SharedPreferences lUserAuth = pContext.getSharedPreferences("user_auth", Context.MODE_PRIVATE);
        SharedPreferences.Editor toEdit = lUserAuth.edit();
        toEdit.putString("sessionID", sessionId);
        toEdit.commit();
    }

    public static void clearCredentials(Context pContext) {
        SharedPreferences lUserAuth = pContext.getSharedPreferences("user_auth", Context.MODE_PRIVATE);
        SharedPreferences.Editor toEdit = lUserAuth.edit();
        toEdit.clear().commit();
    }
}
