package app.chat2

import Rb.m_2

class ReviewUiListener(val callback: (Boolean) -> Unit) : m_2.a_2 {

    /**
     * Only the boolean is forwarded to the callback; the first argument is ignored.
     */
    override fun a(reviewUiShown: m_2.c_2, value: Boolean) {
        callback.invoke(value)
    }
}
