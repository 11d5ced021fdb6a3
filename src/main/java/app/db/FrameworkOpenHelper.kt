package app.db

import C.j0_2

import P.t_2

import z.I_2

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Holds either an [I_2] animation spec used to drive value animations, or an [N3.c_2]
 * open helper whose writable database backs the connections opened through [b].
 */
class FrameworkOpenHelper : D.b_2, M3.b_2 {

    @JvmField
    val openHelper: Any?

    constructor(o: Any?) {
        this.openHelper = o
    }

    constructor(openHelper: N3.c_2) {
        this.openHelper = openHelper
    }

    /**
     * The spec-driven path: openHelper must be an I_2 or null here, or the cast throws
     * ClassCastException.
     */
    override fun a(
        scope: j0_2,
        offset: Float,
        velocity: Float,
        block: Dd.l_2,
        completion: D.h_2
    ): Any? {
        val floatValue = offset
        val floatValue1 = velocity
        val springSpec = Be.a_2.d(28, 0.0f, floatValue1)
        val abs = Math.abs(floatValue)
        val result = D.n_2.b(
            scope,
            Math.signum(floatValue1) * abs,
            floatValue,
            springSpec,
            this.openHelper as I_2?,
            block,
            completion
        )
        // A suspended marker is passed through unchanged so the caller resumes later; only a
        // finished result is cast to D.a_2.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return result as D.a_2
    }

    /**
     * Valid only for the N3.c_2 constructor. fileName is ignored, so every call wraps the same
     * writable database.
     */
    override fun b(fileName: String): M3.a_2 {
        return F3.a_2((this.openHelper as N3.c_2).writableDatabase)
    }

    fun transactionInProgress() {
        this.openHelper as t_2
    }
}
