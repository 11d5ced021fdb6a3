/*
 * Host adds no members of its own to BaseHost; it only names that type.
 */
package app.component

import app.host.BaseHost

public interface Host : BaseHost
