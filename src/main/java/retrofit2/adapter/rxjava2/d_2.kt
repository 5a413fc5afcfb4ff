package retrofit2.adapter.rxjava2

/**
 * A plain pair of values, as the colour matcher returns its groups.
 */
class d_2 @JvmOverloads constructor(@JvmField var a: Any? = null, @JvmField var b: Any? = null)
