package descriptors2

import common.NamedKey
import names.QualifiedName
import storage.StorageManager

/**
 * Creates the package view for a package of a module.
 *
 * @see DefaultFactory
 */
interface PackageViewDescriptorFactory {

   /**
    * @param module The module that will contain the package view
    * @param fqName The package to have the package view for
    * @param storageManager The storage manager handed to the package view
    * @return a package view for the given [fqName] in the given [module].
    */
   fun createPackageView(module: ModuleImpl, fqName: QualifiedName, storageManager: StorageManager): PackageView

   /**
    * Default implementation of a PackageViewDescriptorFactory.
    */
   object DefaultFactory : PackageViewDescriptorFactory {
      /**
       * Creates a new PackageView on every call. Nothing is cached, so callers needing one view
       * per package must keep it.
       */
      override fun createPackageView(
         module: ModuleImpl,
         fqName: QualifiedName,
         storageManager: StorageManager
      ): PackageView = PackageView(module, fqName, storageManager)

   }

   companion object {
      private val nameLock: NamedKey = NamedKey("PackageViewDescriptorFactory", 1)
   }
}
