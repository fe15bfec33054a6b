/*
 * Holds one instance for the whole process, whose two lists mirror the messages stored in
 * UserProfile. getInGameMessagingArrayListOfHashMaps merges a server response into the store and
 * then calls getOldStoredJSONObject, which parses the store again and refills both lists.
 * getNumberOfUnreadMessages counts over the Message list, so it is current only after one of those
 * two has run. Both lists are returned by reference and cleared in place on every rebuild, so a
 * caller holding them sees the new contents.
 */
package com.zenrarel.SlotMachine.dialogmanager.ingamemessaging;

import android.content.Context;

import com.zenrarel.SlotMachine.util.UserProfile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Keeps the player's in-game messages. They are stored in UserProfile as the JSON
 * {"allMessages":[...]}; each message holds "messageType" (a ListOfInGameMessages key such as
 * "Tips" or "Add"), "messageString", an optional "id", "isDisabled" and the fields of its type
 * ("chipsToBeAdded", "navigationType", "machineKeys", ...). Two lists are built from it in the
 * same order: one HashMap and one Message per message of a known type.
 */
public class InGameMessagingDataManagerSingleton {

    private static InGameMessagingDataManagerSingleton ourInstance = new InGameMessagingDataManagerSingleton();

    private ArrayList<HashMap<String, Object>> mInGameMessagingHashMapArrayList = new ArrayList<>();
    private ArrayList<Message> mInGameMessagingItemViewArrayList = new ArrayList<>();

    /**
     * The context is not used; the single instance is created when the class loads.
     */
    public static InGameMessagingDataManagerSingleton getInstance(Context context) {
        return ourInstance;
    }

    private InGameMessagingDataManagerSingleton() {
    }

    public ArrayList<HashMap<String, Object>> getmInGameMessagingHashMapArrayList() {
        return mInGameMessagingHashMapArrayList;
    }

    public ArrayList<Message> getmInGameMessagingItemViewArrayList() {
        return mInGameMessagingItemViewArrayList;
    }

