package com.zenrarel.SlotMachine.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validator {

    /**
     * Method to validate the password
     * @param password input password that needs to be validated
     * @return true is valid, else false
     */
    public static boolean isPasswordValid(String password){
        boolean validPassword = false;

        // At least six characters are required; there are no other rules.
        if((password != null) && (password.length() > 5)){
            validPassword = true;
        }

        return validPassword;
    }

    /**
     * Method to validate the email-id
     * @param emailAddress input email-address that needs to be validated
     * @return true is valid, else false
     */
    public static boolean isEmailValid(String emailAddress){
        boolean validEmailAddress = false;

        // The local part allows word characters, '+' and '-' with dot-separated parts, and the
        // domain needs at least one dot.
        String expression = "[\\w+-]+(\\.[\\w+-]+)*@([\\w-]+\\.)+[\\w-]+";
        CharSequence inputStr = emailAddress;

        Pattern patternObj = Pattern.compile(expression);
        // A null email throws NullPointerException here instead of returning false.
        Matcher match = patternObj.matcher(inputStr);

        if(match.matches()){
            validEmailAddress = true;
        }

        return validEmailAddress;
    }

    /**
     * Method to validate the user-name
     * @param userName - UserName needs to be validated
     * @return true if valid, else false
     */
    public static boolean isUserNameValid(String userName){
        boolean validUserName = false;

        if((userName != null) && (userName.length() > 0)){
            validUserName = true;
        }

        return validUserName;
    }

    /**
     * Method to validate the phone number
     * @param phoneNumner phone number that needs to be validated
     * @return true if valid, else false
     */
    public static boolean isPhoneNumberValid(String phoneNumner){
        boolean validPhoneNumber = false;

        // "0/91" is matched literally, slash included, before ten digits starting with 7, 8 or 9.
        String expression = "(0/91)?[7-9][0-9]{9}";
        CharSequence inputStr = phoneNumner;

        Pattern patternObj = Pattern.compile(expression);
        Matcher matchObj = patternObj.matcher(inputStr);

        if (matchObj.find()){
            // find() plus the equality check means the whole input must match, not just a
            // substring.
            if(matchObj.group().equals(phoneNumner)){
                validPhoneNumber = true;
            }
        }

        return validPhoneNumber;
    }
}
