/*
 * No-op UiCallback that ignores success, loading and error notifications.
 */
package app.premium2

/**
 * Используется заглушка.
 */
class DefaultUiCallback: PremiumUiDelegate.UiCallback<Any>{
    override fun onSuccess(content: Any) = Unit

    override fun onLoading() = Unit

    override fun onError() = Unit

}
