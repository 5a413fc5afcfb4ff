/*
 * Supplies converters for String and the scalar types, chosen only by the requested Type. b picks
 * one converter per scalar, taking d0 input, and ignores the annotations and a0 arguments. a maps
 * the same set of types to the single converter a_2.a. Any other type gets null from both methods.
 */
package retrofit2.converter.scalars

import app.tasks.dispatch.AnalyticsEvents
import androidx.appcompat.c_2
import com.adyen.checkout.bcmc.d_2
import okhttp3.d0
import retrofit2.a0
import retrofit2.f_2
import java.lang.reflect.Type
import kotlin.jvm.internal.h_2
import kotlin.jvm.internal.w

class b_2 : f_2.a_2() {
    override fun b(
        type: Type, annotations: Array<Annotation>, retrofit: a0?
    ): f_2<d0, *>? {
        // Matching is by Type equality, so a parameterized or wildcard type never matches; the
        // boxed and primitive class of each scalar, e.g. java.lang.Long and long, select the same
        // converter.
        return when (type) {
            String::class.java -> {
                // d_2 here is the imported com.adyen.checkout.bcmc.d_2, not a class from this
                // package.
                d_2.d
            }
            Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType -> {
                androidx.cardview.a_2.g
            }
            Byte::class.javaObjectType, Byte::class.javaPrimitiveType -> {
                androidx.appcompat.a_2.d
            }
            Char::class.javaObjectType, Char::class.javaPrimitiveType -> {
                androidx.appcompat.b_2.j_2
            }
            Double::class.javaObjectType, Double::class.javaPrimitiveType -> {
                c_2.f
            }
            Float::class.javaObjectType, Float::class.javaPrimitiveType -> {
                h_2.e
            }
            Int::class.javaObjectType, Int::class.javaPrimitiveType -> {
                AnalyticsEvents.intConverter
            }
            Long::class.javaObjectType, Long::class.javaPrimitiveType -> {
                androidx.appcompat.d_2.e
            }
            Short::class.javaObjectType, Short::class.javaPrimitiveType -> {
                w.c
            }
            else -> {
                null
            }
        }
    }

    override fun a(type: Type): f_2<*, *>? {
        // Boolean::class.java and its kin are the primitive classes, so this list covers the same
        // primitive and boxed classes as b plus String.
        return when (type) {
            String::class.java,
            Boolean::class.java,
            Boolean::class.javaObjectType,
            Byte::class.java,
            Byte::class.javaObjectType,
            Char::class.java,
            Char::class.javaObjectType,
            Double::class.java,
            Double::class.javaObjectType,
            Float::class.java,
            Float::class.javaObjectType,
            Int::class.java,
            Int::class.javaObjectType,
            Long::class.java,
            Long::class.javaObjectType,
            Short::class.java,
            Short::class.javaObjectType -> {
                a_2.a
            }
            else -> {
                null
            }
        }
    }
}
