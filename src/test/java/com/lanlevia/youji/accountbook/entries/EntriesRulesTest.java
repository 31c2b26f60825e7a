/*
 * Checks the chart label formatters and the money input field against a few fixed values. Each
 * formatter is built directly and called with single floats, and the money field is created on the
 * test application's context and fed text with `setText`.
 */
package com.lanlevia.youji.accountbook.entries;

import static org.junit.Assert.assertEquals;

import com.lanlevia.youji.accountbook.MonthStatistics.MonthInfo;
import com.lanlevia.youji.accountbook.ui.LabelMapFormatter;
import com.lanlevia.youji.accountbook.ui.MonthLabelFormatter;
import com.lanlevia.youji.accountbook.ui.PercentLabelFormatter;
import com.lanlevia.youji.accountbook.ui.YenOrZeroAxisFormatter;
import com.lanlevia.youji.accountbook.ui.YenOrZeroFormatter;
import com.lanlevia.youji.accountbook.ui.YenValueFormatter;
import com.lanlevia.youji.accountbook.widget.MoneyEditTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;

/** The formatters and the money field as their comments state. */
@RunWith(RobolectricTestRunner.class)
public class EntriesRulesTest {

    @Test
    public void formattersAndMoneyFieldFollowTheirComments() {
        // The month formatter appears to pick its list entry by the whole part of the value: 0.7
        // gives entry 0 and its label, 1 gives the entry with a null month, and -1 is outside the
        // list; the last two both give "---".
        MonthLabelFormatter months = new MonthLabelFormatter(Arrays.asList(new MonthInfo("2026-11", 1L), new MonthInfo(null, 2L)));
        assertEquals("2026-11", months.getFormattedValue(0.7f));
        assertEquals("---", months.getFormattedValue(1f));
        assertEquals("---", months.getFormattedValue(-1f));

        HashMap<Float, String> labels = new HashMap<>();
        labels.put(1f, "2026-12");
        // Lookups use exact keys, so 1.5, which has no label, gives "*".
        LabelMapFormatter map = new LabelMapFormatter(labels);
        assertEquals("2026-12", map.getFormattedValue(1f));
        assertEquals("*", map.getFormattedValue(1.5f));

        // Negative zero shows the dashes, while 12.5 prints with its float digits.
        assertEquals("¥---", new YenValueFormatter().getFormattedValue(-0f));
        assertEquals("¥12.5", new YenValueFormatter().getFormattedValue(12.5f));
        // Exactly zero prints as a plain "0"; other values print with the yen sign, and 3 becomes
        // "¥3.0".
        assertEquals("0", new YenOrZeroFormatter().getFormattedValue(0f));
        assertEquals("¥3.0", new YenOrZeroFormatter().getFormattedValue(3f));
        assertEquals("¥8.5", new YenOrZeroAxisFormatter().getFormattedValue(8.5f));
        // The percentage shows two decimals, so 12.345 is shown as "12.35 %".
        assertEquals("12.35 %", new PercentLabelFormatter().getFormattedValue(12.345f));

        MoneyEditTextView money = new MoneyEditTextView(RuntimeEnvironment.getApplication());
        // Extra decimals are cut off, not rounded: 12.34567 becomes 12.34.
        money.setText("12.34567");
        assertEquals("12.34", money.getText().toString());
        // Values over the cap are replaced with 999999.99, and the cursor is placed at its end,
        // after 9 characters.
        money.setText("1000000");
        assertEquals("999999.99", money.getText().toString());
        assertEquals(9, money.getSelectionStart());
    }
}
