package app.work

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.FirebaseInstanceId
import java.lang.ref.SoftReference
import k4.o_2
import tf.D0_2
import tf.i0_2

/**
 * Holds two values whose meaning depends on the constructor used: a lock with the tracked
 * [WorkRecord]s, an instance id with its previous token, a factory with its per-class cache,
 * or a map of annotation states with their memoized lookup.
 */
@Suppress("UNCHECKED_CAST")
class WorkRecordRegistry : ce.E_2, OnSuccessListener<Any?>, D0_2 {

    /**
     * Every method casts these fields to the types one constructor stores, so calling a method
     * built for another constructor throws ClassCastException.
     */
    val primary: Any
    val secondary: Any?

    constructor(instanceId: FirebaseInstanceId, previousToken: com.google.firebase.iid.a_2.a_3?) {
        primary = instanceId
        secondary = previousToken
    }

    constructor() {
        // A fresh private object, used only as the lock that guards the record map.
        primary = Any()
        secondary = LinkedHashMap<o_2, WorkRecord>()
    }

    constructor(compute: (Kd.d_2) -> Any?) {
        primary = compute
        secondary = tf.t_2<Any?>()
    }

    constructor(states: Map<*, *>) {
        primary = states
        secondary = Ie.d_2("Java nullability annotation states").f(Je.A_2(this, 1))
    }

    /**
     * Returns the cached value for the class of [key], computing it under a lock
     * when the soft reference holds nothing.
     */
    override fun a(key: Kd.d_2): pf.c_2? {
        val reference = (secondary as tf.t_2<*>).get(Cd.a_2.j(key)) as i0_2
        var entry: Any? = reference.a.get()
        if (entry == null) {
            synchronized(reference) {
                // Read again under the lock, so two threads that both found the reference empty
                // compute the value only once.
                entry = reference.a.get()
                if (entry == null) {
                    // The result is wrapped before caching, so a null result is cached too; only a
                    // cleared soft reference makes it compute again.
                    val created = tf.l_2((primary as (Kd.d_2) -> Any?).invoke(key) as pf.c_2?)
                    reference.a = SoftReference(created)
                    entry = created
                }
            }
        }
        return (entry as tf.l_2<*>).a as pf.c_2?
    }

    /**
     * @param generationalId The generational id of the work spec being tracked.
     * @return whether a [WorkRecord] is tracked for it
     */
    fun contains(generationalId: o_2): Boolean {
        synchronized(primary) {
            return (secondary as LinkedHashMap<o_2, WorkRecord>).containsKey(generationalId)
        }
    }

    /**
     * @param generationalId The generational id of the work spec being tracked.
     * @return the removed [WorkRecord], if any
     */
    fun remove(generationalId: o_2): WorkRecord? {
        synchronized(primary) {
            return (secondary as LinkedHashMap<o_2, WorkRecord>).remove(generationalId)
        }
    }

    /**
     * Removes and returns all WorkRecords which are associated with the given work spec.
     *
     * @param workSpecId The workSpec Id.
     * @return removed [WorkRecord]s.
     */
    fun removeAllForWorkSpec(workSpecId: String): List<WorkRecord> {
        synchronized(primary) {
            val workRecords = secondary as LinkedHashMap<o_2, WorkRecord>
            // filterKeys copies the matches into a new map, so the loop below removes from the
            // original without iterating it at the same time.
            val toRemove = workRecords.filterKeys { it.a == workSpecId }
            for (key in toRemove.keys) {
                workRecords.remove(key)
            }
            return toRemove.values.toList()
        }
    }

    /**
     * @param generationalId of a work spec
     * @return The corresponding [WorkRecord], created if it was not tracked yet
     */
    fun getOrCreate(generationalId: o_2): WorkRecord {
        synchronized(primary) {
            // Lookup and insert happen under one lock, so concurrent callers for the same id get
            // the same record.
            return (secondary as LinkedHashMap<o_2, WorkRecord>).getOrPut(generationalId) { WorkRecord(generationalId) }
        }
    }

    override fun onSuccess(result: Any?) {
        val instanceId = primary as FirebaseInstanceId
        val previousToken = secondary as com.google.firebase.iid.a_2.a_3?
        val token = (result as e9.h_2).a()
        // Listeners are only told about a token that differs from the previous one.
        if (previousToken == null || token != previousToken.a) {
            for (listener in instanceId.h as ArrayList<f9.a_2.a_3>) {
                listener.a(token)
            }
        }
    }
}
