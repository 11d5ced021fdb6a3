package descriptors2

import descriptors.ClassLikeDescriptor
import descriptors.TypeParameter
import helpers.TypeChecks
import javaclasses.LazyJavaClass
import javaclasses.LazyJavaClassScope
import types.ResolvedType
import types.TypeRef

/**
 * Kind 0 tells whether a type's classifier is a type parameter declared outside [owner];
 * any other kind creates a [LazyJavaClassScope] for the owning Java class.
 */
class FunctionalAdapter(val owner : ClassLikeDescriptor , val kind : Int) : (Any?) -> Any? {
    override fun invoke(next: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 needs a ClassImpl owner, and any other kind needs a LazyJavaClass owner.
                // A mismatch throws ClassCastException.
                val ownerClass = owner as ClassImpl
                val type: TypeRef = next as ResolvedType
                // Error types get no classifier and so yield false.
                val classifier = if (TypeChecks.isError(type)) null else type.typeConstructor().declaration()
                return classifier is TypeParameter && classifier.containingDeclaration() != ownerClass
            }
            else -> {
                val c = owner as LazyJavaClass
                // Only whether supertypeHost is set is passed on, not its value.
                return LazyJavaClassScope(c.context, c, c.javaClass, c.supertypeHost != null, c.baseScope)
            }
        }
    }
}
