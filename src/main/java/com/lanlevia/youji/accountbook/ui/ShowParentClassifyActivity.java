/*
 * Lists the parent classify entries of one book and type. Launcher.start puts book id, type and
 * name into intent extras, and onCreate reads them back, using "" for any that are missing.
 * onCreate then maps the type string to a ClassifyType and asks ClassifyVH to load parent entries
 * for that type. It observes the loaded data through ParentClassifyObserver and binds the items
 * list to a one-section adapter, in which a tap on a row goes to ParentClassifyItemListener.
 * ClassifyCache is cleared when the screen is destroyed.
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
import app.lib.core.accountbook.model.ParentClassifyItem;
import app.lib.core.accountbook.ui.ParentClassifyAdapter;
import app.lib.core.accountbook.ui.ParentClassifyItemListener;
import app.lib.core.accountbook.ui.ParentClassifyObserver;
import app.lib.core.accountbook.viewmodel.ClassifyVH;
import com.lanlevia.youji.common.xrecyclerview.adapter.MultiTypeAdapter;
import com.lanlevia.youji.common.xrecyclerview.divider.DividerDecoration;
import com.lanlevia.youji.business_common.BaseNavbarActivity;
import com.lanlevia.youji.mediator.accountbook.type.ClassifyType;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ShowParentClassifyActivity extends
    BaseNavbarActivity {
  /**
   * The single Launcher; its extra keys match those read in onCreate.
   */
  public static final Launcher Companion = new Launcher();
  public String bookId = "";
  public String classifyName = "";
  public String classifyType = "";
  public final ArrayList<ParentClassifyItem> items = new ArrayList();
  public RecyclerView recyclerView;
  public HashMap viewCache;
  public ClassifyVH viewModel;
  public MultiTypeAdapter adapter;

  public static final class Launcher {
    private Launcher() {
    }

    /**
     * Throws on any null argument. Only three extras are set, with no parent id, unlike the edit
     * screen's launcher.
     */
    public final void start(Activity activity, String bookId, String classifyType, String classifyName) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      Intrinsics.checkParameterIsNotNull(bookId, "bookId");
      Intrinsics.checkParameterIsNotNull(classifyType, "classifyType");
      Intrinsics.checkParameterIsNotNull(classifyName, "classifyName");
      Intent intent = new Intent(activity, ShowParentClassifyActivity.class);
      intent.putExtra("book_id", bookId);
      intent.putExtra("classify_type", classifyType);
      intent.putExtra("classify_type_name", classifyName);
      activity.startActivity(intent);
    }
  }

  /**
   * Throws if called before onCreate has assigned the adapter.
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
    // The ClassifyVH is scoped to this activity, so the same instance is returned after
    // configuration changes.
    ViewModel created = new ViewModelProvider(this).get(ClassifyVH.class);
    Intrinsics.checkExpressionValueIsNotNull(created, "ViewModelProvider(this).…t(ClassifyVH::class.java)");
    this.viewModel = (ClassifyVH) created;
    // Reuses the edit screen's layout; only the recyclerView and menu ids are looked up from it
    // here.
    setNavContent(R.layout.accountbook_activity_classify_edit);
    View listView = findViewById(R.id.recyclerView);
    Intrinsics.checkExpressionValueIsNotNull(listView, "findViewById(R.id.recyclerView)");
    this.recyclerView = (RecyclerView) listView;
    // Each missing extra becomes "", so these fields are never null.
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
    // The title is the classify name plus a fixed suffix.
    setNavTitle(this.classifyName + " - 分类编辑");
    View addView = findViewById(R.id.business_common_txt_menu);
    // For the register type the menu view is hidden.
    if (ClassifyType.REGISTER.getType().equals(this.classifyType)) {
      Intrinsics.checkExpressionValueIsNotNull(addView, "addView");
      addView.setVisibility(View.GONE);
    }
    // finish only schedules the close, so loading and list setup below still run.
    if (TextUtils.isEmpty(this.bookId) || this.classifyType.length() == 0) {
      finish();
    }
    ClassifyVH classifyVH = this.viewModel;
    if (classifyVH == null) {
      Intrinsics.throwUninitializedPropertyAccessException("classifyVH");
      throw null;
    }
    // Map the type string to its ClassifyType, falling back to REGISTER
    String type = this.classifyType;
    // Both the register match and the final else give REGISTER. For example, a type of "" or any
    // unrecognised string loads the register parents.
    ClassifyType resolvedType;
    if (!ClassifyType.REGISTER.getType().equals(type)) {
      if (ClassifyType.INCOME.getType().equals(type)) {
        resolvedType = ClassifyType.INCOME;
      } else if (ClassifyType.CONSUME.getType().equals(type)) {
        resolvedType = ClassifyType.CONSUME;
      } else if (ClassifyType.MEMBER.getType().equals(type)) {
        resolvedType = ClassifyType.MEMBER;
      } else {
        resolvedType = ClassifyType.REGISTER;
      }
    } else {
      resolvedType = ClassifyType.REGISTER;
    }
    // The load gets the resolved enum, not the raw type string.
    classifyVH.loadParentClassifies(this.bookId, resolvedType);
    ClassifyVH classifyVH2 = this.viewModel;
    if (classifyVH2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("classifyVH");
      throw null;
    }
    // This activity is the lifecycle owner, so ParentClassifyObserver gets updates only while the
    // screen is started and is removed on destroy. LiveData still hands over the latest value when
    // the observer becomes active, even though it is registered after the load call.
    classifyVH2.getParentClassifies().observe(this, new ParentClassifyObserver(this));
    this.adapter = new ParentClassifyAdapter(this, this);
    MultiTypeAdapter listAdapter = this.adapter;
    if (listAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    // Registers items, which hold ParentClassifyItem rows, as the single section under the detail
    // row layout.
    listAdapter.addSection(R.layout.accountbook_item_detail_classify, this.items);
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
    // Vertical, non-reversed layout, with a 1-size coloured divider that also follows the last
    // row.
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
    // Taps on a row go to ParentClassifyItemListener with this activity.
    listAdapter3.setOnItemClickListener(new ParentClassifyItemListener(this));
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
    // ClassifyCache is static, so this clear empties it for every screen that reads it.
    ClassifyCache.clear();
  }

  /**
   * Returns the same list the adapter section is bound to.
   */
  public final ArrayList<ParentClassifyItem> getList() {
    return items;
  }
}
