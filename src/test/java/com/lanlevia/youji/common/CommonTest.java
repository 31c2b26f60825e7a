/*
 * Exercises the shared UI and utility layer under Robolectric: crash recording with its list and
 * detail screens, the alert dialogs and the fragment dialog wrapper, SharedSetting persistence,
 * MultiTypeAdapter sections, and the money, decimal, digest and density helpers. setUp runs
 * AppStart.start() and builds a CrashActivity that serves only as a host context for dialogs,
 * adapters and views. Any view holding a RecyclerView goes through layout() before its rows are
 * touched, because rows exist only after a measure and layout pass.
 */
package com.lanlevia.youji.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevia.youji.AppStart;
import com.lanlevia.youji.common.crash.CrashActivity;
import com.lanlevia.youji.common.crash.ItemActivity;
import com.lanlevia.youji.common.dialog.FragmentDialogWrapper;
import com.lanlevia.youji.common.dialog.alert.AlertEditDialog;
import com.lanlevia.youji.common.dialog.alert.AlertHintDialog;
import com.lanlevia.youji.common.dialog.alert.AlertListDialog;
import com.lanlevia.youji.common.util.DecimalUtil;
import com.lanlevia.youji.common.util.DensityUtil;
import com.lanlevia.youji.common.util.Md5Util;
import com.lanlevia.youji.common.util.MoneyUtil;
import com.lanlevia.youji.common.util.ViewUtil;
import com.lanlevia.youji.common.xrecyclerview.adapter.BaseViewHolder;
import com.lanlevia.youji.common.xrecyclerview.adapter.ListenableItem;
import com.lanlevia.youji.common.xrecyclerview.adapter.MultiTypeAdapter;
import com.lanlevia.youji.common.xrecyclerview.adapter.MultiTypeItem;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {
    private CrashActivity host;

    @Before
    public void setUp() {
        AppStart.start();
        host = Robolectric.buildActivity(CrashActivity.class).setup().get();
    }

    /**
     * Measures at exactly 600 px wide and at most 2000 px tall, then lays out at the measured
     * height. Without this, a RecyclerView outside a window has no children and getChildAt(0)
     * returns null.
     */
    private static void layout(View v) {
        v.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST));
        v.layout(0, 0, 600, v.getMeasuredHeight());
    }

    @Test
    public void crashIsRecordedListedAndOpened() {
        // Calls the installed default handler directly, so the crash is recorded without the test
        // thread dying.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        CrashActivity list = Robolectric.buildActivity(CrashActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.list);
        layout(rv);
        View row = rv.getChildAt(0);
        assertEquals("java.lang.IllegalStateException: boom", ((TextView) row.findViewById(R.id.txt)).getText().toString());
        assertFalse(((TextView) row.findViewById(R.id.time)).getText().toString().isEmpty());
        // Tapping a row is expected to start the next activity, and that intent then drives
        // ItemActivity.
        row.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        ItemActivity item = Robolectric.buildActivity(ItemActivity.class, next).setup().get();
        assertEquals("java.lang.IllegalStateException: boom", ((TextView) item.findViewById(R.id.name)).getText().toString());
        // The stack trace was captured here, so it contains frames from this test class.
        assertTrue(((TextView) item.findViewById(R.id.content)).getText().toString().contains("CommonTest"));
    }

    /**
     * Fragment shown through FragmentDialogWrapper. It keeps the wrapper passed back on success
     * and supplies the value that the wrapper forwards to its result listener.
     */
    public static class ResultFragment extends Fragment implements FragmentDialogWrapper.DialogCarterSucceedListener {
        FragmentDialogWrapper wrapper;

        @Override
        public void dialogCarterSucceedCallback(FragmentDialogWrapper dialog) {
            wrapper = dialog;
        }

        @Override
        public Object getResultData() {
            return "result";
        }
    }

    @Test
    public void dialogsShowAndReport() {
        Object[] got = new Object[4];
        AlertHintDialog hint = new AlertHintDialog(host).setTitle("T").setContent("C").setPositiveText("OK")
                .setAlertHintListener(d -> got[0] = "ok");
        hint.show();
        assertEquals(View.VISIBLE, hint.titleView.getVisibility());
        assertEquals("C", hint.contentView.getText().toString());
        hint.positiveView.performClick();
        assertEquals("ok", got[0]);

        AlertEditDialog edit = new AlertEditDialog(host).setMaxLength(3).setAlertHintListener((c, d) -> got[1] = c);
        edit.show();
        // Six characters go into a field capped at 3, and the listener must receive only the first
        // three.
        edit.contentView.setText("abcdef");
        assertEquals(3, edit.textInputLayout.getCounterMaxLength());
        edit.positiveView.performClick();
        assertEquals("abc", got[1]);

        AlertListDialog list = new AlertListDialog(host).setListData(Arrays.asList("a", "b"))
                .setAlertListDialogListener((p, t, d) -> got[2] = p + t);
        list.show();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        layout(rv);
        // Child 1 is the second row, so the listener gets position 1 and text "b", which
        // concatenate to "1b".
        rv.getChildAt(1).performClick();
        assertEquals("1b", got[2]);

        ResultFragment fragment = new ResultFragment();
        FragmentDialogWrapper.DialogResultListener<String> listener = data -> got[3] = data;
        FragmentDialogWrapper wrapper = new FragmentDialogWrapper.Builder(host.getSupportFragmentManager(), fragment)
                .setDialogResultListener(listener).builder();
        wrapper.show();
        // Idled so any pending fragment transaction runs before the test checks that the fragment
        // is added.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.isAdded());
        assertSame(wrapper, fragment.wrapper);
        // The test expects this call to pull "result" from the fragment's getResultData() and pass
        // it to the listener.
        wrapper.setResultData();
        assertEquals("result", got[3]);
    }

    public static class Store extends SharedSetting {
    }

    public static class Pojo {
        String name;
        int n;
    }

    @Test
    public void sharedSettingKeepsValuesAcrossInstances() {
        Store a = new Store();
        // Clears what earlier runs may have left, so the reads below reflect only this test's
        // writes.
        a.clear();
        Pojo pojo = new Pojo();
        pojo.name = "p";
        pojo.n = 3;
        a.putString("s", "x");
        a.putInt("i", 7);
        // 1L << 40 = 1099511627776 lies beyond int range, so a value cut to 32 bits would fail the
        // check.
        a.putLong("l", 1L << 40);
        a.putFloat("f", 1.5f);
        a.putDouble("d", 2.25);
        a.putBoolean("b", true);
        a.putJsonObject("j", pojo);
        a.putParcelable("p", new Point(3, 4));
        // A second instance must see the first one's writes, so the data lives in shared storage
        // and not in the object.
        Store b = new Store();
        assertEquals("x", b.getString("s"));
        assertEquals(7, b.getInt("i", 0));
        assertEquals(1L << 40, b.getLong("l", 0));
        // A delta of 0 works because 1.5 and 2.25 are exact in binary floating point.
        assertEquals(1.5f, b.getFloat("f", 0), 0);
        assertEquals(2.25, b.getDouble("d", 0), 0);
        assertTrue(b.getBoolean("b", false));
        assertEquals(3, b.getJsonObject("j", Pojo.class).n);
        assertEquals(new Point(3, 4), b.getParcelable("p", Point.class));
        b.remove("s");
        assertFalse(a.containsKey("s"));
        assertEquals("dflt", a.getString("s", "dflt"));
        b.clear();
        assertFalse(a.containsKey("i"));
        // Read through CommonSharedSetting and then straight from MMKV under the class's full
        // name. Only the length, 36, is checked, and the raw store must hold the same string.
        String id = CommonSharedSetting.INSTANCE.getString(CommonSharedSetting.INSTALL_ID);
        assertEquals(36, id.length());
        assertEquals(id, MMKV.mmkvWithID(CommonSharedSetting.class.getName()).decodeString(CommonSharedSetting.INSTALL_ID));
    }

    /**
     * Item that supplies its own view type and span, added outside any section.
     */
    static class Typed implements MultiTypeItem {
        public int getSpanSize() {
            return 1;
        }

        public int getViewType() {
            return R.layout.common_alert_list_itme_dialog;
        }
    }

    /**
     * Marker item with no members, used for the section whose clicks go to a section listener.
     */
    static class Header implements ListenableItem {
    }

    @Test
    public void multiTypeAdapterSectionsTypesSpansAndClicks() {
        List<Object> clicks = new ArrayList<>();
        MultiTypeAdapter adapter = new MultiTypeAdapter(host) {
            @Override
            public void bindItem(BaseViewHolder holder, Object data) {
            }
        };
        // This order builds positions 0 (Header), 1–2 ("a", "b") and 3 (Typed), four items in all.
        adapter.addListenableSection(R.layout.x_recyclerview_item, Arrays.asList(new Header()),
                (v, h, p, d) -> clicks.add("section" + p));
        adapter.addSection(R.layout.item_crash, Arrays.asList("a", "b"));
        adapter.addItems(Arrays.asList(new Typed()));
        adapter.setOnItemClickListener((v, h, p, d) -> clicks.add("click" + p + d));
        adapter.setOnItemLongClickListener((v, h, p, d) -> clicks.add("long" + p + d));
        RecyclerView rv = new RecyclerView(host);
        GridLayoutManager grid = new GridLayoutManager(host, 3);
        rv.setLayoutManager(grid);
        rv.setAdapter(adapter);
        layout(rv);
        assertEquals(4, adapter.getItemCount());
        assertEquals(R.layout.x_recyclerview_item, adapter.getItemViewType(0));
        assertEquals(R.layout.item_crash, adapter.getItemViewType(2));
        assertEquals(R.layout.common_alert_list_itme_dialog, adapter.getItemViewType(3));
        // On the 3-column grid the section item at 0 takes the full row, while a string row takes
        // one column.
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(1));
        assertTrue(clicks.isEmpty());
        // Child 2 is "b" at position 2. A long-click on "a" must return true to mark it handled.
        // The Header at 0 must reach the section listener, not the item listener.
        rv.getChildAt(2).performClick();
        assertTrue(rv.getChildAt(1).performLongClick());
        rv.getChildAt(0).performClick();
        assertEquals(Arrays.asList("click2b", "long1a", "section0"), clicks);
    }

    @Test
    public void moneyAndNumberHelpersGiveTheStatedResults() {
        // 1155 fen / 100 = 11.55 yuan, and 11 yuan × 100 = 1100 fen.
        assertEquals(11.55, MoneyUtil.INSTANCE.fenToYuan(1155), 0);
        assertEquals(1100, MoneyUtil.INSTANCE.yuanToFen(11));
        // "1.239" yuan gives 123 fen: digits past the fen are dropped, not rounded up to 124.
        assertEquals(123, MoneyUtil.INSTANCE.getStringYuanToFen("1.239"));
        // Positive and negative inputs are pinned separately, because the expected rounding
        // differs by sign: 1.00 against -1.01.
        assertEquals("1.00", DecimalUtil.INSTANCE.add(1.005, 0));
        assertEquals("-1.01", DecimalUtil.INSTANCE.add(-1.005, 0));
        // 2 / 3 = 0.666… is given to two decimals, rounded up to 0.67.
        assertEquals("0.67", DecimalUtil.INSTANCE.divide(2, 3));
        // The expected digest is a full 32-character lowercase hex string with its leading zeros
        // kept.
        assertEquals("0000000018e6137ac2caab16074784a6", Md5Util.INSTANCE.stringToMd5("jk8ssl"));
        ContextProvider.Companion.get().getResources().getDisplayMetrics().density = 1.5f;
        // 3 dp × 1.5 = 4.5 px must come out as 5, so a half rounds up instead of truncating to 4.
        assertEquals(5, DensityUtil.INSTANCE.dp2px(3));
        assertEquals(View.GONE, ViewUtil.INSTANCE.convertBoolToVisible(false));
    }

    @Test
    public void badMoneyInputGivesZeroAndZeroDivisorThrows() {
        // A non-numeric suffix yields 0 rather than an exception, while a zero divisor is expected
        // to throw.
        assertEquals(0, MoneyUtil.INSTANCE.getStringYuanToFen("12元"));
        assertThrows(ArithmeticException.class, () -> DecimalUtil.INSTANCE.divide(1, 0));
    }
}
