package com.zenrarel.SlotMachine.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.zenrarel.SlotMachine.room.HashMapIntegerIntegerConverter;
import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.SlotMachine.room.UserProfileBackup;
import com.zenrarel.SlotMachine.util.network.NetworkManagerHelper;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.zenrarel.SlotMachine.util.newjsonmanager.GetAndStoreSharedPreferences;
import com.zenrarel.SlotMachine.util.newjsonmanager.JSONFilePropertiesKey;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileManager {

    public static void saveEmporiumMyCollectionFromSDCardToUserProfile(Context context) {
        String extStore = Utils.getPathOfExternallyStoredFolder(context);
        if(extStore == null) return;
        File file = new File(extStore + "/Slotmachinecollections.json");
        if (file.exists()) {
            try{
                FileInputStream instream = new FileInputStream(file);
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line="";
                StringBuffer returnString = new StringBuffer();
                final String newLine = System.getProperty("line.separator");
                while (( line = buffreader.readLine()) != null) {
                    line = line +newLine;
                    returnString.append(line);
                }
                buffreader.close();
                String unDecryptedJsonString = returnString.toString();
                instream.close();

                // The collection file is stored encrypted
                String decryptedString = null;
                try {
                    decryptedString = SimpleCryptography.decrypt("ht1gr92g", unDecryptedJsonString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (decryptedString != null) {

                    UserProfile.setEmporiumMyCollection(UserProfileManager.getEmporiumMyCollectionHashMapFromJsonString(decryptedString));
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public static void saveEmporiumMyCollectionFromSharedPreferenceToUserProfile() {

        if (GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.emporiumMyCollection) != null &&
                !GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.emporiumMyCollection).equals("")) {
                UserProfile.setEmporiumMyCollection(UserProfileManager.getEmporiumMyCollectionHashMapFromJsonString(
			                GetAndStoreSharedPreferences.getPropertyFromTheSharedPreferences(JSONFilePropertiesKey.emporiumMyCollection)));
        }
    }

    public static HashMap<Integer, Integer> getEmporiumMyCollectionHashMapFromJsonString(String jsonString) {
        HashMap<Integer, Integer> collectionListHashMap = new HashMap<Integer, Integer>();
        if (jsonString == null || jsonString.equals("")) return collectionListHashMap;
        
        try {
            JSONObject object = new JSONObject(jsonString);

            JSONObject jsonObject = object.getJSONObject("mycollection");
            JSONArray myCollectionProductsArray = jsonObject.getJSONArray("products");
            for (int i = 0; i < myCollectionProductsArray.length(); i++) {
                JSONObject productObject =
                        myCollectionProductsArray.getJSONObject(i);

                int quantity = Integer.parseInt(productObject.getString("purchases"));
                int pid = Integer.parseInt(productObject.getString("pid"));

                collectionListHashMap.put(pid, quantity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return collectionListHashMap;
    }
    

    public static void storeUserPurchasesToServer() {

        String response = HashMapIntegerIntegerConverter.convertHashMapToString(UserProfile.getEmporiumMyCollection());
        HttpRequestResponseInterface httpRequestResponseInterface = new HttpRequestResponseInterface() {
            @Override
            public void imageResponseReceived(Bitmap bitmap) {

            }

            @Override
            public void imageResponseReceived(Bitmap bitmap, String address) {

            }

            @Override
            public void responseReceived(String response) {
            }

            @Override
            public void responseReceived(JSONObject response) {
                try {
                    Log.d("userprofile12", "response " + response.getInt("statusCode"));
                    if (response.getInt("statusCode") == 200) {
                        Log.d("userprofile12", "purchase stored");
                    } else {
                        Log.d("userprofile12", "data not found");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestInProgress(String requestName) {

            }

            @Override
            public void handleNetworkError(VolleyError error) {

            }
        };
        NetworkManagerHelper nm = new NetworkManagerHelper(httpRequestResponseInterface,
                NetworkRequestSingleton.getAppContext());
        nm.storeUserPurchase(response);
    }

    public static void getUserPurchasesFromServer() {
        Log.d("userprofilem", "get user purchases method called");

        HttpRequestResponseInterface httpRequestResponseInterface = new HttpRequestResponseInterface() {
            @Override
            public void imageResponseReceived(Bitmap bitmap) {

            }

            @Override
            public void imageResponseReceived(Bitmap bitmap, String address) {

            }

            @Override
            public void responseReceived(String response) {

                try {
                    Log.d("userprofile12", "response string = " + response);

                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("statusCode") == 200) {
                        String hashMapStr = jsonObject.getString("mycollection");
                        if (hashMapStr != null && !hashMapStr.equals("")) {
                            Log.d("userprofile12", hashMapStr);
                            UserProfile.setEmporiumMyCollection(getHashMapfromString(hashMapStr));
                        }
                    } else {
                        Log.d("userprofile12", "data not found");
                    }
                } catch (JSONException e) {
                    Log.d("userprofile12", "exception ");
                    e.printStackTrace();
                }
            }

            @Override
            public void responseReceived(JSONObject response) {
                try {
                    Log.d("userprofile12", "response string = " + response.toString());
                    if (response.getInt("statusCode") == 200) {
                        String hashMapStr = response.getString("mycollection");
                        if (hashMapStr != null && !hashMapStr.equals("")) {
                            Log.d("userprofile12", hashMapStr);
                            UserProfile.setEmporiumMyCollection(getHashMapfromString(hashMapStr));
                        }
                    } else {
                        Log.d("userprofile12", "data not found");
                    }
                } catch (JSONException e) {
                    Log.d("userprofile12", "exception ");
                    e.printStackTrace();
                }
            }

            @Override
            public void requestInProgress(String requestName) {
                Log.d(requestName, "requestInProgress");
            }

            @Override
            public void handleNetworkError(VolleyError error) {
                Log.d("userprofile12", "data not found error");
            }
        };
        NetworkManagerHelper nm = new NetworkManagerHelper(httpRequestResponseInterface,
                NetworkRequestSingleton.getAppContext());
        nm.fetchUserPurchase();
    }

    public static HashMap<Integer, Integer> getHashMapfromString(String response) {
        HashMap<String, Integer> purchaseHashMap = new HashMap<String, Integer>();
        HashMap<Integer, Integer> actualHashMap = new HashMap<Integer, Integer>();

        Log.d("typeconverter", "response = " + response);
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, Integer>>() {
        }.getType();
        try {

            purchaseHashMap = gson.fromJson(response, type);
        } catch (Exception e) {
            Log.d("typeconverter", "exception = ");
        }


        // Gson yields null for empty or "null" input
        if (purchaseHashMap != null) {
            for (Map.Entry<String, Integer> entry : purchaseHashMap.entrySet()) {
                actualHashMap.put(Integer.parseInt(entry.getKey()), entry.getValue());
            }
        }
        return actualHashMap;
    }




    public static void resetUserProfile() {
        UserProfileBackup userProfileBackup = new UserProfileBackup();
        saveBackupToUserProfile(userProfileBackup);
        Toast.makeText(NetworkRequestSingleton.getAppContext(), "score reset", Toast.LENGTH_LONG).show();
    }

   public static void clearRoom(Context context) {
        RoomAccessor.getInstance(context).getDb().getUserProfileBackupDao().deleteTable();
    }

}
