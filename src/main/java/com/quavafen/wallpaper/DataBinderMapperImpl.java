/*
 * This data binding mapper has no layouts of its own. Its tables are empty, so binder lookups
 * return null, and the base adapters mapper is reported as its only dependency.
 */
package com.quavafen.wallpaper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  static class LayoutIdMap {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  @Override
  public String convertBrIdToString(int id) {
    return InnerBrLookup.sKeys.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, and tagRequiredIds is empty. This test is
    // therefore false for every layoutId, and the method reaches return null.
    if(tagRequiredIds.get(layoutId)>0 && view.getTag()==null)    {
        throw new RuntimeException("view must have a tag");
    }

    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length checks come first, so views[0] is only read when the array has an
    // element.
    if(views!=null && views.length!=0 && tagRequiredIds.get(layoutId)>0 && views[0].getTag()==null){
        throw new RuntimeException("view must have a tag");
    }

     return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag==null) {
      return 0;
    }

    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // An unknown tag yields 0. While layoutIds is empty, every tag does.
    return tmpVal == null ? 0 : tmpVal;
  }


  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is BR.ALL. convertBrIdToString returns "_all" for it and null for any other id.
      sKeys.put(0, "_all");
    }
  }

  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);
}
