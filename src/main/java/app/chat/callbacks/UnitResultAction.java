/*
 * A stateless action whose invoke() always returns od.E_2.a.
 */
package app.chat.callbacks;

public final class UnitResultAction implements Dd.a_2 {
    @Override
    public final Object invoke() {
        return od.E_2.a;
    }
}
