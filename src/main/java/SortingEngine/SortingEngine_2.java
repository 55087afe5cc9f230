package SortingEngine;

import CyroMex.CyroMex_2;
import CyroMex.refCollateStringWithNormalizedOutput;

/**
 * Sorts lines of Khmer text ascending with the collation of CyroMex_2.
 * Rules: 0 Choun Nath word list then Choun Nath rule, 1 Choun Nath rule only, 2 PAN rule.
 */
public class SortingEngine_2 {

    private static final int TEXT = 0, NORMALISED = 1, NUMBER = 2;

    protected CyroMex_2 collator;

    public SortingEngine_2() throws Exception {
        collator = new CyroMex_2();
    }

    /**
     * Sorts a copy of the lines by the given rule.
     */
    public Ref_SortingEngine_Class_sort sort(String[] array, byte rule) throws Exception {
        String[] str = array.clone();
        insertionSort(str, rule, TEXT);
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
        insertionSort(str, rule, NORMALISED);
        Ref_SortingEngine_Class_sortWithNormalisedOutput objSort = new Ref_SortingEngine_Class_sortWithNormalisedOutput();
        objSort.setStrArray(str);
        return objSort;
    }

    /**
     * Sorts the numbers in place; format 1 is the metric system, 0 the English one.
     */
    public String[] sortNumber(String[] array, byte format) throws Exception {
        insertionSort(array, format, NUMBER);
        return array;
    }

    /**
     * Insertion sort driven by the collate results (1 means the first string is greater), since the
     * collators throw checked exceptions and the word list mixed with the rules need not be transitive.
     */
    private void insertionSort(String[] str, byte code, int kind) throws Exception {
        for (int i = 1; i < str.length; i++) {
            String key = str[i];
            int j = i - 1;
            while (j >= 0 && collate(str[j], key, code, kind) == 1) {
                str[j + 1] = str[j];
                j--;
            }
            str[j + 1] = key;
        }
    }

    private byte collate(String str1, String str2, byte code, int kind) throws Exception {
        if (kind == NUMBER) {
            return collator.collateNumber(str1, str2, code);
        } else if (kind == NORMALISED) {
            return collateWithNormalisedOutput(str1, str2, code).getResult();
        } else if (code == 0) {
            return collator.collateString(str1, str2);
        } else if (code == 1) {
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
