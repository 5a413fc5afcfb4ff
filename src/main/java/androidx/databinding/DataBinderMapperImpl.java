package androidx.databinding;

import android.view.View;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.*;

/** What the data binding compiler would generate for this app: layout id -> binding, root tag -> layout id. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.navigation_drawer: return new NavigationBindingImpl(view, component);
            case R.layout.toolbar_with_back_button: return new ToolbarWithFilterBinding(view, component);
            default: return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        switch (tag) {
            case "layout/navigation_drawer_0": return R.layout.navigation_drawer;
            case "layout/toolbar_with_back_button_0": return R.layout.toolbar_with_back_button;
            default: return 0;
        }
    }
}
