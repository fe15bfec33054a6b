/*
 * Parses one machine's section of a JSON string on a background thread into a MachineInfo with
 * three lists: conditional probabilities as floats, probabilities as ints and payouts as ints.
 * Nothing happens until loadData is called. The result is published with setValue on the main
 * thread. If any step of the parse throws, the published value is null.
 */
package com.zenrarel.engine.livedata;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.os.AsyncTask;

import com.zenrarel.engine.dataaccess.MachineInfo;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Class which returns the LiveData of MachineInfo by loading the data at Background using AsyncTask
 */
public class MachineInfoLiveData extends LiveData<MachineInfo> {

    private final Context context;

    public MachineInfoLiveData(Context context){this.context = context;}

    public void loadData(String jsonData, String machineName){
        new AsyncTask<String, Void, MachineInfo>() {
            @Override
            protected MachineInfo doInBackground(String... strings) {

                // strings[0] is the full JSON text and strings[1] the machine name. The machine's
                // object must hold payOuts, probabilities and conditionalProbabilities objects; a
                // missing key throws, which ends in null.
                try {
                    JSONObject machineJSONObject = new JSONObject(strings[0]);
                    JSONObject machineObject = machineJSONObject.getJSONObject(strings[1]);
                    JSONObject payOutJSONObject;
                    int payoutValue;
                    int probabilityValue;
                    payOutJSONObject = machineObject.getJSONObject("payOuts");

                    JSONObject probabilityObject;
                    JSONObject conditionalObject;

                    probabilityObject = machineObject.getJSONObject("probabilities");
                    conditionalObject = machineObject.getJSONObject("conditionalProbabilities");

                    String elementName;
                    Iterator<String> it;
                    MachineInfo machineInfo = new MachineInfo();
                    it = conditionalObject.keys();

                    // Only the values are kept, appended in the order keys() yields them, so a
                    // list index follows that iteration order rather than the key names.
                    while (it.hasNext()) {
                        elementName = it.next();
                        machineInfo.getClassicSlotMachineConditionalProbabilities().add((float) conditionalObject.getDouble(elementName));

                    }


                    it = probabilityObject.keys();


                    while (it.hasNext()) {
                        elementName = it.next();
                        // getInt accepts a number or a numeric string and truncates a fraction, so
                        // 2.7 is stored as 2.
                        probabilityValue = probabilityObject.getInt(elementName);

                        machineInfo.getClassicSlotMachineProbabilities().add(probabilityValue);

                    }


                    it = payOutJSONObject.keys();
                    while (it.hasNext()) {
                        elementName = it.next();
                        payoutValue = payOutJSONObject.getInt(elementName);
                        machineInfo.getClassicSlotMachinePayouts().add(payoutValue);
                    }
                    return machineInfo;
                } catch (Exception e) {

                    return null;
                }
            }

            @Override
            protected void onPostExecute(MachineInfo machineInfo) {
                setValue(machineInfo);
            }


        }.execute(jsonData, machineName);

    }
}
