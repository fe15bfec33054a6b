/*
 * Builds a MachineUIInfo for one machine on a background thread from two JSON strings: a UI
 * description whose image names become drawable resource ids, and a label description that becomes
 * a list of LabelForSlotItem entries. loadData starts the task. doInBackground reads the machine's
 * object from each string, and onPostExecute publishes the result with setValue on the main
 * thread. The private helpers convert JSON arrays to int, float or resource-id arrays, and only
 * that task uses them. If a required key is missing or a number cannot be parsed, the published
 * value is null.
 */
package com.zenrarel.engine.livedata;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.os.AsyncTask;

import com.zenrarel.engine.dataaccess.LabelForSlotItem;
import com.zenrarel.engine.dataaccess.MachineUIInfo;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class which returns the LiveData of MachineUIInfo by loading the data at Background using AsyncTask
 */

public class MachineUIInfoLiveData extends LiveData<MachineUIInfo> {

    /**
     * Used only to look up drawable ids by name in this package's resources, including from the
     * background thread.
     */
    private final Context context;

    public MachineUIInfoLiveData(Context context){this.context = context;}

    /**
     * jsonData and labelJsonData must each be JSON objects keyed by machine name. machineName
     * picks the entry in both, and it also decides whether the extra progress-bar section is read.
     */
    public void loadData(String jsonData, String labelJsonData, String machineName){
        new AsyncTask<String, Void, MachineUIInfo>() {
            @Override
            protected MachineUIInfo doInBackground(String... strings) {
                // Declared outside the try so the catch can set the result to null and a single
                // return serves both outcomes.
                JSONObject machineJSONObject;
                MachineUIInfo machineUIInfo;
                try {
                    machineUIInfo = new MachineUIInfo();
                    // Arguments arrive in execute order: strings[0] is the UI JSON, strings[1] the
                    // label JSON and strings[2] the machine name.
                    machineJSONObject = new JSONObject(strings[0]);
                    // getJSONObject throws when the machine name is not a key, so an unknown
                    // machine publishes null.
                    JSONObject mainJSON = machineJSONObject.getJSONObject(strings[2]);
                    JSONObject subJSONObject;

                    subJSONObject = mainJSON;
                    // Each image name is resolved to a resource id. A name with no matching
                    // drawable gets 0 from getIdentifier rather than an error, so a misspelled
                    // name only shows up as a missing image.
                    machineUIInfo.setCoinsShopButtonImageName(convertDrawableNameToResourceId(subJSONObject.getString("coinsShopButtonImageName")));
                    machineUIInfo.setMenuButtonImageName(convertDrawableNameToResourceId(subJSONObject.getString("menuButtonImageName")));
                    machineUIInfo.setTournamentButtonImageName(convertDrawableNameToResourceId(subJSONObject.getString("tournamentButtonImageName")));

                    // The name Transparent_Image is mapped straight to 0 instead of being looked
                    // up.
                    if (subJSONObject.getString("superJackpotBgImageName").equals("Transparent_Image")) {
                        machineUIInfo.setSuperJackpotBgImageName(0);
                    } else {
                        machineUIInfo.setSuperJackpotBgImageName(convertDrawableNameToResourceId(subJSONObject.getString("superJackpotBgImageName")));

                    }
                    machineUIInfo.setSuperJackpotHolderImageName(convertDrawableNameToResourceId(subJSONObject.getString("superJackpotHolderImageName")));
                    machineUIInfo.setBgImageName(convertDrawableNameToResourceId(subJSONObject.getString("bgImageName")));
                    machineUIInfo.setCoinsShopButtonImageName(convertDrawableNameToResourceId(subJSONObject.getString("coinsShopButtonImageName")));
                    machineUIInfo.setPaytableButtonImageName(convertDrawableNameToResourceId(subJSONObject.getString("paytableButtonImageName")));
                    machineUIInfo.setPaytableButtonDisabledImageName(convertDrawableNameToResourceId(subJSONObject.getString("paytableButtonDisabledImageName")));
                    machineUIInfo.setBetSelectionButtonImageName(convertDrawableNameToResourceId(subJSONObject.getString("betSelectionButtonImageName")));
                    machineUIInfo.setBetSelectionButtonDisabledImageName(convertDrawableNameToResourceId(subJSONObject.getString("betSelectionButtonDisabledImageName")));
                    machineUIInfo.setSpinButtonImageName(convertDrawableNameToResourceId(subJSONObject.getString("spinButtonImageName")));
                    machineUIInfo.setSpinButtonDisabledImageName(convertDrawableNameToResourceId(subJSONObject.getString("spinButtonDisabledImageName")));
                    machineUIInfo.setMaxBetButtonImageName(convertDrawableNameToResourceId(subJSONObject.getString("maxBetButtonImageName")));
                    machineUIInfo.setMaxBetButtonDisabledImageName(convertDrawableNameToResourceId(subJSONObject.getString("maxBetButtonDisabledImageName")));
                    machineUIInfo.setBoostButtonImageName(convertDrawableNameToResourceId(subJSONObject.getString("boostButtonImageName")));
                    machineUIInfo.setBoostButtonDisabledImageName(convertDrawableNameToResourceId(subJSONObject.getString("boostButtonDisabledImageName")));
                    machineUIInfo.setBottomBgImageName(convertDrawableNameToResourceId(subJSONObject.getString("bottomBgImageName")));
                    machineUIInfo.setBottomHolderImageName(convertDrawableNameToResourceId(subJSONObject.getString("bottomHolderImageName")));
                    machineUIInfo.setMultiplierHolderImageName(convertDrawableNameToResourceId(subJSONObject.getString("multiplierHolderImageName")));
                    machineUIInfo.setWinningsHolderImageName(convertDrawableNameToResourceId(subJSONObject.getString("winningsHolderImageName")));
                    machineUIInfo.setMinigameButtonImageName(convertDrawableNameToResourceId(subJSONObject.getString("minigameButtonImageName")));
                    machineUIInfo.setMinigameButtonAnimationDefaultImageName(convertDrawableNameToResourceId(subJSONObject.getString("minigameButtonAnimationDefaultImageName")));
                    // Unlike the power-spin images, minigameAnimationImageNames is read as a
                    // single string and resolved to one id.
                    machineUIInfo.setMinigameAnimationImageNames(convertDrawableNameToResourceId(subJSONObject.getString("minigameAnimationImageNames")));
                    machineUIInfo.setChipsBalanceHolderImageName(convertDrawableNameToResourceId(subJSONObject.getString("chipsBalanceHolderImageName")));
                    machineUIInfo.setCoinsAndCashBalanceHolderImageName(convertDrawableNameToResourceId(subJSONObject.getString("coinsAndCashBalanceHolderImageName")));

                    machineUIInfo.setMarqueeMessageHolderImageName(convertDrawableNameToResourceId(subJSONObject.getString("marqueeMessageHolderImageName")));
                    machineUIInfo.setTotalBetHolderImageName(convertDrawableNameToResourceId(subJSONObject.getString("totalBetHolderImageName")));
                    machineUIInfo.setMachineBgImageName(convertDrawableNameToResourceId(subJSONObject.getString("machineBgImageName")));
                    machineUIInfo.setMachineFreeSpinBgImageName(convertDrawableNameToResourceId(subJSONObject.getString("machineFreeSpinBgImageName")));

                    machineUIInfo.setFreeSpinButtonDisabledImageName(convertDrawableNameToResourceId(subJSONObject.getString("freeSpinButtonDisabledImageName")));
                    machineUIInfo.setFreeSpinButtonImageName(convertDrawableNameToResourceId(subJSONObject.getString("freeSpinButtonImageName")));
                    machineUIInfo.setSuperJackpotBgImageName(convertDrawableNameToResourceId(subJSONObject.getString("superJackpotBgImageName")));
                    machineUIInfo.setReelPostionImageName(convertDrawableNameToResourceId(subJSONObject.getString("reelPostionImageName")));
                    // Optional key: when it is absent, the setter is not called and the field
                    // keeps whatever MachineUIInfo holds by default.
                    if(subJSONObject.has("freeSpinCountHolderImageName"))
                        machineUIInfo.setFreeSpinCountHolderImageName(convertDrawableNameToResourceId(subJSONObject.getString("freeSpinCountHolderImageName")));

                    // getDouble accepts a number or a numeric string; the value is narrowed to
                    // float.
                    machineUIInfo.setPowerSpinAnimationDuration((float) subJSONObject.getDouble("powerSpinAnimationDuration"));
                    machineUIInfo.setPowerSpinAnimationImageNames(convertJsonArrayToDrawablesIdIntegerArray(subJSONObject.getJSONArray("powerSpinAnimationImageNames")));
                    machineUIInfo.setPowerSpinSpinButtonDisabledImageName(convertDrawableNameToResourceId(subJSONObject.getString("powerSpinSpinButtonDisabledImageName")));

                    // Stored as raw floats, not resource ids. A non-numeric element leaves that
                    // slot and every later one at 0, through the helper's own catch.
                    machineUIInfo.setBackgroundColorForHeldState(convertJsonArrayToFloatArray(subJSONObject.getJSONArray("backgroundColorForHeldState")));

                    // Both arrays are required. Their elements are converted one by one to
                    // drawable ids, keeping the array order.
                    JSONArray reelElementsArray = subJSONObject.getJSONArray("reelElementImageNames");
                    JSONArray disabledReelElementsArray = subJSONObject.getJSONArray("disabledReelElementImageNames");
                    machineUIInfo.setReelElementImageNames(convertJsonArrayToDrawablesIdIntegerArray(reelElementsArray));
                    machineUIInfo.setDisabledReelElementImageNames(convertJsonArrayToDrawablesIdIntegerArray(disabledReelElementsArray));

                    // Only machines named valentine or race have a nested levelProgressBar object;
                    // for any other name these five fields are not set. For example, machineName
                    // race reads mainJSON.levelProgressBar.levelProgressBarStarImageName.
                    if( strings[2].equals("valentine") || strings[2].equals("race")){
                        subJSONObject = mainJSON.getJSONObject("levelProgressBar");
                        machineUIInfo.setLevelProgressBarStarImageName(convertDrawableNameToResourceId(subJSONObject.getString("levelProgressBarStarImageName")));
                        machineUIInfo.setLevelProgressBarInfoButtonImageName(convertDrawableNameToResourceId(subJSONObject.getString("levelProgressBarInfoButtonImageName")));
                        machineUIInfo.setLevelProgressBarHolderImageName(convertDrawableNameToResourceId(subJSONObject.getString("levelProgressBarHolderImageName")));
                        machineUIInfo.setLevelProgressBarProgressImageName(convertDrawableNameToResourceId(subJSONObject.getString("levelProgressBarProgressImageName")));
                        machineUIInfo.setLevelProgressBarTrackerImageName(convertDrawableNameToResourceId(subJSONObject.getString("levelProgressBarTrackerImageName")));
                    }

                    // Switches to the label JSON under the same machine name. Each key there names
                    // one label, and its object supplies that label's attributes.
                    machineJSONObject = new JSONObject(strings[1]);
                    mainJSON = machineJSONObject.getJSONObject(strings[2]);
                    LabelForSlotItem labelForSlotItem;
                    Iterator<String> it2 = mainJSON.keys();
                    String elementName;
                    while (it2.hasNext()) {
                        elementName = it2.next();
                        // Every value under the machine key must itself be an object; a plain
                        // value throws JSONException and the result becomes null.
                        subJSONObject = mainJSON.getJSONObject(elementName);
                        labelForSlotItem = new LabelForSlotItem();
                        labelForSlotItem.setLabelName(elementName);
                        // Missing attributes get placeholders: text fields become NA, numeric
                        // fields 1001, and arrays a new int[4] of zeros, so every label field is
                        // set to a non-null value.
                        if (subJSONObject.has("defaultText"))
                            labelForSlotItem.setDefaultText(subJSONObject.getString("defaultText"));
                        else
                            labelForSlotItem.setDefaultText("NA");

                        if (subJSONObject.has("fontName"))
                            labelForSlotItem.setFontName(subJSONObject.getString("fontName"));
                        else
                            labelForSlotItem.setFontName("NA");

                        // Parsed from the string form, so a non-integer value throws
                        // NumberFormatException, which is caught below and makes the whole
                        // result null.
                        if (subJSONObject.has("fontSize"))
                            labelForSlotItem.setFontSize(Integer.parseInt(subJSONObject.getString("fontSize")));
                        else
                            labelForSlotItem.setFontSize(1001);

                        if (subJSONObject.has("textAlignment"))
                            labelForSlotItem.setTextAlignment(subJSONObject.getString("textAlignment"));
                        else
                            labelForSlotItem.setTextAlignment("NA");

                        // Colour arrays are copied element by element with getInt. A bad element
                        // stops the copy and leaves the remaining slots at 0 instead of failing
                        // the label.
                        if (subJSONObject.has("fontColorText"))
                            labelForSlotItem.setFontColorText(convertJsonArrayToIntegerArray(subJSONObject.getJSONArray("fontColorText")));
                        else
                            labelForSlotItem.setFontColorText(new int[4]);


                        if (subJSONObject.has("borderColorText"))
                            labelForSlotItem.setBorderColorText(convertJsonArrayToIntegerArray(subJSONObject.getJSONArray("borderColorText")));
                        else
                            labelForSlotItem.setBorderColorText(new int[4]);

                        // Same string-then-parse handling as fontSize, so a non-integer
                        // borderWidth or numberOfLines also makes the whole result null.
                        if (subJSONObject.has("borderWidth"))
                            labelForSlotItem.setBorderwidth(Integer.parseInt(subJSONObject.getString("borderWidth")));
                        else
                            labelForSlotItem.setBorderwidth(1001);

                        if (subJSONObject.has("position"))
                            labelForSlotItem.setPosition(convertJsonArrayToIntegerArray(subJSONObject.getJSONArray("position")));
                        else
                            labelForSlotItem.setPosition(new int[4]);

                        if (subJSONObject.has("numberOfLines"))
                            labelForSlotItem.setNumberOfLines(Integer.parseInt(subJSONObject.getString("numberOfLines")));
                        else
                            labelForSlotItem.setNumberOfLines(1001);

                        // Labels are appended in the order keys() yields them.
                        machineUIInfo.getLabelForSlotItem().add(labelForSlotItem);
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    machineUIInfo = null;
                }
                return machineUIInfo;
            }

            @Override
            protected void onPostExecute(MachineUIInfo machineUIInfo) {
                // Runs on the main thread, as setValue requires; a null value still reaches active
                // observers.
                setValue(machineUIInfo);
            }
        }.execute(jsonData, labelJsonData, machineName);

    }

    /**
     * Copies a JSON array into an int array of the same length. At the first element getInt cannot
     * convert, the stack trace is printed and the array is returned with that slot and all later
     * ones left at 0, so [255,"x",0] gives [255,0,0].
     */
    private int[] convertJsonArrayToIntegerArray(JSONArray paramJsonArray) {
        int[] paramArrayInteger = new int[paramJsonArray.length()];
        try {
            for (int i = 0; i < paramJsonArray.length(); i++) {
                paramArrayInteger[i] = paramJsonArray.getInt(i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramArrayInteger;
    }

    /**
     * Same as the int helper but uses getDouble narrowed to float; for [0.5, 1, 0.25] it returns
     * {0.5f, 1.0f, 0.25f}.
     */
    private float[] convertJsonArrayToFloatArray(JSONArray paramJsonArray) {
        float[] paramArrayinteger = new float[paramJsonArray.length()];
        try {
            for (int i = 0; i < paramJsonArray.length(); i++) {
                paramArrayinteger[i] = (float) paramJsonArray.getDouble(i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramArrayinteger;
    }

    /**
     * Maps each string element to a drawable id. An unknown name gives 0 for that slot, while a
     * JSONException from getString stops the loop and leaves the later slots at 0.
     */
    private int[] convertJsonArrayToDrawablesIdIntegerArray(JSONArray paramJsonArray) {
        int[] paramArrayInteger = new int[paramJsonArray.length()];
        try {
            for (int i = 0; i < paramJsonArray.length(); i++) {
                paramArrayInteger[i] = convertDrawableNameToResourceId(paramJsonArray.getString(i));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramArrayInteger;
    }

    /**
     * The name is lowercased before the lookup, since Android resource names are lowercase, so
     * Spin_Button resolves to the drawable spin_button. No match returns 0.
     */
    private int convertDrawableNameToResourceId(String paramString) {
        return context.getResources().getIdentifier(paramString.toLowerCase(), "drawable",
                context.getPackageName());
    }
}
