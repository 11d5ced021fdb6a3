/*
 * Dagger factory whose get returns RetrofitInstance.connectToApiService; SingletonHolder keeps the
 * instance that the component wraps in DoubleCheck.
 */
package app.di2

import com.nortalio.chat.data.network.ApiService
import com.nortalio.chat.data.network.RetrofitInstance

class ApiServiceProvider : dagger.internal.Factory<ApiService> {

    object SingletonHolder {//singleton holder
        @JvmField
        val INSTANCE = ApiServiceProvider()
    }

    override fun get(): ApiService {
        return RetrofitInstance.connectToApiService
    }

}
