/*
 * Returns od.E_2.a for type 0 and null for every other type, so callers must accept a null result.
 */
package app.chat.callbacks;

public final class DefaultResultAction implements Dd.a_2 {
    public final int type;

    public DefaultResultAction(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return od.E_2.a;
            default:
                {
                    P.P_2 value = O.m_2.a;
                    return null;
                }
        }
    }
}