    /**
     * Adds the messages of a server response ({"allMessages":[...]}) to the stored ones, unread,
     * skipping a message whose id is stored already, saves the result in UserProfile and rebuilds
     * both lists.
     */
    public void getInGameMessagingArrayListOfHashMaps(Context context, JSONObject response) {
        JSONObject storedJSONObject = readStoredJSONObject();
        try {
            JSONArray allMessages = storedJSONObject.getJSONArray("allMessages");
            // Ids already stored. A message without an id never adds one here, so messages without
            // ids are never treated as duplicates.
            HashSet<String> storedIds = new HashSet<>();
            for (int i = 0; i < allMessages.length(); i++) {
                JSONObject message = allMessages.optJSONObject(i);
                if (message != null && !message.optString("id", "").equals(""))
                    storedIds.add(message.optString("id"));
            }
            // A null response, or one without the array, adds nothing, but the store is still
            // saved and the lists rebuilt.
            JSONArray newMessages = response == null ? null : response.optJSONArray("allMessages");
            if (newMessages != null) {
                for (int i = 0; i < newMessages.length(); i++) {
                    JSONObject message = newMessages.optJSONObject(i);
                    if (message == null)
                        continue;
                    String id = message.optString("id", "");
                    // Example: stored ids {"7"} and incoming ids "7", "" and "9": the first is
                    // skipped and the other two are appended. storedIds is not updated inside this
                    // loop, so two incoming messages that share a new id are both appended.
                    if (!id.equals("") && storedIds.contains(id))
                        continue;
                    // Every appended message starts unread, whatever isDisabled value the server
                    // sent.
                    message.put("isDisabled", false);
                    allMessages.put(message);
                }
            }
            storedJSONObject.put("allMessages", allMessages);
            UserProfile.setInGameMessagingJSON(storedJSONObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getOldStoredJSONObject();
    }

    /**
     * Rebuilds both lists from the stored JSON and returns it. A Message keeps the index of its
     * message in "allMessages".
     */
    public JSONObject getOldStoredJSONObject() {
        JSONObject storedJSONObject = readStoredJSONObject();
        mInGameMessagingHashMapArrayList.clear();
        mInGameMessagingItemViewArrayList.clear();
        JSONArray allMessages = storedJSONObject.optJSONArray("allMessages");
        // The array is present because readStoredJSONObject puts an empty one in when it is
        // missing.
        for (int i = 0; i < allMessages.length(); i++) {
            JSONObject message = allMessages.optJSONObject(i);
            if (message == null)
                continue;
            InGameMessagingDataItemTypeSingleton.ListOfInGameMessages messageType = null;
            // Matches messageType against each enum key. A message that matches none is skipped in
            // both lists, so a list position can differ from the index i kept in its Message.
            for (InGameMessagingDataItemTypeSingleton.ListOfInGameMessages type : InGameMessagingDataItemTypeSingleton.ListOfInGameMessages.values()) {
                if (type.getKey().equals(message.optString("messageType")))
                    messageType = type;
            }
            if (messageType == null)
                continue;

            HashMap<String, Object> messageDataHashMap = new HashMap<>();
            Iterator<String> keys = message.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = message.opt(key);
                // Arrays such as machineKeys become an ArrayList<String> of their elements as
                // text; any other value becomes its String.valueOf, so numbers and booleans read
                // back as strings.
                if (value instanceof JSONArray) {
                    ArrayList<String> values = new ArrayList<>();
                    for (int j = 0; j < ((JSONArray) value).length(); j++)
                        values.add(((JSONArray) value).optString(j));
                    messageDataHashMap.put(key, values);
                } else {
                    messageDataHashMap.put(key, String.valueOf(value));
                }
            }
            boolean isDisabled = message.optBoolean("isDisabled", false);
            // These two replace the string copies put above, so messageType holds the enum and
            // isDisabled a Boolean.
            messageDataHashMap.put("messageType", messageType);
            messageDataHashMap.put("isDisabled", isDisabled);

            // The type string picks the row's icon: the reward of an ADD message, the target of a
            // NAVIGATION message.
            String typeString = "";
            if (messageType == InGameMessagingDataItemTypeSingleton.ListOfInGameMessages.ADD) {
                // Coins win over cash and cash over chips, and a missing field counts as "0". With
                // coinsToBeAdded "0" and cashToBeAdded "50" the type is cashToBeAdded; when
                // neither is set, chipsToBeAdded is chosen even if its own value is zero or
                // absent.
                if (!message.optString("coinsToBeAdded", "0").equals("0"))
                    typeString = "coinsToBeAdded";
                else if (!message.optString("cashToBeAdded", "0").equals("0"))
                    typeString = "cashToBeAdded";
                else
                    typeString = "chipsToBeAdded";
            } else if (messageType == InGameMessagingDataItemTypeSingleton.ListOfInGameMessages.NAVIGATION) {
                typeString = message.optString("navigationType");
            }

            mInGameMessagingHashMapArrayList.add(messageDataHashMap);
            mInGameMessagingItemViewArrayList.add(new Message(messageType, typeString,
                    message.optString("messageString"), i, isDisabled));
        }
        return storedJSONObject;
    }

    /**
     * Counts the messages not yet acted on.
     */
    public int getNumberOfUnreadMessages() {
        int numberOfUnreadMessages = 0;
        for (int i = 0; i < mInGameMessagingItemViewArrayList.size(); i++) {
            // A message counts as unread while its isDisabled flag is false; messages of unknown
            // type were never added, so they are not counted.
            if (!mInGameMessagingItemViewArrayList.get(i).ismIsDisabled())
                numberOfUnreadMessages++;
        }
        return numberOfUnreadMessages;
    }

    private JSONObject readStoredJSONObject() {
        JSONObject storedJSONObject;
        try {
            // Any exception while parsing the saved string falls back to an empty object, so
            // callers always get an object.
            storedJSONObject = new JSONObject(UserProfile.getInGameMessagingJSON());
        } catch (Exception e) {
            storedJSONObject = new JSONObject();
        }
        // Ensures callers find an allMessages array; a value under that key that is not an array
        // is replaced by an empty one as well.
        if (storedJSONObject.optJSONArray("allMessages") == null) {
            try {
                storedJSONObject.put("allMessages", new JSONArray());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return storedJSONObject;
    }
}
