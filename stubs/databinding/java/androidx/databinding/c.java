package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/** DataBindingUtil.inflate under another shortened name. */
public final class c {
  private c() {}

  /**
   * Ignores component; DataBindingUtil's inflate that takes a component binds with it.
   */
  public static <T extends ViewDataBinding> T c(LayoutInflater inflater, int layoutId, ViewGroup parent, DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, false);
  }
}
