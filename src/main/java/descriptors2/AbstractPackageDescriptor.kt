/*
 * Base package descriptor whose simple name is derived from the qualified name. It reports no
 * source and empty annotations, sends visitors to visitPackage, and prints as the package together
 * with its module.
 */
package descriptors2

import annotations.AnnotationSet
import descriptors.DescriptorVisitor
import descriptors.ModuleDescriptor
import descriptors.PackageDescriptor
import descriptors.Source
import names.QualifiedName
import names.SimpleName
import names.UnsafeQualifiedName

abstract class AbstractPackageDescriptor(
   module: ModuleDescriptor,
   final override val fqName: QualifiedName
) : ContainedDescriptor(module, AnnotationSet.EMPTY, nameOf(fqName), Source.NONE), PackageDescriptor {

   companion object {
      private fun nameOf(fqName: QualifiedName): SimpleName {
         val name = fqName.path
         // The root path has no last segment to take, so a fixed root name is used in its place.
         return if (name.isRoot()) UnsafeQualifiedName.ROOT_NAME else name.shortName()
      }
   }

   protected val description: String = "package ${fqName} of $module"

   final override val module: ModuleDescriptor
      get() = super.module as ModuleDescriptor

   final override fun <R, D> accept(visitor: DescriptorVisitor<R, D>, data: D): R = visitor.visitPackage(this, data)

   override fun getSource(): Source = Source.NONE

   override fun toString(): String = description
}
