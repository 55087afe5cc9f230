package SortingEngine;

import CyroMex.CyroMex_2;
import CyroMex.refCollateStringWithNormalizedOutput;

/**
 * Sorts lines of Khmer text ascending with the collation of CyroMex_2.
 * Rules: 0 Choun Nath word list then Choun Nath rule, 1 Choun Nath rule only, 2 PAN rule.
 */
public class SortingEngine_2 {

    protected CyroMex_2 collator;

    public SortingEngine_2() throws Exception {
        collator = new CyroMex_2();
    }

    /**
     * Sorts a copy of the lines by the given rule.
     */
    public Ref_SortingEngine_Class_sort sort(String[] array, byte rule) throws Exception {
        String[] str = (String[]) array.clone();
        for (int i = 1; i < str.length; i++) {
            String key = str[i];
            int j = i - 1;
            while (j >= 0 && collate(str[j], key, rule) == 1) {
                str[j + 1] = str[j];
                j--;
            }
            str[j + 1] = key;
        }
        Ref_SortingEngine_Class_sort objSort = new Ref_SortingEngine_Class_sort();
        objSort.setStrArray(str);
        return objSort;
    }

    /**
     * Sorts the lines by the given rule and returns their normalised forms.
     */
    public Ref_SortingEngine_Class_sortWithNormalisedOutput sortWithNormalisedOutput(String[] array, byte rule) throws Exception {
        String[] str = new String[array.length];
        for (int i = 0; i < array.length; i++) {
            str[i] = collateWithNormalisedOutput(array[i], array[i], rule).getStr1();
        }
        for (int i = 1; i < str.length; i++) {
            String key = str[i];
            int j = i - 1;
            while (j >= 0 && collateWithNormalisedOutput(str[j], key, rule).getResult() == 1) {
                str[j + 1] = str[j];
                j--;
            }
            str[j + 1] = key;
        }
        Ref_SortingEngine_Class_sortWithNormalisedOutput objSort = new Ref_SortingEngine_Class_sortWithNormalisedOutput();
        objSort.setStrArray(str);
        return objSort;
    }

    /**
     * Sorts the numbers in place; format 1 is the metric system, 0 the English one.
     */
    public String[] sortNumber(String[] array, byte format) throws Exception {
        for (int i = 1; i < array.length; i++) {
            String key = array[i];
            int j = i - 1;
            while (j >= 0 && collator.collateNumber(array[j], key, format) == 1) {
                array[j + 1] = array[j];
                j--;
            }
            array[j + 1] = key;
        }
        return array;
    }

    private byte collate(String str1, String str2, byte rule) throws Exception {
        if (rule == 0) {
            return collator.collateString(str1, str2);
        } else if (rule == 1) {
            return collator.collateChounnatRule(str1, str2);
        }
        return collator.collateGeneralRule(str1, str2);
    }

    private refCollateStringWithNormalizedOutput collateWithNormalisedOutput(String str1, String str2, byte rule) throws Exception {
        if (rule == 0) {
            return collator.collateStringWithNormalizedOutput(str1, str2);
        } else if (rule == 1) {
            return collator.collateChounnatRuleWithNormalisedOutput(str1, str2);
        }
        return collator.collateGeneralRuleWithNormalisedOutput(str1, str2);
    }
}
