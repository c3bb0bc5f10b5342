/*
 * Turns HTTP status codes and JSON response bodies into typed results, reads transport context
 * rows from SQLite, and builds objects from a component container. The constructor's `kind` picks
 * the behaviour of each interface method, so a given instance is only useful for the methods whose
 * `when` branches cover its kind. For most response kinds, a status that
 * `ProductScanPresenter.isSuccess` rejects gives null before the body is touched.
 */
package app.json.parsing

import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.view.View
import app.support.ProductScanPresenter
import channel.Scope
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.urbanairship.UALog
import com.urbanairship.json.JsonList
import com.urbanairship.json.JsonValue
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap

class IndustryViewHolder(
    val kind: Int,
) : rb.u_2<Any?, Any?>,
    B5.f_2<Any>,
    z4.g_2<Any?, Any?>,
    o3.g_2,
    r.a_2<Any?, Any?>,
    w0.w_2,
    y3.g_2 {

    /**
     * Both branches call `e(null)`, so kind 3 gets the same result as every other kind.
     */
    override fun y(o: Any?): z4.n_2<Any?> = when (kind) {
        3 -> r9.a_2.e(null)
        else -> r9.a_2.e(null)
    }

    /**
     * Exceptions passed here are dropped without logging or rethrowing.
     */
    override fun a(e: Exception) {}

    override fun apply_2(o: Any?): Any? = when (kind) {
        21 -> true
        // An empty list gives false; only one true element is needed for true.
        23 -> (o as List<Boolean>).contains(true)
        25 -> false
        else -> (o as SQLiteDatabase)
            .rawQuery(
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                arrayOf()
            )
            .run {
                // Each joined row becomes one context; `distinct` in the query keeps a context
                // that has many events from being added more than once.
                val contexts = ArrayList<Any>()
                try {
                    while (moveToNext()) {
                        contexts.add(
                            r3.i_2.a().run {
                                s(getString(1))
                                // Column 2 holds the priority as an int, which `B3.a_2.b` maps
                                // before it is stored.
                                c = B3.a_2.b(getInt(2))
                                val e = getString(3)
                                // Extras are stored as Base64 text, and flag 0 is the default
                                // alphabet; a null column stays null instead of being decoded.
                                b = if (e == null) null else Base64.decode(e, 0)
                                f()
                            }
                        )
                    }
                } finally {
                    // The cursor closes even if building an entry throws part way through.
                    close()
                }
                contexts
            }
    }

    @Throws(Lb.a_2::class)
    override fun c(i: Int, s: String, map: LinkedHashMap<*, *>): Any? = when (kind) {
        0 -> {
            if (!ProductScanPresenter.isSuccess(i)) {
                UALog.e { "Request failed with status $i" }
                null
            } else {
                try {
                    val y6 = JsonValue.u(s).y()
                    // Both fields are read before combining, so a missing 'valid' fails even when 'ok' is false.
                    val ok: Boolean = (y6.f("ok") ?: throw Lb.a_2("Missing required field: 'ok'", 0)).convertTo("ok")
                    val valid: Boolean = (y6.f("valid") ?: throw Lb.a_2("Missing required field: 'valid'", 0)).convertTo("valid")
                    // With ok=true and valid=false, the result is false.
                    ok && valid
                } catch (a: Lb.a_2) {
                    // Parse failures become null here, so a caller sees the same result as for a
                    // failed status.
                    UALog.e(a) { "Failed to parse response" }
                    null
                }
            }
        }
        1 -> {
            if (!ProductScanPresenter.isSuccess(i)) {
                null
            } else {
                val value = JsonValue.u(s).y().f("list_ids")
                if (value != null) {
                    // Duplicate list ids collapse in the set.
                    value.convertTo<JsonList>("list_ids").map { it.B() }.toSet()
                } else {
                    // A missing `list_ids` field gives an empty set, while a failed status gives
                    // null.
                    emptySet()
                }
            }
        }
        // A missing `channel_id` throws `Lb.a_2` out of this method, unlike kind 0, which catches
        // it.
        5 -> {
            if (!ProductScanPresenter.isSuccess(i)) {
                null
            } else (JsonValue.u(s).y().f("channel_id")
                ?: throw Lb.a_2("Missing required field: 'channel_id'", 0))
                .convertTo<String>("channel_id")
        }
        6 -> {
            if (!ProductScanPresenter.isSuccess(i)) {
                null
            } else JsonValue.u(s).s().h("channel_id").B()
        }
        7 -> {
            if (!ProductScanPresenter.isSuccess(i)) {
                null
            } else {
                val scopesByList = LinkedHashMap<String, MutableSet<Scope>>()
                // Entries are inverted from scope to lists. For example, {scope S1, lists [x, y]}
                // and {scope S2, lists [x]} give x→{S1, S2} and y→{S1}.
                JsonValue.u(s).y().j("subscription_lists").x().map { b ->
                    val scope = Scope.fromJson(b.s().h("scope"))
                    b.s().h("list_ids").q().forEach {
                        scopesByList.getOrPut(it.B()) { HashSet() }.add(scope)
                    }
                }
                // Keys keep the order in which they first appeared, and the values become
                // read-only sets.
                scopesByList.mapValues { it.value.toSet() }.toMap()
            }
        }
        // A failed status gives `JsonValue.b` instead of null.
        8 -> if (!ProductScanPresenter.isSuccess(i)) JsonValue.b else JsonValue.u(s)
        else -> Unit
    }

    override fun g(c: Fa.c_2): Any = when (kind) {
        2 -> {
            val versions = c.g(B5.x_2.a(k6.a_2::class.java))
            // The shared registrar is created lazily on first use.
            var registrar = k6.c_2.c
            if (registrar == null) {
                synchronized(k6.c_2::class.java) {
                    // The field is read again under the lock, so two racing threads create only
                    // one instance.
                    registrar = k6.c_2.c
                    if (registrar == null) {
                        registrar = k6.c_2(0)
                        k6.c_2.c = registrar
                    }
                }
            }
            k6.b_2(versions, registrar)
        }
        9 -> FirebaseSessionsRegistrar.f(c)
        10 -> FirebaseSessionsRegistrar.e(c)
        11 -> FirebaseSessionsRegistrar.d(c)
        12 -> FirebaseSessionsRegistrar.c(c)
        13 -> FirebaseSessionsRegistrar.a(c)
        14 -> FirebaseSessionsRegistrar.b(c)
        else -> AbtRegistrar.a(c)
    }

    /**
     * The insets are passed on to `w0.Z_2.j` and returned unchanged.
     */
    override fun u(view: View, v: w0.E0_2): w0.E0_2 {
        w0.Z_2.j(view, v)
        return v
    }

    /** Reads this value as [T]; an unsupported [T] fails naming the field [key]. */
    private inline fun <reified T> JsonValue.convertTo(key: String): T = when (T::class) {
        // Each reader gets a fallback value, so a wrong JSON type yields that fallback and not an
        // error.
        String::class -> o() as T
        Boolean::class -> b(false) as T
        Long::class -> j(0L) as T
        // A negative number wraps around, so -1 becomes 18446744073709551615.
        ULong::class -> j(0L).toULong() as T
        Double::class -> c(0.0) as T
        Float::class -> e(0.0f) as T
        Int::class -> f(0) as T
        UInt::class -> f(0).toUInt() as T
        JsonList::class -> q() as T
        Lb.d_2::class -> s() as T
        // The receiver itself is returned, so a raw value passes through untouched.
        JsonValue::class -> this as T
        else -> throw Lb.a_2("Invalid type '${T::class.java.simpleName}' for field '$key'", 0)
    }
}
