/*
 * Lets the user pick a classify entry from one book and type, and shares the choice through a
 * static LiveData. onCreate reads the book id, type, name and request code from the intent. It
 * then sets up the top bar: a title, an add action and a back action, with the menu view hidden
 * for the register type. Next it asks the ClassifySelectVH view helper to load entries and binds
 * the items list to a one-section adapter, in which a tap on a row goes to
 * SelectClassifyItemListener. The selecting flag and the static getRequestCode accessor expose
 * state to helpers that hold the activity.
 */
package com.lanlevia.youji.accountbook.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevia.youji.accountbook.R;
import app.lib.core.accountbook.model.ClassifyItem;
import app.lib.core.accountbook.model.SelectedClassify;
import app.lib.core.accountbook.ui.SelectClassifyAdapter;
import app.lib.core.accountbook.ui.SelectClassifyAddListener;
import app.lib.core.accountbook.ui.SelectClassifyBackListener;
import app.lib.core.accountbook.ui.SelectClassifyItemListener;
import app.lib.core.accountbook.viewmodel.ClassifySelectVH;
import com.lanlevia.youji.business_common.BizBaseActivity;
import com.lanlevia.youji.common.BaseViewHelper;
import com.lanlevia.youji.common.xrecyclerview.adapter.MultiTypeAdapter;
import com.lanlevia.youji.common.xrecyclerview.divider.DividerDecoration;
import com.lanlevia.youji.mediator.accountbook.type.ClassifyType;

import com.lanlevia.youji.business_common.widget.TopView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SelectClassifyActivity extends BizBaseActivity {
  /**
   * Gives outside code access to the same static selectionEvent through getSelectionEvent.
   */
  public static final SelectionHolder Companion = new SelectionHolder();
  /**
   * Static, so every instance shares it and it outlives any one activity. LiveData keeps the last
   * value set and delivers it to each new active observer.
   */
  public static final MutableLiveData<SelectedClassify> selectionEvent = new MutableLiveData<>();
  public String bookId = "";
  public String classifyName = "";
  public String classifyType = "";
  public final ArrayList<ClassifyItem> items = new ArrayList();
  public RecyclerView recyclerView;
  /**
   * Filled from the request_code extra in onCreate; it stays 0 when the extra is absent.
   */
  public int requestCode;
  /**
   * Only read and written through isSelecting and setSelecting; nothing in onCreate changes it.
   */
  public boolean selecting;
  public TopView topView;
  public ClassifySelectVH viewModel;
  public MultiTypeAdapter adapter;

  public static final class SelectionHolder {
    private SelectionHolder() {
    }

    public final MutableLiveData<SelectedClassify> getSelectionEvent() {
      return SelectClassifyActivity.selectionEvent;
    }
  }

  /**
   * Lets code outside the instance read the request code of a given activity.
   */
  public static final int getRequestCode(SelectClassifyActivity activity) {
    return activity.requestCode;
  }

  public final boolean isSelecting() {
    return this.selecting;
  }

  public final void setSelecting(boolean selecting) {
    this.selecting = selecting;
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
    setContentView(R.layout.accountbook_activity_classify_select);
    View listView = findViewById(R.id.recyclerView);
    Intrinsics.checkExpressionValueIsNotNull(listView, "findViewById(R.id.recyclerView)");
    this.recyclerView = (RecyclerView) listView;
    View titleView = findViewById(R.id.topView);
    Intrinsics.checkExpressionValueIsNotNull(titleView, "findViewById(R.id.topView)");
    this.topView = (TopView) titleView;
    ViewModel created = new ViewModelProvider(this).get(ClassifySelectVH.class);
    Intrinsics.checkExpressionValueIsNotNull(created, "ViewModelProvider(this).…sifySelectVH::class.java)");
    this.viewModel = (ClassifySelectVH) created;
    BaseViewHelper baseViewModel = this.viewModel;
    if (baseViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("vh");
      throw null;
    }
    baseViewModel.setView(this);
    String stringExtra = getIntent().getStringExtra("book_id");
    // Unlike the other extras, a missing book id is not turned into "": this check throws, so the
    // screen needs the book_id extra.
    Intrinsics.checkExpressionValueIsNotNull(stringExtra, "intent.getStringExtra(Ac…ntBookGlobal.KEY_BOOK_ID)");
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
    // The field's current value, 0 at this point, is the fallback when request_code is absent.
    this.requestCode = getIntent().getIntExtra("request_code", this.requestCode);
    TopView topView = this.topView;
    if (topView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("topView");
      throw null;
    }
    // The title is the classify name plus a fixed suffix; with an empty name only the suffix
    // shows.
    topView.setTitle(this.classifyName + " - 分类选择");
    View addView = findViewById(R.id.business_common_txt_menu);
    // For the register type the menu view is hidden.
    if (ClassifyType.REGISTER.getType().equals(this.classifyType)) {
      Intrinsics.checkExpressionValueIsNotNull(addView, "addView");
      addView.setVisibility(View.GONE);
    }
    // finish only schedules the close, so setup below still runs even when the book id or type is
    // empty.
    if (TextUtils.isEmpty(this.bookId) || this.classifyType.length() == 0) {
      finish();
    }
    TopView topView2 = this.topView;
    if (topView2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("topView");
      throw null;
    }
    // The top bar gets an add label on the right; its right tap goes to SelectClassifyAddListener
    // and its back tap goes to SelectClassifyBackListener, each built with this activity.
    topView2.setRightText("添加");
    TopView topView3 = this.topView;
    if (topView3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("topView");
      throw null;
    }
    topView3.setTopViewRightListener(new SelectClassifyAddListener(this));
    TopView topView4 = this.topView;
    if (topView4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("topView");
      throw null;
    }
    topView4.setTopViewBackListener(new SelectClassifyBackListener(this));
    ClassifySelectVH selectVH = this.viewModel;
    if (selectVH == null) {
      Intrinsics.throwUninitializedPropertyAccessException("vh");
      throw null;
    }
    // Loads by book and type only; no parent id is passed here.
    selectVH.loadClassifies(this.bookId, this.classifyType);
    this.adapter = new SelectClassifyAdapter(this, this);
    MultiTypeAdapter listAdapter = this.adapter;
    if (listAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    // Registers items as the single section, so getList returns the same list the rows are drawn
    // from.
    listAdapter.addSection(R.layout.accountbook_item_select_classify, this.items);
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
    // Single taps on a row go to SelectClassifyItemListener with this activity.
    listAdapter3.setOnItemClickListener(new SelectClassifyItemListener(this));
  }

  public final ArrayList<ClassifyItem> getList() {
    return items;
  }

  /**
   * Adds nothing to the base teardown.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
