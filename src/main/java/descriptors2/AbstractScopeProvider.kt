/*
 * Declares two scope lookups a subclass must supply: a plain one and one under a type
 * substitution.
 */
package descriptors2

import descriptors.ScopedClass
import scopes.Scope
import typecheck.TypeRefiner
import types.Substitution

abstract class AbstractScopeProvider : ScopedClass {
    abstract fun getScope(packageFqName: TypeRefiner): Scope

    abstract fun getScopeFor(substitution: Substitution, packageFqName: TypeRefiner): Scope
}
