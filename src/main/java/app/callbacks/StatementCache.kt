/*
 * Holds either a reusable compiled statement or menu wrapper caches, depending on which
 * constructor ran. Built from a B_2, acquireStatement hands the shared, lazily compiled statement
 * to one holder at a time and gives a freshly compiled statement to anyone else, and
 * releaseStatement frees the shared one. Built from a Context, the same two fields instead hold
 * maps from bridge objects to MenuItemWrapper and SubMenuWrapper instances. Calling a method meant
 * for the other mode throws ClassCastException, because each method casts the fields to its own
 * mode's type.
 */
package app.callbacks

import C3.B_2
import M3.c_2 as unusedGuard
import android.content.Context
import android.view.MenuItem
import android.view.SubMenu
import app.database.SupportStatement
import app.menu.MenuItemWrapper
import app.menu.SubMenuWrapper
import java.util.concurrent.atomic.AtomicBoolean
import p1.b_2
import p1.c_2
import w.b0_2

// Built from a database, the fields hold the lock flag and the lazily compiled statement;
// built from a context, they hold the menu item and sub-menu wrapper caches.
abstract class StatementCache {

    val database: Any
    /**
     * In database mode this is an AtomicBoolean that is true while the shared statement is out. In
     * context mode it is the menu item cache, which is created on first use.
     */
    var busyFlag: Any? = null
    /**
     * In database mode this is the Lazy shared statement. In context mode it is the submenu cache,
     * which is created on first use.
     */
    var lazyStatement: Any? = null

    constructor(database: B_2) {
        this.database = database
        busyFlag = AtomicBoolean(false)
        lazyStatement = lazy(ActionThunk(this, 0))
    }

    constructor(context: Context) {
        this.database = context
    }

    open fun acquireStatement(): SupportStatement {
        (database as B_2).a()
        // Only the caller that flips the flag from false to true gets the shared statement.
        // Concurrent callers each get a new statement, so no two holders share one.
        if ((busyFlag as AtomicBoolean).compareAndSet(false, true)) {
            return (lazyStatement as Lazy<*>).value as SupportStatement
        }
        return createStatement()
    }

    open fun createStatement(): SupportStatement {
        // createQuery runs on every call, once for the shared statement and again for each fresh
        // statement.
        val sql = createQuery()
        val db = database as B_2
        db.a()
        db.b()
        val writableDb = db.k().writableDatabase
        return writableDb.compileStatement(sql)
    }

    open fun wrapMenuItem(menuItem: MenuItem?): MenuItem? {
        return when {
            // Anything that is not a b_2 is returned unchanged, and that includes null.
            menuItem !is b_2 -> menuItem
            else -> {
                val bridge = menuItem as b_2?
                if (busyFlag == null) {
                    busyFlag = b0_2<Any?, Any?>()
                }
                var cached = (busyFlag as b0_2<Any?, Any?>).get(bridge) as MenuItem?
                if (cached == null) {
                    // A wrapper is created only once for each bridge object, so repeated calls
                    // with the same item return the same wrapper.
                    cached = MenuItemWrapper(database as Context, bridge)
                    (busyFlag as b0_2<Any?, Any?>).put(bridge, cached)
                }
                cached
            }
        }
    }

    open fun wrapSubMenu(subMenu: SubMenu?): SubMenu? {
        return when {
            // Here c_2 resolves to p1.c_2, because the M3 c_2 is imported under an alias.
            subMenu !is c_2 -> subMenu
            else -> {
                val bridge = subMenu as c_2?
                if (lazyStatement == null) {
                    lazyStatement = b0_2<Any?, Any?>()
                }
                var cached = (lazyStatement as b0_2<Any?, Any?>).get(bridge) as SubMenu?
                if (cached == null) {
                    cached = SubMenuWrapper(database as Context, bridge)
                    (lazyStatement as b0_2<Any?, Any?>).put(bridge, cached)
                }
                cached
            }
        }
    }

    open fun releaseStatement(statement: SupportStatement) {
        // The flag is cleared only by reference equality with the shared statement. Releasing a
        // freshly compiled statement leaves the flag unchanged.
        if (statement === (lazyStatement as Lazy<*>).value) {
            (busyFlag as AtomicBoolean).set(false)
        }
    }

    /**
     * Supplies the SQL that every compiled statement uses.
     */
    abstract fun createQuery(): String
}
