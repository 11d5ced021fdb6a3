/*
 * A declaration that also exposes a Container.
 */
package descriptors2

import descriptors.Container
import descriptors.Declaration

interface ModuleDescriptorProvider : Declaration {
   val container: Container
}
