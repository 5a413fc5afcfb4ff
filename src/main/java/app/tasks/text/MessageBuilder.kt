/*
 * Every entry point funnels into appendAll, which appends each part through StringBuilder.append.
 * Null parts therefore become the text "null".
 */
package app.tasks.text

/** Text built from parts, each appended in its string form. */
object MessageBuilder {
    @JvmStatic fun appendAll(builder: StringBuilder, vararg parts: Any?): StringBuilder {
        parts.forEach { builder.append(it) }
        return builder
    }

    @JvmStatic fun start(vararg parts: Any?) = appendAll(StringBuilder(), *parts)
    @JvmStatic fun startWith(vararg parts: Any?) = start(*parts)
    @JvmStatic fun newBuilder(vararg parts: Any?) = start(*parts)
    @JvmStatic fun builderOf(vararg parts: Any?) = start(*parts)
    @JvmStatic fun of(vararg parts: Any?) = start(*parts)
    @JvmStatic fun create(vararg parts: Any?) = start(*parts)
    @JvmStatic fun join(vararg parts: Any?) = start(*parts)
    /**
     * concat and appendTail return the finished String, while the others return the builder. For
     * example, concat("a", 1, null) gives "a1null".
     */
    @JvmStatic fun concat(vararg parts: Any?) = start(*parts).toString()
    @JvmStatic fun appendTail(builder: StringBuilder, vararg parts: Any?) = appendAll(builder, *parts).toString()
}
