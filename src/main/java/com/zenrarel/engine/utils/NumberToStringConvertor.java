/*
 * Turns numeric strings into short labels such as "1.23 K" or "25 MN".
 * changeStringsOfThousandPlusValues is the int entry point and abbreviates values from 1000
 * upward.
 */
package com.zenrarel.engine.utils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class NumberToStringConvertor {

    // Abbreviates values of at least maxLength digits with K / MN / BN suffixes
    public static String convert(String n, int i, int maxLength) {

        // The threshold is 10^(maxLength-1). With maxLength 4 it is 1000, so any value of at least
        // four digits is abbreviated.
        int range = (int) Math.pow(10,maxLength-1);

        Long lValue = Long.parseLong(n);
        if ( lValue > range - 1)
        {
            double usValue = (float)lValue;
            String usNumber = "";
            {
                ArrayList arrUpperUnits = new ArrayList();
                arrUpperUnits.add("K");
                arrUpperUnits.add("MN");
                arrUpperUnits.add("BN");
                // Tries BN, MN, then K (divisors 10^9, 10^6, 10^3) on the running quotient. For
                // example, 1234567 fails 10^9, is divided by 10^6 to 1.234567, and is formatted as
                // "1.23 MN".
                for (int x = arrUpperUnits.size()-1; x >= 0; x--)
                {
                    double divisor = (int)Math.pow(10,(x + 1) * 3);

                    if (divisor <= usValue)
                    {
                        usValue = usValue / divisor;
                        if (usValue == Math.round(usValue))
                            usNumber = (int)usValue + "";
                        else
                        {
                            DecimalFormat decimalFormat=new DecimalFormat("#.00");
                            usNumber = decimalFormat.format(usValue)+"";
                        }
                        usNumber += " " + arrUpperUnits.get(x);
                    }
                }


                // Values above the threshold but below 1000 match no divisor and come back
                // unchanged.
                if (usNumber.equals("")) usNumber = n;
            }
            return usNumber;
        }
        return n;
    }

    public static String changeStringsOfThousandPlusValues(int intValueParam)
    {
        String value = intValueParam + "";
        if (intValueParam >= 1000) {
            value = convert(value, 3,4);
        }

        return value;
    }
}
