package CyroMex;

/**
 * class NumberCollation implements Collation rules applied on number
 * like Arabic, English.
 *
 */
public class NumberCollation {
    /*
     * numberSet[] use to store all numeric digit of given language
     * POINT, VIRGULE, ADDITION and SUBSTRACT use as representation of 
     * '.', ',' , '+', '-' char respectively for any language.
     */

    private char[] numberSet = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
    /**
     * These are compile-time constants, which lets them serve as case labels in the switch in
     * getNumberString.
     */
    final char POINT = '.', VIRGULE = ',', SUBSTRACT = '-', ADDITION = '+'; //Category of char

    /**
     * It converts a numeric string to a string parsable as a double
     *
     * @param str, a string sequence of a number
     * @param format byte, system numeric (Metric or English)
     * @return String, a double string from a numeric string
     * @throws Exception Exception when error occurred. Contains text with the reason of error.
     */
    private String getNumberString(String str, byte format) throws Exception {

        // An empty str returns this same literal, which the == "" test in collate matches, giving
        // 4.
        String ret = "";    //default value of variables
        int index = 0;

        try {
            //loop for each charcter of a string
            for (int i = 0; i <= str.length() - 1; i++) {

                // Each char is examined alone. A space or any other unlisted char falls to
                // default.
                switch (str.charAt(i)) {

                    case POINT:
                        //metric system swaps point and comma
                        if (format == FORMAT.METRICSYSTEM) {
                            ret += VIRGULE;
                        } else {
                            ret += POINT;

                        }
                        break;
                    case VIRGULE:
                        //metric system swaps comma and point
                        if (format == FORMAT.METRICSYSTEM) {
                            ret += POINT;
                        } else {
                            // In English format a comma stays in the result, so any comma makes
                            // Double.parseDouble throw in collate.
                            ret += VIRGULE;
                        }
                        break;

                    case SUBSTRACT:
                        ret += SUBSTRACT;
                        break;
                    case ADDITION:
                        ret += ADDITION;
                        break;
                    default:
                        //for other normal digit char.
                        index = Character.digit(str.charAt(i), 10); //-1 for a non-digit
                        if (index >= 0 && index <= 9) {

                            ret += numberSet[index];
                            //digit string.
                        } else {
                            ret = "";   //For undefined numeric value.
                            return ret; //exit
                        }
                        break;
                }
            }
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());   // propagate error as a new Exception
        }

        return ret;
    }

    /**
     * It collate/compair two strings according to given rule set.
     * @param str1, given first number string
     * @param str2, given second number string
     * @param format byte, System numeric (Metric or English)
     * @return 0 if both are eqaul according to given rule.
     *         1 if first string is greater than second string.
     *         2 if first string is lesser than second string.
     *         4 for invalid numeric.
     * @throws Exception Exception when error occurred. Contains text with the reason of error.
     */
    public byte collate(String str1, String str2, byte format) throws Exception {

        try {
            //convert first numeric string respect to given language and system numeric
            String str3 = getNumberString(str1, format);
            //If it contain an undefined numeric.
            if (str3 == "") {
                // 4 is returned before the second string is examined.
                return 4;
            } else {//If it contain an numeric then it returns new numeric.
                str1 = str3;
            }
            //convert second numeric string respect to given language and system numeric
            str3 = getNumberString(str2, format);
            //If it contain an undefined numeric.
            if (str3 == "") {
                return 4;  //return undefined numeric 
            } else {//If it contain an numeric then it returns new numeric.
                str2 = str3;
            }
            //convert a string numeric to a double
            double val1 = Double.parseDouble(str1);
            // Signs are kept, so "-3" against "2" gives 2. A sign placed inside, as in "1-2",
            // makes parseDouble throw. In metric format, "2,5" against "10" compares 2.5 with 10
            // and returns 2.
            double val2 = Double.parseDouble(str2);
            //comparing double values 
            if (val1 == val2) {
                return 0; //return equal number
            } else if (val1 > val2) {
                return 1; //return first number greater
            } else if (val1 < val2) {
                return 2; //return first number smaller
            }       
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());   // propagate error as a new Exception
        }
        return 0;
    }
    
  
}
