package androidx.databinding;

/** The shortened name under which the project's binding classes take a DataBindingComponent. */
public interface b_2 extends DataBindingComponent {}
