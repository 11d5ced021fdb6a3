package app.network2

import F5.M_2

import Ye.s0_2

import api.ApiClient

import tc.c_2
import tc.e_2

import wc.i_2

/**
 * Creates an HTTP client on the default engine, closes the engine once the client's job
 * completes, and wraps the client in an [ApiClient].
 */
class EngineClientFactory : () -> Any {
    override fun invoke(): Any {
        val engineFactory: i_2 = e_2.a
        val config = c_2<Any>()
        val engine: wc.a_2 = engineFactory.a(config.d)
        val client = tc.a_2(engine, config)
        // The client context must contain a Job, or !! throws. The engine is released when that
        // job completes.
        val job = client.e[s0_2.a_2.b]!!
        (job as s0_2).invokeOnCompletion(M_2(engine, 5))
        return ApiClient(client)
    }
}
