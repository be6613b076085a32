/*
 * Checks the two number rules ClAppHelper supplies: the letter-to-number table, and the reduction
 * of a sum to one digit. It calls the shared helper directly, with no activity.
 */
package com.lorriro.tamilsamayal.numerology;

import com.lorriro.tamilsamayal.numerology.helper.ClAppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The number rules the name, birth-day and date-of-birth pages rest on. */
@RunWith(RobolectricTestRunner.class)
public class ClAppHelperTest {
    /**
     * Taken from getInstance, the same accessor the pages use.
     */
    private final ClAppHelper helper = ClAppHelper.getInstance();

    @Test
    public void letterNumbersFollowTheTableAndOnlyLowerCaseLettersCount() {
        // Each string lists the letters of one group, and values holds that group's number at the
        // same index. So a, i, j, q and y all expect 1, and f and p expect 8.
        String[] groups = {"aijqy", "bkr", "cgls", "dmt", "ehnx", "uvw", "oz", "fp"};
        int[] values = {1, 2, 3, 4, 5, 6, 7, 8};
        for (int g = 0; g < groups.length; g++) {
            for (char c : groups[g].toCharArray()) {
                assertEquals("letter " + c, values[g], helper.getNumberForLetter(c));
            }
        }
        // Anything outside a to z scores 0, including capitals, a space and a digit, so callers
        // must lower-case a name first.
        assertEquals(0, helper.getNumberForLetter('A'));
        assertEquals(0, helper.getNumberForLetter(' '));
        assertEquals(0, helper.getNumberForLetter('7'));
    }

    @Test
    public void digitSumReducesToOneDigit() {
        // A single digit comes back unchanged, and 10 reduces in one round to 1 + 0 = 1.
        assertEquals(9, helper.reduceToSingleDigit(9));
        assertEquals(1, helper.reduceToSingleDigit(10));
        // 99 -> 18 -> 9 takes two rounds
        assertEquals(9, helper.reduceToSingleDigit(99));
    }
}
