/*
 * Resolves a reflective `beginTransaction` method for transaction code, chosen by `kind`. Kind 0
 * takes a lazily resolved method and looks up `beginTransaction(int, SQLiteTransactionListener,
 * int, CancellationSignal)` on that method's return type. Any other kind yields a fresh
 * `ResultHolder(0)`.
 */
package app.db.transaction;

import functions.Supplier;
import lazy.Lazy;
import results.ResultHolder;

import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;

public final class TransactionMethodProvider implements Supplier {
    public final int kind;

    public TransactionMethodProvider(int i) {
        kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                try {
                    // The lazy value is only read here; a null method or a null return type ends
                    // in null rather than an exception.
                    Method method = (Method) ((Lazy) TransactionHolder.beginTransactionMethod).getValue();
                    if (method != null) {
                        Class<?> returnType = method.getReturnType();
                        if (returnType != null) {
                            return returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                        }
                    }
                    return null;
                } catch (Throwable unused) {
                    return null;
                }
            default:
                return new ResultHolder(0);
        }
    }
}
