package com.zenrarel.common;

public class NumberFormatter {
	
    /**
     * This method accepts a String object representing an unsigned integral number (only digits)
     * and converts it to string with coma separation, according to American standard.<br/>
     * E.g.,Source string could be 1234567. Resultant string will be 1,234,567. <br/>
     * If string isn't of the format as mentioned, illegal results will be produced.<br/>
     * 
     * @param String whose format is to be changed
     * @return changed version of the string
     */
    public static String toAmericanStandard(String strValue) {
        StringBuffer buffer = new StringBuffer();
        
        int intLength = strValue.length();

        // Strings of three characters or fewer, including empty, come back unchanged.
        if (intLength > 3) {
            // Digits before the first comma: 1234567 has length 7, 7 % 3 = 1, giving "1,234,567";
            // a length divisible by 3 starts with a full group of three.
            int intCount = intLength % 3 == 0 ? 3 : intLength % 3;
            int intIndex;
            // The loop stops three characters short so no comma follows the last group; the final
            // three digits are appended after it.
            for (intIndex = 0; intIndex < intLength - 3; intIndex++) {
                buffer.append(strValue.charAt(intIndex));

                if (--intCount == 0) {
                    buffer.append(',');
                    intCount = 3;
                }
            }
            buffer.append(strValue.substring(intIndex, intIndex + 3));
            strValue = buffer.toString();
        }
        return strValue;
    }
}
