package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** DataBindingUtil under its shortened name: c = inflate, a = bind, b = bind the views added to a parent, a_5 = the mapper. */
public final class c_2 {
  public static final DataBinderMapperImpl a_5 = DataBindingUtil.sMapper;

  private c_2() {}

  public static <T extends ViewDataBinding> T c(LayoutInflater inflater, int layoutId, ViewGroup parent, DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, false);
  }

  public static <T extends ViewDataBinding> T a(View root) {
    return DataBindingUtil.bind(root);
  }

  /**
   * Binds only the last child and ignores startChildren; DataBindingUtil binds every child added
   * from startChildren on.
   */
  public static <T extends ViewDataBinding> T b(DataBindingComponent component, ViewGroup parent, int startChildren, int layoutId) {
    return DataBindingUtil.bind(component, parent.getChildAt(parent.getChildCount() - 1), layoutId);
  }
}
