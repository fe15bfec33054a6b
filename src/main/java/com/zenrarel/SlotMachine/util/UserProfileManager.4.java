package com.zenrarel.SlotMachine.util;

import android.content.Context;
import android.util.Log;
import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.SlotMachine.room.UserProfileBackup;
import com.zenrarel.SlotMachine.room.UserProfileBackupDao;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.zenrarel.SlotMachine.util.newjsonmanager.GetAndStoreSharedPreferences;
import com.zenrarel.SlotMachine.util.newjsonmanager.JSONFilePropertiesKey;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import org.json.JSONObject;

public class UserProfileManager {

    public static void saveFromRoomToUserProfile(Context context) {
        String devId = Utils.getAndroidId(context);
        UserProfileBackupDao dao = RoomAccessor.getInstance(context).getDb().getUserProfileBackupDao();
        UserProfileBackup dbData = dao.getUserProfileBackup();
        if (dbData == null) {
            UserProfileBackup backupData = new UserProfileBackup();
            backupData.setDevId(devId);
            dao.insert(backupData);
            UserProfileManager.saveBackupToUserProfile(backupData);
        }
        else {
            UserProfileManager.saveBackupToUserProfile(dbData);
        }
    }


    public static void saveFromUserProfileToRoom(Context context) {
        if (context == null) return;
        String devId = Utils.getAndroidId(context);
        UserProfileBackupDao dao = RoomAccessor.getInstance(context).getDb().getUserProfileBackupDao();
        UserProfileBackup userProfileBackupData = getBackupFromUserProfile();
        UserProfileBackup dbData = dao.getUserProfileBackup();
        if (dbData == null) {
            UserProfileBackup backupData = new UserProfileBackup();
            UserProfileManager.saveBackupToUserProfile(backupData);
            backupData.setDevId(devId);
            backupData.setDataLoadedFromRoom(true);
            dao.insert(backupData);
        }
        else if (userProfileBackupData.getUsersXP() < dbData.getUsersXP()) {
            UserProfileManager.saveBackupToUserProfile(dbData);
        }
        else{
            userProfileBackupData.setDevId(devId);
            userProfileBackupData.setDataLoadedFromRoom(true);
            dao.insert(userProfileBackupData);
        }
    }


    public static String getJsonStringFromUserProfileAndUpdateRoom(Context appContext) {
        if (!checkIfUserProfileAlreadyUpdated(appContext)) {
            UserProfileBackupDao dao = RoomAccessor.getInstance(appContext).getDb().getUserProfileBackupDao();
            UserProfileBackup dbBackupData = dao.getUserProfileBackup();
            //first load all data from room
            UserProfileManager.saveBackupToUserProfile(dbBackupData);
            //leave the config string out of the serialized data
            dbBackupData.setConfigString("");
            Gson gson = new Gson();

            String jsonString = gson.toJson(dbBackupData);
            if (jsonString == null) {
                jsonString = "";
            }
            return jsonString;
        }
        else {
            UserProfileBackup backupData = UserProfileManager.getBackupFromUserProfile();
            UserProfileManager.saveUserProfileBackupToRoom(appContext, backupData);
            //leave the config string out of the serialized data
            backupData.setConfigString("");
            Gson gson = new Gson();
            String jsonString = gson.toJson(backupData);
            if (jsonString == null) {
                jsonString = "";
            }
            return jsonString;
        }
    }

    public static void saveUserProfileBackupToRoom(Context appContext, UserProfileBackup backupData) {
        if (appContext == null || backupData == null) return;
        UserProfileBackupDao dao = RoomAccessor.getInstance(appContext.getApplicationContext()).getDb().getUserProfileBackupDao();
        backupData.setDevId(Utils.getAndroidId(NetworkRequestSingleton.getAppContext()));
        dao.insert(backupData);
    }

