/*
 * Formats counts for display, abbreviating large values with K, MN or BN suffixes.
 */
package com.zenrarel.SlotMachine.util;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class NumberToStringConvertor {

    /**
     * Values of at least 10^(maxLength-1) are abbreviated, and smaller ones return s unchanged; a
     * non-numeric s throws NumberFormatException. Steps are tried from BN down, dividing by each
     * one that fits: 1,500,000 with maxLength 4 gives 1.5, formatted by "#.00" as "1.50 MN". If no
     * step fits, as for 500 with maxLength 3, the digits come back as they were.
     */
    public static String convert(String s, int limit, int maxLength) {
        String st = s;
        int maxLimit = (int) Math.pow(10, maxLength-1);
        Long res = Long.parseLong(st);
        if(res > (maxLimit-1)) {
            double res1 = (float) res;
            ArrayList<String> arr = new ArrayList<String>();
            arr.add("K");
            arr.add("MN");
            arr.add("BN");
            String ans = "";
            for(int i = arr.size()-1; i>= 0; i--) {
                // Suffix steps are always powers of 1000
                double test = (int) Math.pow(10, (i+1)*3);
                if(test <= res1) {
                    res1 = res1/test;
                    if(res1 == Math.round(res1)) {
                        st = ((int)res1) + "";
                    } else {
                        st = new DecimalFormat("#.00").format(res1) + "";
                    }
                    ans = st + " " + arr.get(i);
                }
            }
            if(ans.equals("")) {
                ans = st;
            }
            return ans;
        } else {
            return s;
        }
    }

   /**
    * Only values of 1000 and up go through convert, with a 1000 threshold: 1234 becomes "1.23 K"
    * and 1000 becomes "1 K".
    */
   public static String changeStringsOfThousandPlusValues(int number){

       String amount = "";
       amount = amount + number;

       if (number >= 1000){

           amount = convert(amount, 3,4);

       }


       return amount;
   }

}
