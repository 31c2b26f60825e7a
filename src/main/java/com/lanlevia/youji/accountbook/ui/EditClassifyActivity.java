/*
 * Shows the classify entries of one book and type so they can be edited. Launcher.start puts book
 * id, type, name and parent id into intent extras, and onCreate reads the same keys back, turning
 * any missing value into an empty string. onCreate then adjusts the menu for the register and
 * member types and asks the ClassifyEditVH view helper to load entries. It also binds the items
 * list to a one-section adapter in a vertical RecyclerView, with a divider between rows and a
 * long-press listener. getList and getAdapter let helper classes that hold this activity reach the
 * shared list and adapter. ClassifyCache is cleared when the screen is destroyed.
 */
package com.lanlevia.youji.accountbook.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevia.youji.accountbook.R;
import app.lib.core.accountbook.data.ClassifyCache;
import app.lib.core.accountbook.model.ClassifyItem;
import app.lib.core.accountbook.ui.EditClassifyAdapter;
import app.lib.core.accountbook.ui.EditClassifyAddListener;
import app.lib.core.accountbook.ui.EditClassifyItemListener;
import app.lib.core.accountbook.viewmodel.ClassifyEditVH;
import com.lanlevia.youji.common.BaseViewHelper;
import com.lanlevia.youji.common.xrecyclerview.adapter.MultiTypeAdapter;
import com.lanlevia.youji.common.xrecyclerview.divider.DividerDecoration;
import com.lanlevia.youji.business_common.BaseNavbarActivity;
import com.lanlevia.youji.mediator.accountbook.type.ClassifyType;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class EditClassifyActivity extends BaseNavbarActivity {
  /**
   * Holds the single Launcher; starting the screen through it keeps the extra keys in step with
   * those read in onCreate.
   */
  public static final Launcher Companion = new Launcher();
  public String bookId = "";
  public String classifyName = "";
  public String classifyType = "";
  /**
   * This is the list registered as the adapter's section. getList returns this same object, so
   * helpers that hold the activity work on the rows the adapter draws.
   */
  public final ArrayList<ClassifyItem> items = new ArrayList();
  public RecyclerView recyclerView;
  public String parentId = "";
  public HashMap viewCache;
  public ClassifyEditVH viewModel;
  public MultiTypeAdapter adapter;

  public static final class Launcher {
    private Launcher() {
    }

    /**
     * Throws on any null argument before the Intent is built; empty strings are let through and
     * are caught later by the emptiness check in onCreate.
     */
    public final void start(
        Activity activity, String bookId, String classifyType, String classifyName,
        String parentId) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      Intrinsics.checkParameterIsNotNull(bookId, "bookId");
      Intrinsics.checkParameterIsNotNull(classifyType, "classifyType");
      Intrinsics.checkParameterIsNotNull(classifyName, "classifyName");
      Intrinsics.checkParameterIsNotNull(parentId, "parentId");
      Intent intent = new Intent(activity, EditClassifyActivity.class);
      intent.putExtra("book_id", bookId);
      intent.putExtra("classify_type", classifyType);
      intent.putExtra("classify_type_name", classifyName);
      intent.putExtra("classify_type_parent_id", parentId);
      activity.startActivity(intent);
    }
  }

  /**
   * Returns the adapter once onCreate has created it; a call made before that throws instead of
   * returning null.
   */
  public final MultiTypeAdapter getAdapter() {
    MultiTypeAdapter listAdapter = this.adapter;
    if (listAdapter != null) {
      return listAdapter;
    }
    Intrinsics.throwUninitializedPropertyAccessException("adapter");
    throw null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setNavContent(R.layout.accountbook_activity_classify_edit);
    View listView = findViewById(R.id.recyclerView);
    Intrinsics.checkExpressionValueIsNotNull(listView, "findViewById(R.id.recyclerView)");
    this.recyclerView = (RecyclerView) listView;
    // A ViewModelProvider scoped to this activity hands back the same ClassifyEditVH across
    // configuration changes, so what it holds outlives a rotation.
    ViewModel created = new ViewModelProvider(this).get(ClassifyEditVH.class);
    Intrinsics.checkExpressionValueIsNotNull(created, "ViewModelProvider(this).…assifyEditVH::class.java)");
    this.viewModel = (ClassifyEditVH) created;
    BaseViewHelper baseViewModel = this.viewModel;
    if (baseViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("vh");
      throw null;
    }
    // The helper gets the activity before any load is requested further down.
    baseViewModel.setView(this);
    // Each missing extra becomes "", so none of the four fields is ever null. For example, a start
    // without a parent id leaves parentId as "".
    String stringExtra = getIntent().getStringExtra("book_id");
    if (stringExtra == null) {
      stringExtra = "";
    }
    this.bookId = stringExtra;
    stringExtra = getIntent().getStringExtra("classify_type");
    if (stringExtra == null) {
      stringExtra = "";
    }
    this.classifyType = stringExtra;
    stringExtra = getIntent().getStringExtra("classify_type_name");
    if (stringExtra == null) {
      stringExtra = "";
    }
    this.classifyName = stringExtra;
    stringExtra = getIntent().getStringExtra("classify_type_parent_id");
    if (stringExtra == null) {
      stringExtra = "";
    }
    this.parentId = stringExtra;
    setNavTitle(String.valueOf(this.classifyName));
    View addView = findViewById(R.id.business_common_txt_menu);
    // For the register type the menu view is hidden.
    if (ClassifyType.REGISTER.getType().equals(this.classifyType)) {
      Intrinsics.checkExpressionValueIsNotNull(addView, "addView");
      addView.setVisibility(View.GONE);
    }
    // For the member type a menu item is set whose taps go to EditClassifyAddListener.
    if (ClassifyType.MEMBER.getType().equals(this.classifyType)) {
      setNavMenu("添加", new EditClassifyAddListener(this));
    }
    // finish only schedules the close, so the rest of onCreate still runs in this call even when
    // the book id or the type is empty.
    if (TextUtils.isEmpty(this.bookId) || this.classifyType.length() == 0) {
      finish();
    }
    ClassifyEditVH editVH = this.viewModel;
    if (editVH == null) {
      Intrinsics.throwUninitializedPropertyAccessException("vh");
      throw null;
    }
    // Passes parentId along with book and type; parentId is "" when the launcher was given no
    // parent.
    editVH.loadClassifies(this.bookId, this.classifyType, this.parentId);
    this.adapter = new EditClassifyAdapter(this, this);
    MultiTypeAdapter listAdapter = this.adapter;
    if (listAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    listAdapter.addSection(R.layout.accountbook_item_edit_classify, this.items);
    RecyclerView recyclerView = this.recyclerView;
    if (recyclerView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("list");
      throw null;
    }
    MultiTypeAdapter listAdapter2 = this.adapter;
    if (listAdapter2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    recyclerView.setAdapter(listAdapter2);
    RecyclerView recyclerView2 = this.recyclerView;
    if (recyclerView2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("list");
      throw null;
    }
    // Vertical, non-reversed layout. The divider below uses size 1 and the given colour, and it
    // also draws after the last row.
    recyclerView2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    DividerDecoration.DividerBuilder builder = new DividerDecoration.DividerBuilder(this);
    builder.setColorRes(R.color.color_bbbbbb);
    builder.setSize(1);
    builder.setShowLastLine(true);
    DividerDecoration divider = builder.build();
    RecyclerView recyclerView3 = this.recyclerView;
    if (recyclerView3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("list");
      throw null;
    }
    recyclerView3.addItemDecoration(divider);
    MultiTypeAdapter listAdapter3 = this.adapter;
    if (listAdapter3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    // Long-presses on a row go to EditClassifyItemListener, which is built with this activity.
    listAdapter3.setOnItemLongClickListener(new EditClassifyItemListener(this));
  }

  // Caches view lookups by id
  @Override
  public View findCachedViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(Integer.valueOf(id));
    if (view == null) {
      view = findViewById(id);
      this.viewCache.put(Integer.valueOf(id), view);
    }
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // ClassifyCache is reached statically, so this clear empties it for every screen that reads
    // it, not only this one.
    ClassifyCache.clear();
  }

  public final ArrayList<ClassifyItem> getList() {
    return items;
  }
}