    public static void updateUserProfileAndRoomFromJSONString(Context appContext, String jsonString, String username) {
        if (jsonString == null) return;
        Gson gson = new Gson();
        try {
            UserProfileBackup backupData = gson.fromJson(jsonString, UserProfileBackup.class);
            backupData.setUserName(username);
            UserProfileManager.saveBackupToUserProfile(backupData);
            if (appContext != null) {
                saveUserProfileBackupToRoom(appContext, backupData);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            Log.d("USER_PROFILE_MANAGER", e.toString());
        }
    }

    public static boolean checkIfUserProfileAlreadyUpdated(Context context) {
        UserProfileBackupDao dao = RoomAccessor.getInstance(context).getDb().getUserProfileBackupDao();
        UserProfileBackup dbBackupData = dao.getUserProfileBackup();
        boolean isUserProfileUpdate = true; //If db value not present then Userprofile will  be updated
        if (dbBackupData == null)
            return isUserProfileUpdate;
        else if (UserProfile.getUsersXP() < dbBackupData.getUsersXP()) {
            //Room holds more progress than the user profile
            isUserProfileUpdate = false;
        }

        return isUserProfileUpdate;
    }


    public static void saveFromSharedPreferencesOrExternalStorageToUserProfile(Context context) {
        boolean isBackUpFound = false;
        boolean isSharedPrefAvailable = Utils.isSharedPreferenceFileAvailable();
        if (isSharedPrefAvailable) {
            UserProfileManager.saveFromSharedPreferencesToUserProfile(); // add to USer profile
            saveInGameMessagingJsonFromSharedPreferenceToUserProfile();
            saveEmporiumMyCollectionFromSharedPreferenceToUserProfile();
            isBackUpFound = true;
            saveUserProfileBackupToRoom(context, getBackupFromUserProfile());
            Log.d("USER_PROFILE_MANAGER", "back up form share pref");
        }
        else {
            boolean isJsonAvailable = Utils.isJsonFileAvailable(context);
            if (isJsonAvailable) {
                isBackUpFound = true;
                UserProfileManager.saveEmporiumMyCollectionFromSDCardToUserProfile(context); // add to USer profile
                saveInGameMessagingJsonFromSDCardToUserProfile(context);
                saveOtherDataFromSDCardToUserProfile(context);
                saveUserProfileBackupToRoom(context, getBackupFromUserProfile());
            }
            Log.d("USER_PROFILE_MANAGER", "back up form share pref");
        }

        Utils.removeExternallyStoredFile(context);
        Utils.removeSharedPreference(context, "sharedPref");
        if (UserProfile.getUsersXP() < 1 && !isBackUpFound) {
            UserProfileManager.saveFromRoomToUserProfile(context); //add to userprofile
        }

        //this should be called after load the data from room to app or SD card / SharedPrefs
        storeUserPurchasesToServer();
    }


    public static void saveInGameMessagingJsonFromSDCardToUserProfile(Context context) {
        String messagingJson = "";
        String filename;
        String path = Utils.getPathOfExternallyStoredFolder(context);
        if (path == null)
            return;
        filename = path + "/SlotMachineMessages.json";
        if (new File(filename).exists()) {
            Log.d("recover", "file exist will recover the collections");
            {
                try {
                    FileInputStream is = new FileInputStream(filename);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(
                            is));
                    StringBuffer stringBuffer = new StringBuffer("");
                    String line;
                    String linearSep = System.getProperty("line.separator");
                    while ((line = reader.readLine()) != null) {
                        stringBuffer.append(line + linearSep);
                    }
                    reader.close();
                    messagingJson = stringBuffer.toString();
                    is.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                String decryptedMessagingJson = null;
                try {
                    decryptedMessagingJson = SimpleCryptography.decrypt("ht1gr92g", messagingJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (decryptedMessagingJson != null) {
                    UserProfile.setInGameMessagingJSON(decryptedMessagingJson);
                }
            }

        }
    }

    public static void saveInGameMessagingJsonFromSharedPreferenceToUserProfile() {

        if (GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.inGameMessagingJSON) != null &&
                !GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.inGameMessagingJSON).equals(""))
            UserProfile.setInGameMessagingJSON(GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.inGameMessagingJSON));

    }

    public static void saveOtherDataFromSDCardToUserProfile(Context context) {
        String filename;
        String path = Utils.getPathOfExternallyStoredFolder(context);
        if (path == null)
            return;
        if (Utils.getisPro())
            filename = path + "/NewSlotMachinePro.json";
        else
            filename = path + "/NewSlotMachine.json";
        if (new File(filename).exists()) {
            {
                try {
                    FileInputStream is = new FileInputStream(filename);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(
                            is));
                    StringBuffer stringBuffer = new StringBuffer("");
                    String line;
                    String linearSep = System.getProperty("line.separator");
                    while ((line = reader.readLine()) != null) {
                        stringBuffer.append(line + linearSep);
                    }
                    reader.close();
                    String jsonString = stringBuffer.toString();
                    is.close();
                    String decryptedJsonString = null;
                    try {
                        decryptedJsonString = SimpleCryptography.decrypt("ht1gr92g", jsonString);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (decryptedJsonString != null) {
                        JSONObject preLoadedJson = new JSONObject(decryptedJsonString);
                        saveTheDataInSharedPreferences(preLoadedJson, context);
                        saveFromSharedPreferencesToUserProfile();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }

        }

    }
}
