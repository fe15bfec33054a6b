/*
 * Pairs each required JSON asset's file name with a settable slot for its contents, which stays
 * null until setJsonString is called.
 */
package com.zenrarel.engine.enums;

public enum RequiredJSON
{
    MACHINE_UI_DATA("AllMachinesUIData.json"),
    MACHINE_LABEL_INFO("AllMachinesLabelInfo.json"),
    MACHINE_INFO("AllMachinesInfo.json"),
    PAYLINE_DATA("PaylineData.json");

    private String jsonFileName;
    /**
     * Each enum constant is a single shared instance, so a string set here is seen by every user
     * of that constant.
     */
    private String jsonString;

    RequiredJSON(String jsonFileName)
    {
        this.jsonFileName = jsonFileName;
    }

    public String getJsonFileName()
    {
        return jsonFileName;
    }

    public String getJsonString()
    {
        return jsonString;
    }

    public void setJsonString(String jsonString)
    {
        this.jsonString = jsonString;
    }
}
